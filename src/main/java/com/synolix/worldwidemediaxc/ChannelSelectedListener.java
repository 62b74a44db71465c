/*
 * Follows the highlighted row of the channel list. Each selection stores that channel's name as
 * the activity's epgChannel, then asks the activity to schedule its highlight task, which picks up
 * the new name.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

/** Moving the channel list's highlight shows that channel's EPG once the highlight rests. */
public final class ChannelSelectedListener implements AdapterView.OnItemSelectedListener {
    final PlayStreamEPGActivity activity;

    public ChannelSelectedListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes filteredChannels, so that list must hold the same rows, in the same
        // order, as the list's adapter.
        activity.epgChannel = activity.filteredChannels.get(position).get("name");
        PlayStreamEPGActivity.scheduleHighlightTask(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
