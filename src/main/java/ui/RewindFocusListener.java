/*
 * Focus listener for btn_p_rewind; ControlFocusListener restarts the control timers when it gains
 * focus.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_rewind. */
public final class RewindFocusListener extends ControlFocusListener {
    public RewindFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
