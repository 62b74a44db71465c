/*
 * Focus listener for btn_p_forward; ControlFocusListener restarts the control timers on focus.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_forward. */
public final class ForwardFocusListener extends ControlFocusListener {
    public ForwardFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
