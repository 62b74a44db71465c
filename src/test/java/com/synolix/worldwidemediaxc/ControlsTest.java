/*
 * Drives the playback screen's on-screen controls under Robolectric, on both simplePlayer and
 * vlcPlayer. The tests check how the split EPG view and full screen switch, when the control row
 * and skip text hide, what the transport buttons and keys do, how the progress bar refreshes and
 * seeks, and how the volume steps are applied and stored. Each test starts from SampleData.seed()
 * and drives the activity through the launch, key, tap and idle helpers from UserActions. Small
 * helpers turn view state into short strings, so one assertEquals checks several views at once.
 */
package com.synolix.worldwidemediaxc;

import static android.view.KeyEvent.*;
import static com.synolix.worldwidemediaxc.UserActions.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import com.hunterdev.xciptv.R;

import a4.d2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * The activity under test, set by movie() or a launch helper; layout(), skipText() and
     * progress() read it, so it must be assigned first.
     */
    private PlayStreamEPGActivity a;

    @Before
    public void setUp() {
        SampleData.seed();
    }

    /**
     * Launches a movie, sets the player's duration and passes position to W, then returns
     * simplePlayer so tests can check getCurrentPosition and playWhenReady.
     */
    private d2 movie(long duration, long position) {
        a = launchMovie();
        a.simplePlayer.duration = duration;
        a.simplePlayer.W(position);
        return a.simplePlayer;
    }

    /**
     * Calls onKeyDown on one view directly, skipping the activity's own key handling, so only that
     * view's handler runs (seek bar or volume bar).
     */
    private static void press(View view, int code) {
        view.onKeyDown(code, new KeyEvent(ACTION_DOWN, code));
    }

    /**
     * "1 epg" means sideListState "1" with the EPG holder shown, "0 controls" means full screen
     * with the control row up, and a bare "0" means full screen with nothing over it.
     */
    private String layout() {
        return a.sideListState + (a.epgHolderLayout.isShown() ? " epg" : "") + (a.mediaControlLayout.isShown() ? " controls" : "");
    }

    /**
     * With the skip text visible this returns its text plus the fastForwardTextShown flag, e.g.
     * "01:55 yes"; with it hidden, only the flag, e.g. "no".
     */
    private String skipText() {
        return a.fastForwardText.isShown() ? a.fastForwardText.getText() + " " + a.fastForwardTextShown : a.fastForwardTextShown;
    }

    /**
     * Shows seek bar progress and max in seconds: a position of 90000 ms and a duration of 3600000
     * ms give "90/3600 01:30 1:00:00".
     */
    private String progress() {
        return a.videoSeekBar.getProgress() + "/" + a.videoSeekBar.getMax() + " " + a.startTimeText.getText() + " " + a.endTimeText.getText();
    }

    @Test
    public void tapCentreAndBackSwitchLayouts() {
        a = launchNewsOne();
        assertEquals("1 epg", layout());
        tap(a);
        assertEquals("0 controls", layout());
        // Back from full-screen controls hides the row but keeps full screen (state "0").
        key(a, KEYCODE_BACK);
        assertEquals("0", layout());
        key(a, KEYCODE_DPAD_CENTER);
        assertEquals("0 controls", layout());
        key(a, KEYCODE_BACK);
        tap(a);
        assertEquals("0 controls", layout());
        // The first Back hides the row, and the second returns to the split view once the second
        // of idle has passed.
        key(a, KEYCODE_BACK);
        key(a, KEYCODE_BACK);
        idle(1000);
        assertEquals("1 epg", layout());
        // In the split view the centre key changes nothing.
        key(a, KEYCODE_DPAD_CENTER);
        assertEquals("1 epg", layout());
        tap(a);
        a.backButton.performClick();
        idle(1000);
        assertEquals("1 epg", layout());
        // Back from the split view finishes the activity.
        key(a, KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    @Test
    public void timersHideTheRowAndTheSkipTextAfterTheLastActionUnlessLeft() {
        movie(600000, 0);
        a.forwardButton.performClick();
        // The row is still up at 4.9 s after the last click and gone by 5.1 s.
        idle(4900);
        assertTrue(a.mediaControlLayout.isShown());
        idle(200);
        assertFalse(a.mediaControlLayout.isShown());
        idle(1000);
        // A second forward click moves 15000 to 30000; the skip text lasts 9.8 s and is gone by
        // 10.1 s.
        a.forwardButton.performClick();
        idle(9800);
        assertEquals("00:30 yes", skipText());
        idle(300);
        assertEquals("no", skipText());
        key(a, KEYCODE_DPAD_CENTER);
        // Forward makes it 45000 ("00:45"); after the backButton click, neither timer removes the
        // text or the row within 11 s.
        a.forwardButton.performClick();
        a.backButton.performClick();
        idle(11000);
        assertEquals("00:45 yes", skipText());
        assertEquals(View.VISIBLE, a.mediaControlLayout.getVisibility());
    }

    @Test
    public void transportButtonsToggleAndSkipOnExo() {
        d2 player = movie(600000, 100000);
        // Forward adds 15000 ms: 100000 becomes 115000, shown as "01:55".
        a.forwardButton.performClick();
        assertEquals(115000, player.getCurrentPosition());
        assertEquals("01:55 yes", skipText());
        // Play clears the skip text and toggles playWhenReady, and the media play/pause key
        // toggles it the same way.
        a.playButton.performClick();
        assertEquals("no", skipText());
        assertTrue(player.playWhenReady);
        a.playButton.performClick();
        assertFalse(player.playWhenReady);
        key(a, KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player.playWhenReady);
        // Rewind from 115000 shows "01:40", 15 s back.
        a.rewindButton.performClick();
        assertEquals("01:40 yes", skipText());
        // Stop clears the skip text and leaves playWhenReady true.
        key(a, KEYCODE_MEDIA_STOP);
        assertEquals("no", skipText());
        assertTrue(player.playWhenReady);
        player.W(590000);
        // Forward from 590000 stops at 598000, 2000 ms before the 600000 duration, not at 605000.
        a.forwardButton.performClick();
        assertEquals(598000, player.getCurrentPosition());
        player.W(10000);
        // Rewind from 10000 stops at 1 instead of going negative.
        a.rewindButton.performClick();
        assertEquals(1, player.getCurrentPosition());
    }

    @Test
    public void progressFollowsThePlayerEverySecondAndTheBarSeeks() {
        d2 player = movie(3600000, 90000);
        // The bar refreshes on a one-second tick, so the new position shows only after the next
        // idle(1000).
        idle(1000);
        assertEquals("90/3600 01:30 1:00:00", progress());
        player.W(95000);
        idle(1000);
        assertEquals("95/3600 01:35 1:00:00", progress());
        // One DPAD_RIGHT on the seek bar moves from 95000 to 275000, a 180000 ms step.
        press(a.videoSeekBar, KEYCODE_DPAD_RIGHT);
        assertEquals(275000, player.getCurrentPosition());
    }

    @Test
    public void onVlcProgressTransportAndVolumeDriveVlc() {
        // The stored ORT_WHICH_PLAYER value "VLC" makes the launch use vlcPlayer, whose length and
        // time the test sets directly.
        SampleData.store().putString("ORT_WHICH_PLAYER", "VLC");
        a = launchMovie();
        MediaPlayer vlc = a.vlcPlayer;
        vlc.length = 600000;
        vlc.time = 100000;
        idle(1000);
        assertEquals("100/600 01:40 10:00", progress());
        // Forward adds 15000 on VLC too: 100000 becomes 115000.
        a.forwardButton.performClick();
        assertEquals(115000, vlc.getTime());
        a.playButton.performClick();
        a.playButton.performClick();
        assertFalse(vlc.isPlaying());
        a.rewindButton.performClick();
        assertEquals(115000, vlc.getTime());
        // One step on the video volume bar sets VLC to 5 and stores "5" under last_volume_vlc.
        press(a.videoVolumeBar, KEYCODE_DPAD_RIGHT);
        assertEquals("5 5", vlc.getVolume() + " " + stored("last_volume_vlc"));
    }

    @Test
    public void focusOnAnyControlKeepsTheRowUp() {
        movie(600000, 0);
        // Every control is focused 4 s after the previous one, 44 s in all; each focus restarts
        // the hide timer, so the row stays up and hides only 4.9–5.1 s after the last focus.
        int[] ids = {R.id.btn_p_sub, R.id.btn_p_cust_sub, R.id.btn_p_video, R.id.btn_p_audio, R.id.btn_p_zoom, R.id.btn_p_forward,
                R.id.btn_p_rewind, R.id.btn_p_play, R.id.btn_back, R.id.btn_p_rec, R.id.seekbar_video};
        for (int id : ids) {
            idle(4000);
            View control = a.findViewById(id);
            control.getOnFocusChangeListener().onFocusChange(control, true);
        }
        idle(4900);
        assertTrue(a.mediaControlLayout.isShown());
        idle(200);
        assertFalse(a.mediaControlLayout.isShown());
    }

    @Test
    public void leftAndRightStepTheLiveVolumeOnceTheControlsHide() {
        // While the controls are up after tap, DPAD_RIGHT leaves A at the seeded 0.7.
        a = launchNewsOne();
        tap(a);
        key(a, KEYCODE_DPAD_RIGHT);
        assertEquals(0.7F, a.simplePlayer.A, 0.001F);
        idle(5100);
        assertFalse(a.chUpDownLayout.isShown());
        // Once chUpDownLayout has hidden, DPAD_RIGHT steps A from 0.7 to 0.8 and stores "80", a
        // step of 10 on a 0–100 scale.
        key(a, KEYCODE_DPAD_RIGHT);
        assertEquals(0.8F, a.simplePlayer.A, 0.001F);
        assertEquals("80", stored("last_volume"));
        idle(3000);
        key(a, KEYCODE_DPAD_LEFT);
        assertEquals(70, a.audioVolumeBar.getProgress());
        // The volume holder hides between 3.9 s and 4.1 s after the last key.
        idle(3900);
        assertTrue(a.seekBarHolder.isShown());
        idle(200);
        assertFalse(a.seekBarHolder.isShown());
        // A key on the audio bar itself steps by 5, 70 to 65, and a fresh launch reads the stored
        // "65" back as 0.65.
        press(a.audioVolumeBar, KEYCODE_DPAD_LEFT);
        assertEquals("65", stored("last_volume"));
        assertEquals(0.65F, launchNewsOne().simplePlayer.A, 0.001F);
    }

    @Test
    public void upAndDownStepTheMovieVolume() {
        movie(600000, 0);
        // After 5.1 s the control row is gone, and up and down then step A by 0.1: up goes 0.7 to
        // 0.8, and two downs reach 60.
        idle(5100);
        key(a, KEYCODE_DPAD_UP);
        assertEquals(0.8F, a.simplePlayer.A, 0.001F);
        assertTrue(a.videoSeekBarHolder.isShown());
        key(a, KEYCODE_DPAD_DOWN);
        key(a, KEYCODE_DPAD_DOWN);
        assertEquals(60, a.videoVolumeBar.getProgress());
        assertEquals("60", stored("last_volume"));
        idle(4100);
        assertFalse(a.videoSeekBarHolder.isShown());
    }
}
