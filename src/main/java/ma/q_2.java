package ma;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Clears the fast-forward text. */
public final class q_2 implements Runnable {
    final PlayStreamEPGActivity activity;

    public q_2(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideFastForwardText();
    }
}
