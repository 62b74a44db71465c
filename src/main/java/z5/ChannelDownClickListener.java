/*
 * Click handler that switches to the next channel by calling activity.nextChannel; the
 * channel-change logic lives in the activity.
 */
package z5;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** btn_ch_down: the next channel. */
public final class ChannelDownClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public ChannelDownClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nextChannel();
    }
}
