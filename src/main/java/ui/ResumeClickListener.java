/*
 * Resume button handler: it dismisses the dialog and starts playback at activity.resumePosition.
 * playFrom is shared with FromStartClickListener, which passes 0.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import prefs.PreferenceStore;
import store.PrefsProvider;

/** Resume of the resume dialog: closes it and plays from the stored position. */
public final class ResumeClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final Dialog dialog;

    public ResumeClickListener(PlayStreamEPGActivity activity, Dialog dialog, int which) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        playFrom(activity, dialog, activity.resumePosition);
    }

    /**
     * Picks the player by ORT_WHICH_PLAYER: EXO hands the position in milliseconds to
     * simplePlayer.W, any other value hands it to vlcPlayer.setTime, and resumeOrStart runs after
     * either one.
     */
    static void playFrom(PlayStreamEPGActivity activity, Dialog dialog, long positionMs) {
        dialog.dismiss();
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            activity.simplePlayer.W(positionMs);
        } else {
            activity.vlcPlayer.setTime(positionMs);
        }
        activity.resumeOrStart();
    }
}
