package androidx.appcompat.widget;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Hides the media control row, and the channel up/down pair with it; the volume steps it blocked act again. */
public class ControlsHideTask implements Runnable {
    final PlayStreamEPGActivity activity;

    public ControlsHideTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaControlLayout.setVisibility(View.GONE);
        activity.chUpDownLayout.setVisibility(View.GONE);
        activity.mediaControlsUp = false;
    }
}
