package z5;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Hides the announcement banner again. */
public final class t implements Runnable {
    final PlayStreamEPGActivity activity;

    public t(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.annLayout.setAlpha(0.0F);
    }
}
