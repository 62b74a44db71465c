/*
 * Focus listener for btn_p_sub; gaining focus restarts the control timers through
 * ControlFocusListener.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_sub. */
public final class SubtitleFocusListener extends ControlFocusListener {
    public SubtitleFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
