/*
 * Hides the announcement banner by setting annLayout's alpha to 0; the view keeps its visibility
 * and its layout space.
 */
package z5;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Hides the announcement banner again. */
public final class AnnounceHideTask implements Runnable {
    final PlayStreamEPGActivity activity;

    public AnnounceHideTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.annLayout.setAlpha(0.0F);
    }
}
