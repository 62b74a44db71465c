/*
 * SQLite helper for recordings.db. Each recording is one row with every field kept as text, and
 * the class only appends rows.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordingDatabase extends SQLiteOpenHelper {
    public RecordingDatabase(Context context) {
        super(context, "recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recordings (path TEXT, channel_name TEXT, stream_url TEXT, status TEXT, size TEXT, created TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecording(String path, String channelName, String streamUrl, String status, String size, String created) {
        // Values bind in the table's column order: path, channel name, stream URL, status, size,
        // created. The table has no key, so a repeated recording is stored again.
        getWritableDatabase().execSQL("INSERT INTO recordings VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{path, channelName, streamUrl, status, size, created});
    }
}
