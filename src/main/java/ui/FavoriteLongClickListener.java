/*
 * Toggles the long-pressed channel's favourite state for the current profile, then reloads the
 * channel list so the change shows.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import prefs.PreferenceStore;
import store.PrefsProvider;

/** A long press on the channel list adds the channel to the profile's favourites, or removes it. */
public final class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener {
    final PlayStreamEPGActivity activity;

    public FavoriteLongClickListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String profileId = ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "");
        // position indexes filteredChannels, so the list on screen must be built from that same
        // list.
        String streamId = activity.filteredChannels.get(position).get("stream_id");
        if (activity.database.isFavorite(profileId, streamId)) {
            activity.database.removeFavorite(profileId, streamId);
        } else {
            activity.database.addFavorite(profileId, streamId);
        }
        // A new task is built each time because an AsyncTask instance can execute only once.
        activity.new ChannelListLoadTask().execute();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
