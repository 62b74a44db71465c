package ui;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.HashMap;

import prefs.PreferenceStore;
import store.PrefsProvider;

/** 0: hides the volume bars; 1: shows the EPG of the highlighted channel (epgChannel), leaving the highlight where it rests. */
public final class VolumeHideOrHighlightTask implements Runnable {
    final PlayStreamEPGActivity activity;
    final int which;

    public VolumeHideOrHighlightTask(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 0) {
            activity.seekBarHolder.setVisibility(View.GONE);
            activity.videoSeekBarHolder.setVisibility(View.GONE);
            return;
        }
        // Marks the load as requested, so it doesn't re-select the playing row.
        activity.epgRequested = true;
        String panel = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes");
        if (panel.equals("ezserver")) {
            activity.loadEpgInfo();
        } else if ((panel.equals("xtreamcodes") || panel.equals("otr")) && ((PreferenceStore) PrefsProvider.get()).getInt("ORT_PROCESS_STATUS") == 0) {
            for (HashMap<String, String> channel : activity.filteredChannels) {
                if (channel.get("name").equals(activity.epgChannel)) {
                    activity.showChannelEpg(activity.database.getEpgChannelId(channel.get("stream_id")), "yes");
                    return;
                }
            }
        }
    }
}
