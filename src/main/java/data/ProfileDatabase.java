/*
 * SQLite helper for profiles.db, which stores one row per profile name and reads it back into a
 * Profile.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.Profile;

public class ProfileDatabase extends SQLiteOpenHelper {
    public ProfileDatabase(Context context) {
        super(context, "profiles.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so each name maps to at most one profile.
        db.execSQL("CREATE TABLE profiles (name TEXT PRIMARY KEY, username TEXT, password TEXT, server_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Profile getProfile(String name) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name, username, password, server_url FROM profiles WHERE name = ?",
                new String[]{name})) {
            if (!c.moveToFirst()) {
                // An unknown name returns null, which callers must check.
                return null;
            }
            Profile profile = new Profile();
            profile.name = c.getString(0);
            profile.username = c.getString(1);
            profile.password = c.getString(2);
            // Fields are copied as stored, with no decoding here.
            profile.serverUrl = c.getString(3);
            return profile;
        }
    }
}
