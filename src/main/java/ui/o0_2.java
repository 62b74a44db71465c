package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_cust_sub. */
public final class o0_2 extends ControlFocusListener {
    public o0_2(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
