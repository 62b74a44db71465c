/*
 * Adapts a list of programme maps to row_epg views, one row per map, each showing a time span and
 * a title. getView reuses a recycled row when it is given one and inflates a new one otherwise.
 */
package ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Kept as passed rather than copied, so getCount and getView read the caller's list as it
     * stands.
     */
    private final ArrayList<HashMap<String, String>> items;

    public EpgListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a row's id changes when the rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With attachToRoot false the row is only built here, and the ListView attaches it itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_epg, parent, false);
        }
        HashMap<String, String> item = items.get(position);
        String start = item.get("start");
        // A null or empty end shows start unformatted; otherwise both times go through
        // Methods.formatTime12 and are joined by " - ".
        String end = item.get("end");
        ((TextView) convertView.findViewById(R.id.txt_row_epg_time))
                .setText(TextUtils.isEmpty(end) ? start : Methods.formatTime12(start) + " - " + Methods.formatTime12(end));
        ((TextView) convertView.findViewById(R.id.txt_row_epg_title)).setText(item.get("title"));
        return convertView;
    }
}
