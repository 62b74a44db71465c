/*
 * One Runnable with two jobs chosen by which. With which 1 it reloads the EPG once and ends.
 * Otherwise it polls the player chosen by ORT_WHICH_PLAYER once a second: it updates the seek bar
 * and times, raises the next-episode prompt near a series' end, and counts played seconds toward
 * mid-roll ads and the VLC post-roll. Its counters live on the instance, so that same object has
 * to be reposted to keep them.
 */
package ui;

import android.text.format.DateUtils;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.util.Config;

import prefs.PreferenceStore;
import store.PrefsProvider;

/**
 * 0: the progress task of movies and episodes, run every second: seek bar and times, the
 * next-episode prompt, mid-roll and (on VLC) post-roll ads. 1: reloads the network EPG.
 */
public final class ProgressOrEpgReloadTask implements Runnable {
    final PlayStreamEPGActivity activity;
    final int which;
    /** Seconds played since the last mid-roll. */
    int playedSeconds;
    boolean postRollPlayed;

    public ProgressOrEpgReloadTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 1) {
            activity.loadEpgInfo();
            // The EPG reload does not repost itself, so any repeat has to be scheduled elsewhere.
            return;
        }
        boolean exo = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO");
        boolean series = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES");
        // With no player yet, the task returns before the repost at the end, so the one-second
        // loop stops until it is posted again.
        if (exo ? activity.simplePlayer == null : activity.vlcPlayer == null) {
            return;
        }
        long position = exo ? activity.simplePlayer.getCurrentPosition() : activity.vlcPlayer.getTime();
        long duration = exo ? activity.simplePlayer.getDuration() : activity.vlcPlayer.getLength();
        boolean playing = exo ? activity.simplePlayer.isPlaying() : activity.vlcPlayer.isPlaying();
        // A zero or negative duration skips all UI and ad work, and only the repost runs.
        if (duration > 0) {
            // The seek bar works in whole seconds: a duration of 3 600 000 ms gives a max of 3600.
            activity.videoSeekBar.setMax((int) (duration / 1000L));
            activity.videoSeekBar.setProgress((int) (position / 1000L));
            activity.startTimeText.setText(DateUtils.formatElapsedTime(position / 1000L));
            activity.endTimeText.setText(DateUtils.formatElapsedTime(duration / 1000L));
            // Fires once the last two minutes begin, e.g. at a duration of 3 600 000 ms when the
            // position passes 3 480 000. episodeReady stops it firing again on later ticks.
            if (series && !activity.episodeReady && position > duration - 120000L) {
                activity.episodeReady = true;
                activity.isSwitching = true;
                activity.playNextLayout.setVisibility(View.VISIBLE);
                activity.playNextButton.requestFocus();
            }
            if (Config.adsEnabled && !activity.controlsLocked) {
                int interval = series ? activity.seriesMidRollInterval : activity.vodMidRollInterval;
                // playedSeconds counts ticks only while playing, one per second. With an interval
                // of 2 the ad fires on the 120th playing tick, and the count restarts from zero.
                if (playing && ++playedSeconds >= interval * 60) {
                    playedSeconds = 0;
                    if (exo) {
                        activity.pauseForExoAd();
                    } else {
                        activity.pauseForVlcAd(false);
                    }
                } else if (!exo && !postRollPlayed && duration - position <= activity.postRollLeadSeconds * 1000L) {
                    postRollPlayed = true;
                    activity.pauseForVlcAd(true);
                }
            }
        }
        // Reposting last keeps the one-second cadence; the early return above skips it.
        activity.progressHandler.postDelayed(this, 1000L);
    }
}
