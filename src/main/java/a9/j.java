package a9;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import ui.ControlFocusListener;

/** Focus listener of btn_p_rec. */
public final class j extends ControlFocusListener {
    public j(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
