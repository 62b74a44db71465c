/*
 * Builds channel and category lists as string maps for the list screens, reading everything from
 * ContentDatabase.
 */
package m7;

import android.content.Context;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.ArrayList;
import java.util.HashMap;

import data.ContentDatabase;
import models.Channel;

public class ChannelLists {
    /**
     * category may be either a category id or a category name. The first category matching either
     * one supplies its channels, each converted by CategoryLoadTask.toChannelMap; no match gives
     * an empty list.
     */
    public static ArrayList<HashMap<String, String>> getChannels(Context context, boolean flag, String streamType, String sort, String category) {
        ContentDatabase database = new ContentDatabase(context);
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        for (HashMap<String, String> row : database.getLiveCategories()) {
            if (category.equals(row.get("category_id")) || category.equals(row.get("category_name"))) {
                for (Channel channel : database.getChannels(streamType, row.get("category_id"), sort)) {
                    channels.add(PlayStreamEPGActivity.CategoryLoadTask.toChannelMap(channel));
                }
                // Stops at the first match, so when two categories share a name, only the earlier
                // one in rowid order is loaded.
                break;
            }
        }
        return channels;
    }

    public static ArrayList<HashMap<String, String>> getCategories(Context context) {
        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        HashMap<String, String> favorites = new HashMap<>();
        // Two fixed entries, Favorites and then Recent Search, always lead the list, ahead of the
        // database categories.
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
