/*
 * Dispatches on which: 0 replays a click on the activity's back button, and any other value opens
 * the subtitle track picker through AudioOrCustomSubtitleClickListener.pickTrack.
 */
package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** 0: btn_play_episode_back leaves the episode as btn_back does; 1: btn_p_sub picks a subtitle track. */
public final class EpisodeBackOrSubtitleClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final int which;

    public EpisodeBackOrSubtitleClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            // performClick runs the back button's own listener, so both buttons leave by one path.
            activity.backButton.performClick();
        } else {
            AudioOrCustomSubtitleClickListener.pickTrack(activity, activity.subtitleButton, 3, "subtitle");
        }
    }
}
