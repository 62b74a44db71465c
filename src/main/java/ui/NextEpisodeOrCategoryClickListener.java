/*
 * Routes clicks to two actions by which: 0 plays the next episode, and any other value moves to
 * the next category, both through the activity.
 */
package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** 0: btn_play_next_episode plays the next episode; 1: btn_right_cat, the next category. */
public final class NextEpisodeOrCategoryClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    /**
     * Fixed at construction, so one class serves both buttons.
     */
    final int which;

    public NextEpisodeOrCategoryClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.playNextEpisode();
        } else {
            activity.nextCategory();
        }
    }
}
