package a9;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import ui.ControlFocusListener;

/** Focus listener of btn_p_play. */
public final class b extends ControlFocusListener {
    public b(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
