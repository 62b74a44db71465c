package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_back. */
public final class d4_2 extends ControlFocusListener {
    public d4_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
