package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_audio. */
public final class z3_2 extends ControlFocusListener {
    public z3_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
