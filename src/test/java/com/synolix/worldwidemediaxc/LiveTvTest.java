/*
 * Checks what launching the live player screen does: the layout and category it opens, the media
 * source it builds and how it retries on errors, the volume it reads from preferences, and what it
 * releases and stores on leaving. Each test launches from SampleData.liveIntent after a fresh seed
 * and then reads the activity's and simplePlayer's fields directly.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.synolix.worldwidemediaxc.util.Config;

import a4.d2;
import e5.h0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    @Before
    public void setUp() {
        SampleData.seed();
    }

    @Test
    public void launchShowsSplitLayoutAndCategoryAndPlaysAtStoredVolume() {
        PlayStreamEPGActivity activity = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        // The launch opens the split layout (state "1") with the EPG visible, and the list holds
        // the three channels of the News category.
        assertEquals("1", activity.sideListState);
        assertEquals(View.VISIBLE, activity.epgHolderLayout.getVisibility());
        assertEquals(3, activity.channelListView.getAdapter().getCount());
        assertEquals("World News", activity.filteredChannels.get(2).get("name"));
        d2 player = activity.simplePlayer;
        assertTrue(player.mediaSource instanceof HlsMediaSource);
        // The expected URL is the seeded server, the credentials path and the stream id with
        // ".m3u8".
        assertEquals(SampleData.SERVER + "/live/user/pass/101.m3u8", player.mediaSource.a.c.a.toString());
        assertEquals(Config.defaultUserAgent, ((a6.s.a) player.mediaSource.b).b);
        // The seeded stored volume gives A = 0.7.
        assertEquals(0.7F, player.A, 0.001F);
        assertEquals(2, player.repeatMode);
        assertTrue(player.isPlaying());
    }

    @Test
    public void failedStreamIsRetriedAsTheOtherSourceKindEachTime() {
        d2 player = SampleData.launch(SampleData.liveIntent(0, "News One", "101")).simplePlayer;
        // Each reported error switches the source kind, HLS to h0_2 and back, and playback resumes
        // each time.
        player.reportError("source error");
        assertTrue(player.mediaSource instanceof h0_2);
        assertTrue(player.isPlaying());
        player.reportError("source error");
        assertTrue(player.mediaSource instanceof HlsMediaSource);
        player.reportError("source error");
        assertTrue(player.mediaSource instanceof h0_2);
        assertTrue(player.isPlaying());
    }

    @Test
    public void sourceKindFollowsTheStreamType() {
        PlayStreamEPGActivity activity = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        // With sourceType empty, the extension decides: ".mpd" gives Dash, ".isml" gives Smooth
        // Streaming, and any other gives h0_2 and records "other".
        activity.sourceType = "";
        assertTrue(activity.buildMediaSource(Uri.parse("http://h/a/b.mpd"), null) instanceof DashMediaSource);
        assertTrue(activity.buildMediaSource(Uri.parse("http://h/a/b.isml"), null) instanceof SsMediaSource);
        assertTrue(activity.buildMediaSource(Uri.parse("http://h/a/b.ts"), null) instanceof h0_2);
        assertEquals("other", activity.sourceType);
        // With sourceType "hls", even a ".ts" URL gets an HLS source.
        activity.sourceType = "hls";
        assertTrue(activity.buildMediaSource(Uri.parse("http://h/a/b.ts"), null) instanceof HlsMediaSource);
    }

    @Test
    public void unreadableStoredVolumeStartsAtNinetyPercent() {
        // A stored volume that is not a number, such as "loud", makes playback start at 0.9.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString("last_volume", "loud").commit();
        assertEquals(0.9F, SampleData.launch(SampleData.liveIntent(0, "News One", "101")).simplePlayer.A, 0.001F);
    }

    @Test
    public void leavingReleasesThePlayersAndStoresTheLastChannel() {
        // An ActivityController lets the test step each lifecycle stage in turn.
        ActivityController<PlayStreamEPGActivity> controller =
                Robolectric.buildActivity(PlayStreamEPGActivity.class, SampleData.liveIntent(1, "News Two", "102")).setup();
        d2 player = controller.get().simplePlayer;
        // Pause then stop releases the player, nulls simplePlayer and finishes the activity.
        controller.pause().stop();
        assertTrue(player.released);
        assertNull(controller.get().simplePlayer);
        assertTrue(controller.get().isFinishing());
        // Only after destroy do the test's checks find the last channel name, the "Home" profile
        // and the CategoriesActivity reload flag set.
        controller.destroy();
        assertEquals("News Two", RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).getString("last_channel_name", null));
        assertEquals("Home", RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).getString("last_profile", null));
        assertTrue(CategoriesActivity.reloadRequired);
    }
}
