/*
 * Checks how PlayStreamEPGActivity stores and uses resume positions for movies and episodes on
 * both players. Leaving stores a position from the middle of the running time. Trailers store
 * nothing. A stored position prompts a choice between resuming and starting over. Near an
 * episode's end the next one from the series list is offered and played. setUp seeds the data,
 * turns ads off and fills SeriesActivity.episodesJson with three episodes. The helper at() fakes a
 * one-hour running time and a current position in place of real playback.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.view.KeyEvent;
import android.view.View;
import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Config;
import data.ContentDatabase;
import data.WatchedDatabase;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VodSeriesTest {
    private static final long HOUR = 3600000L;
    private ContentDatabase db;

    @Before
    public void setUp() throws Exception {
        SampleData.seed();
        // adsEnabled is static, so it is set off before each test and reset after it.
        Config.adsEnabled = false;
        db = new ContentDatabase(RuntimeEnvironment.getApplication());
        // episodesJson is static and is rebuilt for each test. episode_num is the id after its
        // first letter, so e2 is episode 2. Only e3 has a direct source.
        SeriesActivity.episodesJson = new JSONArray();
        for (String[] e : new String[][] {{"e1", ""}, {"e2", ""}, {"e3", "http://cdn/e3.mp4"}}) {
            SeriesActivity.episodesJson.put(new JSONObject().put("id", e[0]).put("title", e[0]).put("container_extension", "mkv")
                    .put("direct_source", e[1]).put("season", "1").put("episode_num", e[0].substring(1)));
        }
    }

    @After
    public void tearDown() {
        Config.adsEnabled = false;
    }

    private static PlayStreamEPGActivity start(String cat, String player, String id, String trailer) {
        SampleData.store().putString("ORT_WHICH_CAT", cat);
        SampleData.store().putString("ORT_WHICH_PLAYER", player);
        return SampleData.launch(SampleData.movieIntent(id).putExtra("isTrailer", trailer));
    }

    /**
     * A non-null simplePlayer means ExoPlayer: duration is set and W sets the position. Otherwise
     * the VLC fields length and time get the same values.
     */
    private static void at(PlayStreamEPGActivity a, long ms) {
        if (a.simplePlayer != null) {
            a.simplePlayer.duration = HOUR;
            a.simplePlayer.W(ms);
        } else {
            a.vlcPlayer.length = HOUR;
            a.vlcPlayer.time = ms;
        }
    }

    // the first BACK closes the media controls shown at launch
    private static void back(PlayStreamEPGActivity a) {
        // The second release is the one expected to leave the screen and store the position.
        for (int i = 0; i < 2; i++) {
            a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    @Test
    public void leavingAMovieStoresItsPosition() {
        PlayStreamEPGActivity a = start("VOD", "EXO", "900", "no");
        at(a, 1800000);
        back(a);
        // 30 of 60 minutes is stored under "1-" plus the stream id.
        assertEquals(1800000, db.getResumePosition("1-900"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyTheMiddleIsKeptAndAnEndedEpisodeIsWatched() {
        PlayStreamEPGActivity a = start("VOD", "EXO", "900", "no");
        // A stale 5000 is stored, then the screen is left at 15 s; both are expected to end up
        // cleared, because a position that early is not kept.
        db.saveResumePosition("g", "1-900", "5000");
        at(a, 15000);
        back(a);
        assertEquals(0, db.getResumePosition("1-900"));
        // A trailer left at the halfway mark stores nothing.
        at(a = start("VOD", "EXO", "901", "yes"), 1800000);
        back(a);
        assertEquals(0, db.getResumePosition("1-901"));
        // 119001 ms, just under two minutes, remain here, and the position is still stored.
        at(a = start("VOD", "VLC", "902", "no"), HOUR - 119001);
        back(a);
        assertEquals(HOUR - 119001, db.getResumePosition("1-902"));
        // With 100 s left, the episode back button clears the stored 5000 and adds one watched row
        // for 1-e1 instead of storing the position.
        at(a = start("SERIES", "VLC", "e1", "no"), HOUR - 100000);
        db.saveResumePosition("g", "1-e1", "5000");
        a.findViewById(R.id.btn_play_episode_back).performClick();
        assertEquals(0, db.getResumePosition("1-e1"));
        assertEquals(1, DatabaseUtils.queryNumEntries(new WatchedDatabase(a).getReadableDatabase(), "watched",
                "bookmark_key = ?", new String[] {"1-e1"}));
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedPositionAsksAndResumeSeeksThere() {
        // Stored before the launch, so the launch finds it and shows the resume dialog.
        db.saveResumePosition("g", "1-900", "60000");
        PlayStreamEPGActivity a = start("VOD", "EXO", "900", "no");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The stored value is cleared as soon as the dialog shows, and playback waits for the
        // answer.
        assertEquals(0, db.getResumePosition("1-900"));
        assertFalse(a.simplePlayer.playWhenReady);
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(60000, a.simplePlayer.getCurrentPosition());
        assertTrue(a.simplePlayer.isPlaying());
    }

    @Test
    public void fromStartOnAnEpisodeAndResumeOnVlc() {
        db.saveResumePosition("g", "1-e1", "60000");
        PlayStreamEPGActivity a = start("SERIES", "EXO", "e1", "no");
        // No starts the episode from 0 and also leaves the stored position cleared.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_no).performClick();
        assertEquals(0, db.getResumePosition("1-e1"));
        assertEquals(0, a.simplePlayer.getCurrentPosition());
        assertTrue(a.simplePlayer.isPlaying());
        db.saveResumePosition("g", "1-900", "70000");
        a = start("VOD", "VLC", "900", "no");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_yes).performClick();
        assertEquals(70000, a.vlcPlayer.getTime());
        assertTrue(a.vlcPlayer.isPlaying());
    }

    @Test
    public void episodeEndOffersAndPlaysTheNextEpisode() {
        PlayStreamEPGActivity a = start("SERIES", "EXO", "e1", "no");
        // With 120000 ms left nothing is offered. At 119000 ms left, the one-second idle lets the
        // screen's timed check show the play-next box and set isSwitching.
        at(a, HOUR - 120000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.playNextLayout.getVisibility());
        at(a, HOUR - 119000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.playNextLayout.getVisibility());
        assertTrue(a.isSwitching);
        // The click plays e2 from the profile server under /series/ with the episode's mkv
        // extension, and writes its season and episode into the description.
        a.playNextButton.performClick();
        assertEquals(View.GONE, a.playNextLayout.getVisibility());
        assertFalse(a.isSwitching);
        assertEquals(SampleData.SERVER + "/series/user/pass/e2.mkv", a.simplePlayer.mediaSource.a.c.a.toString());
        assertEquals("Season: 1 Episode: 2", a.programDescText.getText().toString());
        assertTrue(a.simplePlayer.isPlaying());
    }

    @Test
    public void nextEpisodeUsesThePortalOrDirectSourceThenFinishes() {
        // The portal replaces the profile server in the next episode's URL.
        SampleData.store().putString("ORT_SERIES_PORTAL", "http://portal:81");
        PlayStreamEPGActivity a = start("SERIES", "VLC", "e1", "no");
        a.playNextButton.performClick();
        assertEquals("http://portal:81/series/user/pass/e2.mkv", a.vlcPlayer.media.uri.toString());
        // e3's direct_source is used as it is. After e3, the last episode, the click finishes the
        // screen.
        a.playNextButton.performClick();
        assertEquals("http://cdn/e3.mp4", a.vlcPlayer.media.uri.toString());
        a.playNextButton.performClick();
        assertTrue(a.isFinishing());
    }
}
