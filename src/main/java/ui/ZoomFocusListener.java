/*
 * Focus listener for btn_p_zoom; gaining focus restarts the control timers.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_zoom. */
public final class ZoomFocusListener extends ControlFocusListener {
    public ZoomFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
