/*
 * SQLite helper for epg.db: one table of programmes per channel id, with start and stop stored as
 * text. Both queries compare those stamps as strings, which orders them correctly only when every
 * stamp uses the same format and offset.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import db.model.EpgProgram;

public class EpgDatabase extends SQLiteOpenHelper {
    public EpgDatabase(Context context) {
        super(context, "epg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE epg (channel_id TEXT, start TEXT, stop TEXT, title TEXT, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getEpgDateRange(String channelId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT MIN(start), MAX(stop) FROM epg WHERE channel_id = ?",
                new String[]{channelId})) {
            // Returns "start,stop", from the channel's earliest start to its latest stop. It
            // returns "" when the channel has no rows, because MIN then yields NULL;
            // Methods.splitDateRange expects this form.
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) + "," + c.getString(1) : "";
        }
    }

    public List<EpgProgram> getPrograms(String from, String to, String channelId) {
        List<EpgProgram> programs = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT start, stop, title, description FROM epg "
                + "WHERE channel_id = ? AND stop > ? AND start < ? ORDER BY start", new String[]{channelId, from, to})) {
            while (c.moveToNext()) {
                EpgProgram program = new EpgProgram();
                program.start = c.getString(0);
                program.stop = c.getString(1);
                program.title = c.getString(2);
                program.description = c.getString(3);
                programs.add(program);
            }
        }
        return programs;
    }
}
