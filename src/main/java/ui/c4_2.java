package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_rewind. */
public final class c4_2 extends ControlFocusListener {
    public c4_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
