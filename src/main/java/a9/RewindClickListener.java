/*
 * Handles a click on the rewind button in two steps: the activity rewinds, then
 * ForwardClickListener's shared position display runs for the same activity.
 */
package a9;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import z5.ForwardClickListener;

/** btn_p_rewind: goes back 15 s and shows the new position. */
public final class RewindClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public RewindClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rewind();
        // Runs after rewind() so that the position it shows is the one after the jump back.
        ForwardClickListener.showPosition(activity);
    }
}
