/*
 * Maps VLC player events to the activity's loading indicator and state text. A Buffering event
 * shows the progress bar, but only when autoHideControls is set, and records "buffering". Every
 * other event type hides the bar and records "playing".
 */
package v3;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import org.videolan.libvlc.MediaPlayer;

/** The VLC player's events: buffering shows the progress bar, any other event hides it. */
public final class VlcEventListener implements MediaPlayer.EventListener {
    final PlayStreamEPGActivity activity;

    public VlcEventListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Buffering) {
            if (activity.autoHideControls) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.playbackStateText = "buffering";
        } else {
            // INVISIBLE hides the bar but keeps its layout space.
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.playbackStateText = "playing";
        }
    }
}
