/*
 * Focus listener for seekbar_video; gaining focus restarts the control timers through
 * ControlFocusListener.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of seekbar_video. */
public final class SeekBarFocusListener extends ControlFocusListener {
    public SeekBarFocusListener(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
