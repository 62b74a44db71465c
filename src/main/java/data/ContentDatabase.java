/*
 * SQLite helper for content.db, which holds live categories, live streams, per-profile favorites
 * and resume positions. Every column is TEXT, so numeric ordering needs a CAST. The channel
 * queries share the COLUMNS list, and readChannel depends on its order. A sort of "default" orders
 * channels by number; any other sort orders them by name, ignoring case. Each read runs a
 * parameterized query and closes its cursor through try-with-resources.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

import models.Channel;

public class ContentDatabase extends SQLiteOpenHelper {
    /**
     * This column order fixes the indexes 0 to 11 that readChannel reads; change the two together.
     */
    private static final String COLUMNS = "num, name, stream_type, stream_id, stream_icon, epg_channel_id, added, category_id, "
            + "custom_sid, tv_archive, direct_source, tv_archive_duration";

    public ContentDatabase(Context context) {
        super(context, "content.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is first created.
        db.execSQL("CREATE TABLE live_categories (category_id TEXT, category_name TEXT)");
        db.execSQL("CREATE TABLE live_streams (num TEXT, name TEXT, stream_type TEXT, stream_id TEXT, stream_icon TEXT, "
                + "epg_channel_id TEXT, added TEXT, category_id TEXT, custom_sid TEXT, tv_archive TEXT, direct_source TEXT, "
                + "tv_archive_duration TEXT)");
        // No unique constraint, so addFavorite can store the same profile and stream pair twice;
        // removeFavorite deletes every copy.
        db.execSQL("CREATE TABLE favorites (profile_id TEXT, stream_id TEXT)");
        // bookmark_key is the primary key, so INSERT OR REPLACE in saveResumePosition overwrites
        // the one row for that key.
        db.execSQL("CREATE TABLE resume_positions (group_name TEXT, bookmark_key TEXT PRIMARY KEY, position TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Channel> getChannels(String streamType, String categoryId, String sort) {
        // The stream type "all" drops both the stream_type condition and its bind argument, which
        // keeps the placeholders and the arguments in step.
        boolean all = streamType.equals("all");
        ArrayList<Channel> channels = new ArrayList<>();
        // The ORDER BY text is always one of two fixed strings, so only the ? values come from
        // callers. CAST makes "10" sort after "9" rather than after "1".
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM live_streams WHERE category_id = ?"
                + (all ? "" : " AND stream_type = ?") + " ORDER BY "
                + (sort.equals("default") ? "CAST(num AS INTEGER)" : "name COLLATE NOCASE"),
                all ? new String[]{categoryId} : new String[]{categoryId, streamType})) {
            while (c.moveToNext()) {
                channels.add(readChannel(c));
            }
        }
        return channels;
    }

    /**
     * Reads one profile's favorites through an IN subquery. Each stream row appears once, even if
     * it was favorited twice.
     */
    public ArrayList<Channel> getFavoriteChannels(String sort, String profileId) {
        ArrayList<Channel> channels = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM live_streams WHERE stream_id IN "
                + "(SELECT stream_id FROM favorites WHERE profile_id = ?) ORDER BY "
                + (sort.equals("default") ? "CAST(num AS INTEGER)" : "name COLLATE NOCASE"), new String[]{profileId})) {
            while (c.moveToNext()) {
                channels.add(readChannel(c));
            }
        }
        return channels;
    }

    public String getEpgChannelId(String streamId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT epg_channel_id FROM live_streams WHERE stream_id = ?",
                new String[]{streamId})) {
            // Returns "" when the stream is unknown or its EPG id is NULL; if a stream_id repeats,
            // the first row returned wins.
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "";
        }
    }

    public int getResumePosition(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT position FROM resume_positions WHERE bookmark_key = ?",
                new String[]{key})) {
            // position is stored as TEXT and getInt converts it; a missing key returns 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void saveResumePosition(String group, String key, String position) {
        // Replaces any row that has the same key, so each key keeps exactly one position, stored
        // as given.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO resume_positions VALUES (?, ?, ?)",
                new Object[]{group, key, position});
    }

    public void deleteResumePosition(String key) {
        getWritableDatabase().delete("resume_positions", "bookmark_key = ?", new String[]{key});
    }

    public boolean isFavorite(String profileId, String streamId) {
        // Counts matching rows rather than loading them; true for one match or more.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favorites", "profile_id = ? AND stream_id = ?",
                new String[]{profileId, streamId}) > 0;
    }

    public void addFavorite(String profileId, String streamId) {
        getWritableDatabase().execSQL("INSERT INTO favorites VALUES (?, ?)", new Object[]{profileId, streamId});
    }

    public void removeFavorite(String profileId, String streamId) {
        getWritableDatabase().delete("favorites", "profile_id = ? AND stream_id = ?", new String[]{profileId, streamId});
    }

    public ArrayList<HashMap<String, String>> getLiveCategories() {
        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        // Ordering by rowid returns categories in the order they were inserted.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT category_id, category_name FROM live_categories ORDER BY rowid",
                null)) {
            while (c.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("category_id", c.getString(0));
                map.put("category_name", c.getString(1));
                categories.add(map);
            }
        }
        return categories;
    }

    /**
     * Reads by index, relying on the column order in COLUMNS.
     */
    private static Channel readChannel(Cursor c) {
        Channel channel = new Channel();
        channel.num = c.getString(0);
        channel.name = c.getString(1);
        channel.streamType = c.getString(2);
        channel.streamId = c.getString(3);
        channel.streamIcon = c.getString(4);
        channel.epgChannelId = c.getString(5);
        channel.added = c.getString(6);
        channel.categoryId = c.getString(7);
        channel.customSid = c.getString(8);
        channel.tvArchive = c.getString(9);
        channel.directSource = c.getString(10);
        channel.tvArchiveDuration = c.getString(11);
        return channel;
    }
}
