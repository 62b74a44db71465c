/*
 * Checks the audio, video and subtitle buttons of PlayStreamEPGActivity. After the player reports
 * tracks for each renderer, each button lists them in a dialog, and the item chosen becomes an
 * override in the track selector's parameters. The custom subtitle button toggles renderer 2 off
 * and on. A kind with no tracks gets an info dialog instead of a list. Each test seeds the sample
 * data first, then launches News One or a movie.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hunterdev.xciptv.R;

import java.util.Arrays;

import e5.r0;
import e5.s0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TracksTest {
    /**
     * These go to reportTracks in this order, which gives the indices 0, 1 and 2 the overrides are
     * read back under; their strings are the labels the dialogs must list.
     */
    private static final s0 VIDEO = new s0(new r0("1080p", "720p"));
    private static final s0 AUDIO = new s0(new r0("English"), new r0("French"));
    private static final s0 TEXT = new s0(new r0("English CC"));

    @Before
    public void setUp() {
        SampleData.seed();
    }

    /**
     * The labels are read before clickOnItem, and they are returned in the form "[a, b]" so tests
     * compare them as one string.
     */
    private static String pick(View button, int item) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String labels = Arrays.toString(shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(item);
        return labels;
    }

    /**
     * Reads the title view of the newest dialog; it throws if that dialog has no R.id.txt_title_xd
     * view.
     */
    private static String infoDialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_title_xd)).getText().toString();
    }

    @Test
    public void eachTrackButtonListsItsTracksAndSelectsTheOneChosen() {
        PlayStreamEPGActivity activity = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        assertEquals(View.VISIBLE, activity.audioButton.getVisibility());
        assertEquals(View.VISIBLE, activity.videoButton.getVisibility());
        assertEquals(View.VISIBLE, activity.subtitleButton.getVisibility());
        activity.simplePlayer.reportTracks(VIDEO, AUDIO, TEXT);
        assertEquals("[English, French]", pick(activity.audioButton, 1));
        assertEquals("[1080p, 720p]", pick(activity.videoButton, 1));
        assertEquals("[English CC]", pick(activity.subtitleButton, 0));
        // Audio item 1 (French) gives {1, 0} under index 1, video item 1 (720p) gives {0, 1} under
        // index 0, and subtitle item 0 gives {0, 0} under index 2. This fits a group index
        // followed by a track index.
        y5.c$c parameters = activity.trackSelector.f();
        assertArrayEquals(new int[] {1, 0}, parameters.overrides.get(1));
        assertArrayEquals(new int[] {0, 1}, parameters.overrides.get(0));
        assertArrayEquals(new int[] {0, 0}, parameters.overrides.get(2));
        // Must be the very object the selector holds, not an equal copy.
        assertSame(parameters, activity.trackSelectorParameters);
    }

    @Test
    public void customSubtitleButtonTurnsTheSubtitleRendererOffAndOnAgain() {
        // The movie launch needs category VOD, under which the custom subtitle button is expected
        // to show.
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        PlayStreamEPGActivity activity = SampleData.launch(SampleData.movieIntent("77"));
        assertTrue(activity.customSubButton.isShown());
        activity.simplePlayer.reportTracks(VIDEO, AUDIO, TEXT);
        activity.customSubButton.performClick();
        // Index 2 is the renderer that received TEXT, the third argument to reportTracks.
        assertTrue(activity.trackSelector.f().disabled.contains(2));
        assertSame(activity.trackSelector.f(), activity.trackSelectorParameters);
        activity.customSubButton.performClick();
        assertFalse(activity.trackSelector.f().disabled.contains(2));
        assertSame(activity.trackSelector.f(), activity.trackSelectorParameters);
    }

    @Test
    public void aKindWithoutTracksIsReportedInsteadOfListed() {
        PlayStreamEPGActivity activity = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
        // With no tracks reported yet, the audio button already answers with the info dialog.
        activity.audioButton.performClick();
        assertEquals("No audio tracks available", infoDialogText());
        activity.simplePlayer.reportTracks(VIDEO, AUDIO, new s0());
        activity.subtitleButton.performClick();
        assertEquals("No subtitle tracks available", infoDialogText());
        // The custom subtitle button gives the same message and must leave no renderer disabled.
        activity.customSubButton.performClick();
        assertEquals("No subtitle tracks available", infoDialogText());
        assertTrue(activity.trackSelector.f().disabled.isEmpty());
        // The empty audio report must replace the earlier non-empty one, so the button has to use
        // the latest report on each click.
        activity.simplePlayer.reportTracks(VIDEO, new s0(), new s0());
        activity.audioButton.performClick();
        assertEquals("No audio tracks available", infoDialogText());
    }
}
