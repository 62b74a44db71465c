/*
 * Shows each channel map as a row with its number and name, plus a favorite mark when its
 * stream_id appears in Config.favoritesJson. Rows are recycled through convertView.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so changes to it show only after
     * notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, String>> channels;

    public ChannelListAdapter(Context context, ArrayList<HashMap<String, String>> channels) {
        inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; every view in the row is set below,
            // so nothing is carried over from its previous use.
            convertView = inflater.inflate(R.layout.row_channel, parent, false);
        }
        HashMap<String, String> channel = channels.get(position);
        ((TextView) convertView.findViewById(R.id.txt_row_ch_num)).setText(channel.get("num"));
        ((TextView) convertView.findViewById(R.id.txt_row_ch_name)).setText(channel.get("name"));
        boolean favorite = false;
        // Each row scans favoritesJson from the start and stops at the first stream_id match, so
        // the cost grows with the number of favorites.
        for (int i = 0; i < Config.favoritesJson.length() && !favorite; i++) {
            favorite = Config.favoritesJson.optJSONObject(i).optString("stream_id").equals(channel.get("stream_id"));
        }
        // Visibility is set in both directions so that a recycled row never keeps the mark of an
        // earlier channel.
        convertView.findViewById(R.id.img_row_ch_fav).setVisibility(favorite ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
