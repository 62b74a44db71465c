package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_sub. */
public final class y3_2 extends ControlFocusListener {
    public y3_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
