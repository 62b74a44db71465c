/*
 * Click handler that switches to the previous channel by calling activity.previousChannel; the
 * channel-change logic lives in the activity.
 */
package z5;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** btn_ch_up: the previous channel. */
public final class ChannelUpClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public ChannelUpClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.previousChannel();
    }
}
