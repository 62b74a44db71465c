/*
 * Runnable that looks up the playing stream's EPG channel id in the content database and passes it
 * to showChannelEpg with "no"; an unknown stream passes "".
 */
package h5;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Reloads the local EPG of the playing channel. */
public final class LocalEpgRefreshTask implements Runnable {
    final PlayStreamEPGActivity activity;

    public LocalEpgRefreshTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showChannelEpg(activity.database.getEpgChannelId(activity.streamId), "no");
    }
}
