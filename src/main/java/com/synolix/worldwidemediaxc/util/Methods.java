/*
 * Static helpers for device checks, preference reads and time strings. Preference reads use the
 * SharedPreferences file named by Config.BUNDLE_ID. The time helpers work on EPG stamps written as
 * yyyyMMddHHmmss, sometimes followed by a space and a zone offset. reformat parses a stamp and
 * renders it again, and returns the input unchanged when it cannot parse it.
 */
package com.synolix.worldwidemediaxc.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public class Methods {
    public static boolean isTvBox() {
        // Checks the model name only. For example, a model named "TV Box X" matches because both
        // sides are lowercased; Locale.ROOT keeps the lowercasing the same under every device
        // language.
        return Build.MODEL.toLowerCase(Locale.ROOT).contains("box");
    }

    public static boolean isTelevision(Context context) {
        // True only when the system's current UI mode is television.
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean useDefaultSort(Context context) {
        // A missing "sort" value counts as "default", so the result is true until some other value
        // is stored.
        return context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).getString("sort", "default").equals("default");
    }

    public static ArrayList<HashMap<String, String>> getRecentChannels(Context context) {
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        try {
            // The stored value is a JSON array of flat objects. Any JSON error ends the loop and
            // returns the maps read so far, so bad data gives a partial or empty list rather than
            // an exception.
            JSONArray array = new JSONArray(context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).getString("recent_channels", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Every value is stored as a string in the map, whatever its JSON type.
                    map.put(key, object.getString(key));
                }
                channels.add(map);
            }
        } catch (JSONException ignored) {
        }
        return channels;
    }

    public static String getLogoIcon() {
        return "xciptv_tv";
    }

    public static String getTimestamp() {
        // Fourteen digits to the second, in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat("MM", Locale.US).format(new Date());
    }

    public static String normalizeEpgTime(String t) {
        // Removes every non-digit. For example, "2030-01-01 10:30" becomes "203001011030"; the
        // digits of a zone suffix such as "+0100" are kept.
        return t.replaceAll("\\D", "");
    }

    public static String compareDates(String a, String b) {
        // Same-length digit strings order like the times they spell.
        int result = a.compareTo(b);
        return result > 0 ? "larger" : result < 0 ? "smaller" : "equal";
    }

    public static String formatTime12(String t) {
        // The input must be a 14-digit yyyyMMddHHmmss stamp. For example, hour 13 and minute 05
        // render as "01:05 PM" in Locale.US.
        return reformat(t, "yyyyMMddHHmmss", "hh:mm a");
    }

    public static String formatTime24(Context context, String t, String pattern) {
        // pattern describes the input stamp; the output is always 24-hour HH:mm.
        return reformat(t, pattern, "HH:mm");
    }

    /**
     * range must be a non-empty "start,stop" pair. Each stamp is 14 digits, a space and an offset,
     * so substring(15) yields the offset, and the formatter's zone becomes GMT plus that offset.
     * The window runs from now to now plus hours, and is cut short at the stop stamp when that
     * parses. For example, hours 3 with the stop one hour away gives an end one hour from now.
     */
    public static String[] splitDateRange(String range, int hours) {
        String[] parts = range.split(",");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT" + parts[0].substring(15)));
        long now = System.currentTimeMillis();
        // The long literal makes the multiplication use long arithmetic, so a large hour count
        // cannot overflow an int.
        long to = now + hours * 3600000L;
        try {
            // If the stop has already passed, the end comes out earlier than the start.
            to = Math.min(to, format.parse(parts[1]).getTime());
        } catch (ParseException ignored) {
        }
        // Both ends are rendered in the zoned "yyyyMMddHHmmss Z" form, in the EPG's own offset.
        return new String[]{format.format(new Date(now)), format.format(new Date(to))};
    }

    public static String formatEpgTimestamp(String stored) {
        // Parses the stamp with its offset, then renders that instant without a zone, in the
        // device's default time zone.
        return reformat(stored, "yyyyMMddHHmmss Z", "yyyyMMddHHmmss");
    }

    private static String reformat(String t, String from, String to) {
        try {
            // New formatters are built on each call, so no SimpleDateFormat is shared between
            // calls or threads; parse reads only a leading match, so trailing text is ignored.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(t));
        } catch (ParseException e) {
            // Input that cannot be parsed is passed back unchanged.
            return t;
        }
    }
}
