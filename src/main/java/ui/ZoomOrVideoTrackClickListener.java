/*
 * Handles btn_p_zoom and btn_p_video by which. Zoom cycles resizeMode through 0 to 4, applies it
 * to the active player and stores it under a key for that player; the video button opens the video
 * track picker instead.
 */
package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import prefs.PreferenceStore;
import store.PrefsProvider;

/** 0: btn_p_zoom steps the resize mode 0 to 4 and round, and keeps it for the next launch; 1: btn_p_video picks a video track. */
public final class ZoomOrVideoTrackClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final int which;

    public ZoomOrVideoTrackClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 1) {
            AudioOrCustomSubtitleClickListener.pickTrack(activity, activity.videoButton, 2, "video");
            return;
        }
        // Wraps after 4: 3 becomes 4, and 4 becomes 0.
        activity.resizeMode = activity.resizeMode < 4 ? activity.resizeMode + 1 : 0;
        // VLC applies the mode through applyZoomMode, while otherwise playerView takes it
        // directly; each player keeps its own stored value.
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
            activity.applyZoomMode(false);
            activity.prefsEditor.putString("video_resize_vlc", String.valueOf(activity.resizeMode));
        } else {
            activity.playerView.setResizeMode(activity.resizeMode);
            activity.prefsEditor.putString("video_resize_exo", String.valueOf(activity.resizeMode));
        }
        // One commit covers the key written by either branch.
        activity.prefsEditor.commit();
    }
}
