/*
 * SQLite helper for watched.db, which keeps the set of bookmark keys marked as watched.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WatchedDatabase extends SQLiteOpenHelper {
    public WatchedDatabase(Context context) {
        super(context, "watched.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE watched (bookmark_key TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void markWatched(String key) {
        // The primary key together with INSERT OR REPLACE means a key marked twice still leaves
        // one row.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO watched VALUES (?)", new Object[]{key});
    }
}
