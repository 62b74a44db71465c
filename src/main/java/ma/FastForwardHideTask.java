/*
 * Runnable whose one step asks the activity to hide its fast-forward text, so the hiding can be
 * posted to run later.
 */
package ma;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Clears the fast-forward text. */
public final class FastForwardHideTask implements Runnable {
    final PlayStreamEPGActivity activity;

    public FastForwardHideTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideFastForwardText();
    }
}
