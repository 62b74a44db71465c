package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of seekbar_video. */
public final class a1 extends ControlFocusListener {
    public a1(PlayStreamEPGActivity activity, int which) {
        super(activity);
    }
}
