/*
 * Gives the play button the shared focus behavior of ControlFocusListener, bound to the given
 * playback activity; this class adds nothing of its own.
 */
package a9;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import ui.ControlFocusListener;

/** Focus listener of btn_p_play. */
public final class PlayFocusListener extends ControlFocusListener {
    public PlayFocusListener(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
