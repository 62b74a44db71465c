/*
 * Gives the back button the shared focus behavior of ControlFocusListener, bound to the playback
 * activity.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_back. */
public final class BackFocusListener extends ControlFocusListener {
    public BackFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
