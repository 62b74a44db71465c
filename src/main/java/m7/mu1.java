package m7;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import data.ContentDatabase;
import models.Channel;

public class mu1 {
    public static ArrayList<HashMap<String, String>> k(Context context, boolean flag, String streamType, String sort, String category) {
        ContentDatabase database = new ContentDatabase(context);
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        for (HashMap<String, String> row : database.getLiveCategories()) {
            if (category.equals(row.get("category_id")) || category.equals(row.get("category_name"))) {
                for (Channel channel : database.getChannels(streamType, row.get("category_id"), sort)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("num", channel.num);
                    map.put("name", channel.name);
                    map.put("stream_type", channel.streamType);
                    map.put("stream_id", channel.streamId);
                    map.put("stream_icon", channel.streamIcon);
                    map.put("epg_channel_id", channel.epgChannelId);
                    map.put("added", channel.added);
                    map.put("category_id", channel.categoryId);
                    map.put("custom_sid", channel.customSid);
                    map.put("tv_archive", channel.tvArchive);
                    map.put("direct_source", channel.directSource);
                    map.put("tv_archive_duration", channel.tvArchiveDuration);
                    channels.add(map);
                }
                break;
            }
        }
        return channels;
    }

    public static ArrayList<HashMap<String, String>> i(Context context) {
        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        HashMap<String, String> favorites = new HashMap<>();
        favorites.put("category_id", "99999");
        favorites.put("category_name", "Favorites");
        categories.add(favorites);
        HashMap<String, String> recent = new HashMap<>();
        recent.put("category_id", "99998");
        recent.put("category_name", "Recent Search");
        categories.add(recent);
        categories.addAll(new ContentDatabase(context).getLiveCategories());
        return categories;
    }
}
