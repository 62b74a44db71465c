/*
 * Tests PlayStreamEPGActivity on the VLC player, and also the zoom and record buttons. It checks
 * the options and video output for a live channel, full-screen output and the resume prompt for
 * movies and episodes, the progress bar while buffering, the zoom modes on both players, and
 * recording the stream to a file listed in RecordingDatabase. Each test seeds the sample data,
 * then writes the player choice (ORT_WHICH_PLAYER) and any per-kind settings into the app's shared
 * preferences before launching.
 */
package com.synolix.worldwidemediaxc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Config;

import data.ContentDatabase;
import data.RecordingDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VlcTest {
    /**
     * The same preferences file seed() writes streamFormat, last_volume and token to.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        SampleData.seed();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    /**
     * Always launches News One at position 0; only the stored player choice differs between calls.
     */
    private PlayStreamEPGActivity launch(String player) {
        SampleData.store().putString("ORT_WHICH_PLAYER", player);
        return SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
    }

    @Test
    public void liveChannelPlaysAtOnceOnVlcWithItsOptionsInTheEpgBox() {
        // The 1500 buffer appears as live and file caching on the library and as network caching
        // on the media. The agent becomes the HTTP user agent, and "no" turns hardware decoding
        // off.
        prefs.edit().putString("whichplayer_tv", "VLC").putString("plyer_vlc_buffer", "1500").putString("agent", "Agent7")
                .putString("vlc_hw", "no").commit();
        // Although the profile choice is EXO, whichplayer_tv VLC is expected to win for a live
        // channel.
        PlayStreamEPGActivity activity = launch("EXO");
        MediaPlayer player = activity.vlcPlayer;
        assertTrue(player.libVLC.options.containsAll(asList("--live-caching=1500", "--file-caching=1500", "--aout=android_audiotrack")));
        assertEquals(activity.streamUrl, player.media.uri.toString());
        assertTrue(player.media.options.containsAll(asList(":network-caching=1500", ":http-user-agent=Agent7")));
        assertFalse(player.media.hwDecoderEnabled);
        assertTrue(player.vout.view == activity.surfaceView && player.vout.attached);
        // The live view is 45% of the screen wide plus one density unit, and 56% of that width
        // high after truncation. For example, width 1080 at density 2.0 gives 486 + 2 = 488 by
        // 272.
        assertEquals((int) (activity.screenWidth * 0.45) + (int) activity.density, player.vout.width);
        assertEquals((int) (activity.screenWidth * 0.45 * 0.56), player.vout.height);
        assertTrue(player.isPlaying());
        // The audio track button is hidden here, while the ExoPlayer launches in TracksTest show
        // it.
        assertEquals(View.GONE, activity.audioButton.getVisibility());
    }

    @Test
    public void movieAndEpisodeFillTheScreenAndGoThroughTheResumeCheck() {
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        prefs.edit().putString("whichplayer_vod", "VLC").putString("whichplayer_series", "VLC").commit();
        // A stored 600000 ms (ten minutes) under 1-77 makes the movie launch ask whether to
        // resume.
        new ContentDatabase(RuntimeEnvironment.getApplication()).saveResumePosition("Big Movie", "1-77", "600000");
        PlayStreamEPGActivity movie = SampleData.launch(SampleData.movieIntent("77"));
        MediaPlayer player = movie.vlcPlayer;
        assertTrue(player.vout.width == movie.screenWidth && player.vout.height == movie.screenHeight);
        // Until the answer, the player is not playing, and the stored position already reads 0.
        assertFalse(player.isPlaying());
        assertEquals(0, movie.database.getResumePosition("1-77"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_yes).performClick();
        assertEquals(600000L, player.getTime());
        assertTrue(player.isPlaying());

        // No position is stored for 88, and whichplayer_series VLC overrides the EXO choice, so
        // the episode plays on VLC at once.
        SampleData.store().putString("ORT_WHICH_CAT", "SERIES");
        SampleData.store().putString("ORT_WHICH_PLAYER", "EXO");
        assertTrue(SampleData.launch(SampleData.movieIntent("88")).vlcPlayer.isPlaying());
    }

    @Test
    public void bufferingShowsTheProgressBarAndOtherEventsHideIt() {
        PlayStreamEPGActivity activity = launch("VLC");
        // Buffering shows the bar and sets "buffering". The pause is expected to produce another
        // event, which hides the bar (INVISIBLE, not GONE) and sets "playing".
        activity.vlcPlayer.report(MediaPlayer.Event.Buffering);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals("buffering", activity.playbackStateText);
        activity.vlcPlayer.pause();
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals("playing", activity.playbackStateText);
    }

    @Test
    public void zoomStepsThroughTheModesOnVlcAndIsKeptForTheNextLaunch() {
        PlayStreamEPGActivity activity = launch("VLC");
        // Six clicks go through five modes and wrap back: best fit clears ratio and scale, 16:9
        // and 4:3 set the ratio, original size sets scale 1.0, and fill uses the screen's
        // width:height. Each mode toasts its name.
        String[] expected = {"null 0.0 ZOOM: BEST FIT", "16:9 0.0 ZOOM: 16:9", "4:3 0.0 ZOOM: 4:3", "null 1.0 ZOOM: ORIGINAL SIZE",
                activity.screenWidth + ":" + activity.screenHeight + " 0.0 ZOOM: FILL", "null 0.0 ZOOM: BEST FIT"};
        for (String mode : expected) {
            activity.zoomButton.performClick();
            MediaPlayer player = activity.vlcPlayer;
            assertEquals(mode, player.aspectRatio + " " + player.scale + " " + ShadowToast.getTextOfLatestToast());
        }
        // After a full cycle the mode is back at best fit, and the next launch starts from resize
        // mode 0.
        assertEquals(0, launch("VLC").resizeMode);
    }

    @Test
    public void zoomOnExoPlayerSetsTheViewModeAndIsKeptForTheNextLaunch() {
        PlayStreamEPGActivity activity = launch("EXO");
        activity.zoomButton.performClick();
        // One click gives view resize mode 4, and the second brings it back to 0.
        assertEquals(4, activity.playerView.resizeMode);
        activity.zoomButton.performClick();
        assertEquals(0, activity.playerView.resizeMode);
        assertEquals(0, launch("EXO").playerView.resizeMode);
    }

    @Test
    public void recordButtonStartsAndStopsRecordingTheStream() {
        // The record button is expected to be visible once a recording path is set.
        prefs.edit().putString("rec_path", "/sdcard/rec").commit();
        PlayStreamEPGActivity activity = launch("VLC");
        assertEquals(View.VISIBLE, activity.recordButton.getVisibility());
        MediaPlayer old = activity.vlcPlayer;
        // Starting a recording releases the old player and plays on a new one whose media carries
        // a sout option.
        activity.recordButton.performClick();
        assertEquals(View.VISIBLE, activity.recordingLogo.getVisibility());
        assertTrue(old.released && activity.vlcPlayer.isPlaying());
        SQLiteDatabase db = new RecordingDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        String path = DatabaseUtils.stringForQuery(db, "SELECT path FROM recordings WHERE channel_name = ? AND stream_url = ?",
                new String[] {"News One", activity.streamUrl});
        // The file goes under rec_path and is named after the channel with spaces removed, then
        // fourteen digits and .mp4.
        assertTrue(path.matches("/sdcard/rec/NewsOne\\d{14}\\.mp4"));
        // In VLC's sout chain, duplicate with dst=display and a file dst keeps showing the stream
        // while writing it to the mp4.
        String sout = ":sout=#duplicate{dst=display,dst=standard{access=file,mux=mp4,dst=" + path + "}}";
        assertTrue(activity.vlcPlayer.media.options.contains(sout));

        activity.recordButton.performClick();
        assertEquals(View.GONE, activity.recordingLogo.getVisibility());
        // Stopping plays media without any sout option, and the recording row stays, so one row
        // remains.
        assertFalse(activity.vlcPlayer.media.options.toString().contains(":sout="));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "recordings"));
    }
}
