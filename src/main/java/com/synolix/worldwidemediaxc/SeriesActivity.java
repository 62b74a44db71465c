/*
 * Activity that carries static series state shared across the process: a series id, an episode
 * position, and the episode JSON array, all empty or zero at start.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;

import org.json.JSONArray;

public class SeriesActivity extends Activity {
    public static String seriesId = "";
    public static int episodePosition = 0;
    public static JSONArray episodesJson = new JSONArray();
}
