/*
 * Robolectric tests of the broadcasts PlayStreamEPGActivity receives: remote commands sent as
 * "comm" extras on PlayStreamEPGActivity_finish_alert, announcements timed in minutes, and
 * messages and programme reminders on PlayStreamEPGActivityProgramAndMessageReceiver. command and
 * message send a broadcast and then idle, so the receiver has run before any assertion. transport
 * replays one seek and play sequence against either player through suppliers.
 */
package com.synolix.worldwidemediaxc;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.*;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import a4.d2;
import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Config;
import java.util.function.BooleanSupplier;
import java.util.function.LongSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BroadcastsTest {
    @Before
    public void setUp() {
        SampleData.seed();
    }

    @Test
    public void remoteCommandsActOnExoPlayer() {
        d2 player = SampleData.launch(SampleData.liveIntent(0, "News One", "101")).simplePlayer;
        // One volumeup and then two volumedowns: the asserted value goes to 0.8 and then 0.6, 0.1
        // per step.
        command("volumeup");
        assertEquals(0.8F, player.A, 0.001F);
        command("volumedown");
        command("volumedown");
        assertEquals(0.6F, player.A, 0.001F);
        // A 600 000 ms duration leaves room for the 15 s steps that transport checks from 100 000
        // ms.
        player.duration = 600000;
        player.W(100000);
        transport(player::getCurrentPosition, player::isPlaying);
    }

    @Test
    public void remoteCommandsActOnVlcAndOnTheVideoVolumeInAMovie() {
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        SampleData.store().putString("ORT_WHICH_PLAYER", "VLC");
        PlayStreamEPGActivity a = SampleData.launch(SampleData.movieIntent("900"));
        MediaPlayer player = a.vlcPlayer;
        // The movie's controls hide after 5 s; volume steps wait for that.
        idleMainLooper(5, SECONDS);
        // On VLC in a movie, volume moves in steps of 10 and the video volume bar follows it: 100
        // to 90 and back.
        command("volumedown");
        assertEquals(90, player.getVolume());
        assertEquals(90, a.videoVolumeBar.getProgress());
        command("volumeup");
        assertEquals(100, player.getVolume());
        player.length = 600000;
        player.time = 100000;
        transport(player::getTime, player::isPlaying);
    }

    /** forward, rewind twice, pause, play and stop, from 100 s in. */
    private void transport(LongSupplier position, BooleanSupplier playing) {
        // Forward adds 15 000 ms, so 100 000 becomes 115 000; the two rewinds take off 30 000 ms
        // and leave 85 000, so each rewind is also 15 s.
        command("forward");
        assertEquals(115000, position.getAsLong());
        command("rewind");
        command("rewind");
        assertEquals(85000, position.getAsLong());
        // pause and stop leave the player not playing, and play starts it again.
        command("pause");
        assertFalse(playing.getAsBoolean());
        command("play");
        assertTrue(playing.getAsBoolean());
        command("stop");
        assertFalse(playing.getAsBoolean());
    }

    @Test
    public void announcementShowsForItsMinutes() {
        // An ann_disappear of 2 gives 120 s on screen: the banner is still visible at 119 s and at
        // alpha 0 at 120 s.
        app().putString("announcement", "Maintenance tonight").putString("ann_status", "ACTIVE").putString("ann_disappear", "2").commit();
        PlayStreamEPGActivity a = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        View banner = a.findViewById(R.id.layout_ann_player);
        command("showAnn");
        assertEquals("Maintenance tonight", ((TextView) a.findViewById(R.id.txt_announce_player)).getText().toString());
        assertEquals(1F, banner.getAlpha(), 0F);
        idleMainLooper(119, SECONDS);
        assertEquals(1F, banner.getAlpha(), 0F);
        idleMainLooper(1, SECONDS);
        assertEquals(0F, banner.getAlpha(), 0F);
    }

    @Test
    public void inactiveAnnouncementStaysHiddenAndARepeatGetsItsFullTime() {
        // An INACTIVE status keeps the banner at alpha 0 even when showAnn arrives.
        app().putString("announcement", "Maintenance tonight").putString("ann_status", "INACTIVE").commit();
        View banner = SampleData.launch(SampleData.liveIntent(0, "News One", "101")).findViewById(R.id.layout_ann_player);
        command("showAnn");
        assertEquals(0F, banner.getAlpha(), 0F);
        app().putString("ann_status", "ACTIVE").commit();
        command("showAnn");
        // The repeat at 50 s restarts the timer: the banner is still visible at 100 s in total and
        // hidden by 110 s, 60 s after the repeat.
        idleMainLooper(50, SECONDS);
        command("showAnn");
        idleMainLooper(50, SECONDS);
        assertEquals(1F, banner.getAlpha(), 0F);
        idleMainLooper(10, SECONDS);
        assertEquals(0F, banner.getAlpha(), 0F);
    }

    @Test
    public void messageShowsInADialogUntilOk() {
        PlayStreamEPGActivity a = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        Dialog dialog = message("Welcome back", "message");
        // The dialog title puts "Message!" and a newline in front of the text.
        assertEquals("Message!\nWelcome back", ((TextView) dialog.findViewById(R.id.txt_title_xd)).getText().toString());
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        // A plain message only closes its dialog, and the activity keeps running.
        assertFalse(a.isFinishing());
    }

    @Test
    public void programmeReminderOkRestartsTheScreenOnTheChannelInTvMode() {
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        // The reminder keys name the target category and channel; the movie launches in VOD mode
        // so that the switch to TV mode shows.
        SampleData.store().putString("ORT_program_reminder_Category_id", "2");
        SampleData.store().putString("ORT_program_reminder_Category_name", "Sports");
        SampleData.store().putString("ORT_program_reminder_Channel_name", "Sport Two");
        SampleData.store().putString("ORT_program_reminder_Stream_id", "202");
        PlayStreamEPGActivity a = SampleData.launch(SampleData.movieIntent("900"));
        d2 movie = a.simplePlayer;
        message("Sport Two starts now", "program").findViewById(R.id.button_yes).performClick();
        SampleData.idle();
        // OK with command "program" finishes this screen, releases the movie player and starts a
        // new activity carrying position "1".
        assertTrue(a.isFinishing());
        assertTrue(movie.released);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("position"));
        PlayStreamEPGActivity b = SampleData.launch(next);
        assertEquals("Sports", b.catNameText.getText().toString());
        assertEquals("Sport Two", b.filteredChannels.get(b.channelPosition).get("name"));
        // The relaunched screen plays stream 202 as an .m3u8 URL under SERVER/live/user/pass.
        assertEquals(SampleData.SERVER + "/live/user/pass/202.m3u8", b.simplePlayer.mediaSource.a.c.a.toString());
    }

    private static SharedPreferences.Editor app() {
        return getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit();
    }

    /**
     * Idling after the broadcast lets the receiver run before the caller asserts.
     */
    private void command(String comm) {
        getApplication().sendBroadcast(new Intent("PlayStreamEPGActivity_finish_alert").putExtra("comm", comm));
        SampleData.idle();
    }

    private static Dialog message(String message, String command) {
        getApplication().sendBroadcast(new Intent("PlayStreamEPGActivityProgramAndMessageReceiver")
                .putExtra("message", message).putExtra("command", command));
        SampleData.idle();
        // Returns the latest dialog Robolectric recorded, which is the one the receiver just
        // opened.
        return ShadowDialog.getLatestDialog();
    }
}
