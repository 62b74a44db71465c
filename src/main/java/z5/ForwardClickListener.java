package z5;

import android.text.format.DateUtils;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import prefs.PreferenceStore;
import store.PrefsProvider;

/** btn_p_forward: skips 15 s and shows the new position. */
public final class ForwardClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public ForwardClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fastForward();
        showPosition(activity);
    }

    /** Shows the position in txt_fastforward; until it is cleared, play, pause and stop only clear it. */
    public static void showPosition(PlayStreamEPGActivity activity) {
        long position = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")
                ? activity.simplePlayer.getCurrentPosition() : activity.vlcPlayer.getTime();
        activity.fastForwardTextShown = "yes";
        activity.fastForwardText.setText(DateUtils.formatElapsedTime(position / 1000L));
        activity.fastForwardText.setVisibility(View.VISIBLE);
    }
}
