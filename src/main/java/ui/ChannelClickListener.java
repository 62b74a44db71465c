/*
 * Reads the tapped row from the activity's channelsJson by position. A row whose stream id matches
 * the playing one only switches to full screen. Otherwise it updates the activity's
 * current-channel fields, builds the stream URL and starts the chosen player. It then sets the
 * titles and category name, and loads EPG according to the stored panel type.
 */
package ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;
import store.PrefsProvider;

/**
 * A click on the channel list plays that channel as a channel step does; a click on the channel
 * already playing goes to full screen.
 */
public final class ChannelClickListener implements AdapterView.OnItemClickListener {
    final PlayStreamEPGActivity activity;

    public ChannelClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PreferenceStore store = (PreferenceStore) PrefsProvider.get();
        try {
            // position indexes channelsJson, so that array must line up with the rows shown in the
            // list.
            JSONObject channel = activity.channelsJson.getJSONObject(position);
            // Compares stream ids rather than positions, so the playing channel is recognised even
            // at another position.
            if (channel.getString("stream_id").equals(activity.streamId)) {
                activity.showFullScreen();
                return;
            }
            // These fields are set one by one, so a missing JSON key partway through leaves some
            // of them already changed while playback stays on the old stream.
            activity.channelPosition = position;
            activity.channelName = channel.getString("name");
            activity.epgChannel = activity.channelName;
            activity.channelLogoUrl = channel.getString("stream_icon");
            activity.streamId = channel.getString("stream_id");
            // An empty direct_source means a server stream at
            // server/live/user/password/streamId.format. The stored server and credentials are
            // Base64-decoded, and the credentials are URL-encoded; for example, a username "a b"
            // becomes "a+b".
            if (channel.getString("direct_source").equals("")) {
                activity.streamUrl = Encrypt.decrypt(store.getString("ORT_PROFILE_SERVER", "")) + "/live/"
                        + URLEncoder.encode(Encrypt.decrypt(store.getString("ORT_PROFILE_USERNAME", "")), "UTF-8") + "/"
                        + URLEncoder.encode(Encrypt.decrypt(store.getString("ORT_PROFILE_PASSWORD", "")), "UTF-8") + "/"
                        + activity.streamId + "." + activity.prefs.getString("streamFormat", null);
            } else {
                // Otherwise the channel's own direct URL is used as it is.
                activity.streamUrl = channel.getString("direct_source");
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.d("XCIPTV_TAG", "JSON Error ----");
            // On a JSON or encoding error nothing starts; only the debug log records it.
            return;
        }
        // The player choice defaults to EXO, and any value other than EXO or VLC starts no
        // playback.
        if (store.getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            activity.initPlayer(activity.streamUrl);
        } else if (store.getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
            activity.startVlcPlayback(activity.streamUrl);
        }
        activity.epgChannelText.setText(activity.channelName);
        activity.programNameText.setText(activity.channelName);
        // categoryIndex must lie within categoryNames.
        activity.currentCategoryName = activity.categoryNames[activity.categoryIndex];
        // The EPG source depends on the panel type: ezserver fetches through loadEpgInfo, while
        // xtreamcodes and otr read the local EPG only when ORT_PROCESS_STATUS is 0, which is also
        // what a missing value reads as.
        String panel = store.getString("ORT_WHICH_PANEL", "xtreamcodes");
        if (panel.equals("ezserver")) {
            activity.loadEpgInfo();
        } else if ((panel.equals("xtreamcodes") || panel.equals("otr")) && store.getInt("ORT_PROCESS_STATUS") == 0) {
            activity.showChannelEpg(activity.database.getEpgChannelId(activity.streamId), "no");
        }
    }
}
