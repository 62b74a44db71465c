/*
 * Moves the activity to the previous category on each click of btn_left_cat by calling
 * previousCategory.
 */
package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** btn_left_cat: the previous category. */
public final class PreviousCategoryClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public PreviousCategoryClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.previousCategory();
    }
}
