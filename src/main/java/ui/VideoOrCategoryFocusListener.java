/*
 * Focus handler for two views chosen by which: 0 keeps the inherited timer restart, and any other
 * value passes the focus on to the channel list.
 */
package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** 0: focus listener of btn_p_video; 1: btn_cat_up_down hands its focus to the channel list. */
public final class VideoOrCategoryFocusListener extends ControlFocusListener {
    final int which;

    public VideoOrCategoryFocusListener(PlayStreamEPGActivity activity, int which) {
        super(activity);
        this.which = which;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (which == 0) {
            super.onFocusChange(view, hasFocus);
        } else if (hasFocus) {
            // This acts only when focus is gained; losing focus does nothing here.
            activity.channelListView.requestFocus();
        }
    }
}
