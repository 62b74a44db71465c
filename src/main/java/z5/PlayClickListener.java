/*
 * Sends a synthetic play/pause key-up to the activity's onKeyUp, so the on-screen button and the
 * remote share one toggle path.
 */
package z5;

import android.view.KeyEvent;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** btn_p_play: toggles play and pause as the remote's play/pause key does. */
public final class PlayClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public PlayClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the up event is sent, with no down event before it.
        activity.onKeyUp(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
    }
}
