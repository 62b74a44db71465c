package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * Focus on a media control restarts the control timers, so the row stays while the user moves
 * through it.
 */
public class ControlFocusListener implements View.OnFocusChangeListener {
    public final PlayStreamEPGActivity activity;

    public ControlFocusListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.resetControlsTimer();
        }
    }
}
