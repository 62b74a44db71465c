package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_forward. */
public final class b4_2 extends ControlFocusListener {
    public b4_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
