/*
 * Gives the record button the shared focus behavior of ControlFocusListener, bound to the given
 * playback activity; this class adds nothing of its own.
 */
package a9;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import ui.ControlFocusListener;

/** Focus listener of btn_p_rec. */
public final class RecordFocusListener extends ControlFocusListener {
    public RecordFocusListener(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
