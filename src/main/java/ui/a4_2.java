package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_zoom. */
public final class a4_2 extends ControlFocusListener {
    public a4_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
