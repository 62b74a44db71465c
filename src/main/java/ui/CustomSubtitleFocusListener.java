/*
 * Focus listener for btn_p_cust_sub; it keeps the control-timer restart from ControlFocusListener
 * as it is.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_cust_sub. */
public final class CustomSubtitleFocusListener extends ControlFocusListener {
    public CustomSubtitleFocusListener(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
