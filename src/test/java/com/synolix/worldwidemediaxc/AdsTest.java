/*
 * Robolectric tests of the ad flow in PlayStreamEPGActivity: pre-rolls on launch, mid-rolls after
 * the vmri or smri minutes, a VLC post-roll near the end, the hand-back after a failed ad, and the
 * tag and query given to the ads loader. setUp seeds sample data and stores an ad URL per key
 * along with fixed intervals. Each test picks a category and a player, then advances the main
 * looper clock to drive the one-second progress task.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import a4.d2;
import com.synolix.worldwidemediaxc.util.Config;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() {
        SampleData.seed();
        // Config.adsEnabled is static and shared across tests, so it is reset before and after
        // each one.
        Config.adsEnabled = false;
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit();
        for (String key : new String[] {"vpru", "vmru", "vporu", "spru", "smru", "sporu"}) {
            prefs.putString(key, "http://ads/" + key + "?v=1");
        }
        // The tests below expect these values as thresholds: vmri 2 gives 120 s, smri 1 gives 60
        // s, and prsa 30 gives a post-roll lead of 30 000 ms.
        prefs.putString("vadse", "yes").putString("vmri", "2").putString("smri", "1").putString("prsa", "30").commit();
    }

    @After
    public void tearDown() {
        Config.adsEnabled = false;
    }

    private static PlayStreamEPGActivity start(String cat, String player) {
        SampleData.store().putString("ORT_WHICH_CAT", cat);
        SampleData.store().putString("ORT_WHICH_PLAYER", player);
        return SampleData.launch(SampleData.movieIntent("900"));
    }

    private static void seconds(int n) {
        // Advances the main looper's clock by n seconds, running the one-second progress ticks
        // that fall due in that time.
        ShadowLooper.idleMainLooper(n, TimeUnit.SECONDS);
    }

    private static String tag(PlayStreamEPGActivity a, String key) {
        // The expected tag is the stored URL followed by the activity's analyticsQuery.
        return "http://ads/" + key + "?v=1" + a.analyticsQuery;
    }

    @Test
    public void preRollPlaysFirstAndLocksTheControlsUntilItEnds() {
        PlayStreamEPGActivity a = start("VOD", "EXO");
        d2 ad = a.adPlayer;
        // On launch the ad plays while the movie waits with playWhenReady false.
        assertTrue(ad.isPlaying());
        assertEquals(View.VISIBLE, a.adPlayerView.getVisibility());
        assertFalse(a.simplePlayer.playWhenReady);
        // The play/pause key, a remote pause and back are all expected to have no effect while the
        // pre-roll plays.
        a.onKeyUp(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("PlayStreamEPGActivity_finish_alert").putExtra("comm", "pause"));
        SampleData.idle();
        a.backButton.performClick();
        assertEquals("playing", a.playbackStateText);
        assertFalse(a.isFinishing());
        // Reporting state 4 on the ad player is expected to release it, hide its view and start
        // the movie; only after that does back finish the activity.
        ad.reportState(4);
        assertTrue(ad.released);
        assertEquals(View.GONE, a.adPlayerView.getVisibility());
        assertTrue(a.simplePlayer.isPlaying());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedEpisodePreRollHandsBackToVlcAndTrailersGetNone() {
        PlayStreamEPGActivity a = start("SERIES", "VLC");
        // A series on VLC gets the spru tag; the VLC output width returns to screenWidth only once
        // the ad fails.
        assertEquals(tag(a, "spru"), a.adsLoader.adTag.toString());
        assertEquals(1, a.vlcPlayer.vout.width);
        assertFalse(a.vlcPlayer.isPlaying());
        a.adPlayer.reportError("no ad");
        assertNull(a.adPlayer);
        assertEquals(a.screenWidth, a.vlcPlayer.vout.width);
        assertTrue(a.vlcPlayer.isPlaying());
        // A trailer launch is expected to skip the pre-roll and play at once.
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        a = SampleData.launch(SampleData.movieIntent("901").putExtra("isTrailer", "yes"));
        assertNull(a.adPlayer);
        assertTrue(a.vlcPlayer.isPlaying());
    }

    @Test
    public void midRollPausesTheMovieEveryVmriMinutes() {
        PlayStreamEPGActivity a = start("VOD", "EXO");
        // The pre-roll is ended first, since the progress task counts played seconds only while
        // controlsLocked is false.
        a.adPlayer.reportState(4);
        a.simplePlayer.duration = HOUR;
        // 119 ticks stay below 2 × 60, so no ad yet; the 120th tick triggers it.
        seconds(119);
        assertNull(a.adPlayer);
        seconds(1);
        assertTrue(a.adPlayer.isPlaying());
        assertEquals(tag(a, "vmru"), a.adsLoader.adTag.toString());
        assertFalse(a.simplePlayer.playWhenReady);
        assertTrue(a.controlsLocked);
    }

    @Test
    public void episodeMidRollOnVlcFollowsSmri() {
        PlayStreamEPGActivity a = start("SERIES", "VLC");
        a.adPlayer.reportState(4);
        a.vlcPlayer.length = HOUR;
        // smri 1 gives a 60-second threshold: nothing at 59 ticks, and the ad at 60.
        seconds(59);
        assertNull(a.adPlayer);
        seconds(1);
        assertEquals(tag(a, "smru"), a.adsLoader.adTag.toString());
        assertFalse(a.vlcPlayer.isPlaying());
    }

    @Test
    public void postRollOnVlcPlaysOnceWhenPrsaSecondsRemain() {
        PlayStreamEPGActivity a = start("VOD", "VLC");
        a.adPlayer.reportState(4);
        a.vlcPlayer.length = HOUR;
        // With a 30 s lead, 30 001 ms remaining is still outside, while 30 000 ms meets duration -
        // position <= 30 000.
        a.vlcPlayer.time = HOUR - 30001;
        seconds(1);
        assertNull(a.adPlayer);
        a.vlcPlayer.time = HOUR - 30000;
        seconds(1);
        assertEquals(tag(a, "vporu"), a.adsLoader.adTag.toString());
        assertFalse(a.vlcPlayer.isPlaying());
        // After the post-roll ends, VLC resumes, and postRollPlayed keeps a second post-roll from
        // starting on the later ticks.
        a.adPlayer.reportState(4);
        seconds(2);
        assertNull(a.adPlayer);
        assertTrue(a.vlcPlayer.isPlaying());
    }

    @Test
    public void adsLoaderGetsTheAdPlayerAndTheTag() {
        PlayStreamEPGActivity a = start("VOD", "EXO");
        // assertSame checks that the loader holds the very same ad player instance, not an equal
        // one.
        assertSame(a.adPlayer, a.adsLoader.j);
        assertEquals(tag(a, "vpru"), a.adsLoader.adTag.toString());
        // analyticsQuery is expected to start with &cd= and to end with fixed app fields followed
        // by the content title.
        assertTrue(a.analyticsQuery.startsWith("&cd="));
        assertTrue(a.analyticsQuery.endsWith("&app_bundle=com.hunterdev.xciptv&app_name=IPTV%20Player&did=null&content_title=Big Movie"));
    }
}
