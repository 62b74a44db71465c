/*
 * Seeds the app's profile store, its shared preferences and its profile, content and EPG databases
 * with one fixed profile, two live categories of channels and a few programs timed around the
 * present moment. It also gives the tests helpers to build the launch intents, start
 * PlayStreamEPGActivity and drain the main looper. seed() goes first in each test so the data is
 * in place when launch() builds the screen. launch() idles the looper before returning, so the
 * results of tasks posted during setup have already arrived.
 */
package com.synolix.worldwidemediaxc;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import data.ContentDatabase;
import data.EpgDatabase;
import data.ProfileDatabase;
import prefs.PreferenceStore;
import store.PrefsProvider;

/** Sample data in the app's own databases and settings, and the launch the channel list makes. */
public final class SampleData {
    /**
     * Loopback server stored, encoded, in the profile, and prefix of every stream URL the intents
     * build, so tests can compare URLs against it.
     */
    public static final String SERVER = "http://127.0.0.1:8080";

    /**
     * Only Base64-encodes the platform-default bytes of the value without line breaks; for example
     * "user" is stored as "dXNlcg==".
     */
    public static String encrypted(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    /** An XMLTV time the given minutes from now. */
    public static String xmltv(int minutes) {
        // Adds minutes times 60000 ms, computed in long arithmetic, to the wall clock and formats
        // the result in the default zone as fourteen digits, a space and a numeric offset such as
        // +0100; negative minutes give past times.
        return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /** Seeds the data; background tasks then run at once, and their results arrive when the main looper idles. */
    public static void seed() {
        // Each task body then runs on the calling thread as soon as it is executed, while its
        // results still wait on the main looper until idle() runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = PrefsProvider.get();
        store.putString("ORT_PROFILE", "Home");
        store.putString("ORT_PROFILE_ID", "1");
        store.putString("ORT_PROFILE_SERVER", encrypted(SERVER));
        store.putString("ORT_PROFILE_USERNAME", encrypted("user"));
        store.putString("ORT_PROFILE_PASSWORD", encrypted("pass"));
        store.putString("ORT_WHICH_CAT", "TV");
        store.putString("ORT_WHICH_PLAYER", "EXO");
        store.putString("ORT_CAT_NAME", "News");
        // commit() writes synchronously, so these values can be read as soon as seed returns.
        context.getSharedPreferences(com.synolix.worldwidemediaxc.util.Config.BUNDLE_ID, 0).edit()
                .putString("streamFormat", "m3u8").putString("last_volume", "70").putString("token", encrypted("tok")).commit();
        // The insert is positional, so the values must follow the profiles table's column order:
        // name, then the encoded user, password and server.
        new ProfileDatabase(context).getWritableDatabase().execSQL("INSERT INTO profiles VALUES (?, ?, ?, ?)",
                new Object[] {"Home", encrypted("user"), encrypted("pass"), encrypted(SERVER)});
        SQLiteDatabase content = new ContentDatabase(context).getWritableDatabase();
        content.execSQL("INSERT INTO live_categories VALUES (?, ?), (?, ?)", new Object[] {"1", "News", "2", "Sports"});
        // Three channels are in category 1 and two in category 2. The fourth field matches the
        // first value of the EPG rows below; World News and Sport Two leave it empty, so no
        // program matches them.
        String[][] channels = {{"1", "News One", "101", "news1", "1"}, {"2", "News Two", "102", "news2", "1"},
                {"3", "World News", "103", "", "1"}, {"1", "Sport One", "201", "sport1", "2"}, {"2", "Sport Two", "202", "", "2"}};
        for (String[] c : channels) {
            content.execSQL("INSERT INTO live_streams VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[] {c[0], c[1], "live", c[2], "", c[3], "", c[4], "", "0", "", "0"});
        }
        SQLiteDatabase epg = new EpgDatabase(context).getWritableDatabase();
        // The offsets are minutes from now. For news1, Early News ended 30 minutes ago, Morning
        // Show runs from 30 minutes ago to 30 ahead, and Midday News follows it. news2 and sport1
        // each have one program in progress.
        Object[][] programs = {{"news1", -90, -30, "Early News"}, {"news1", -30, 30, "Morning Show"}, {"news1", 30, 90, "Midday News"},
                {"news2", -10, 50, "Talk Hour"}, {"sport1", -20, 40, "Match Day"}};
        for (Object[] p : programs) {
            epg.execSQL("INSERT INTO epg VALUES (?, ?, ?, ?, ?)",
                    new Object[] {p[0], xmltv((Integer) p[1]), xmltv((Integer) p[2]), p[3], "About " + p[3]});
        }
    }

    public static PreferenceStore store() {
        return PrefsProvider.get();
    }

    /**
     * Runs every task already due on the main looper without moving the clock, which is how posted
     * task results get delivered.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen with the intent, as the launching screen does, and lets its tasks finish. */
    public static PlayStreamEPGActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then runs what those steps posted.
        PlayStreamEPGActivity activity = Robolectric.buildActivity(PlayStreamEPGActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent the channel list starts the screen with, for a channel of the News category. */
    public static Intent liveIntent(int position, String name, String streamId) {
        // position is passed as a String. The URL carries the plain seeded credentials user/pass,
        // not their encoded form.
        return new Intent(RuntimeEnvironment.getApplication(), PlayStreamEPGActivity.class)
                .putExtra("name", name).putExtra("stream_id", streamId).putExtra("position", String.valueOf(position))
                .putExtra("streamurl", SERVER + "/live/user/pass/" + streamId + ".m3u8");
    }

    /** The intent a movie is started with (ORT_WHICH_CAT "VOD"). */
    public static Intent movieIntent(String streamId) {
        // The category is not carried by the intent, so callers must set ORT_WHICH_CAT to VOD or
        // SERIES themselves; the URL uses the movie path with an mp4 extension.
        return new Intent(RuntimeEnvironment.getApplication(), PlayStreamEPGActivity.class)
                .putExtra("name", "Big Movie").putExtra("stream_id", streamId).putExtra("position", "0")
                .putExtra("streamurl", SERVER + "/movie/user/pass/" + streamId + ".mp4").putExtra("program_desc", "A film")
                .putExtra("isTrailer", "no").putExtra("movie_poster_from_list", "");
    }
}
