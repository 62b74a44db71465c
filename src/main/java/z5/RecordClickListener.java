package z5;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** btn_p_rec: turns recording on or off and restarts the stream, so that recording starts or stops. */
public final class RecordClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public RecordClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recordingEnabled = !activity.recordingEnabled;
        activity.recordingLogo.setVisibility(activity.recordingEnabled ? View.VISIBLE : View.GONE);
        activity.startVlcPlayback(activity.streamUrl);
    }
}
