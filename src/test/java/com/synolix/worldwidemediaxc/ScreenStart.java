/*
 * Launches PlayStreamEPGActivity for News One on the seeded sample data and prints the category,
 * the channel list, the current EPG entry with its program list, and the player's source, state
 * and volume. It asserts nothing.
 */
package com.synolix.worldwidemediaxc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The README's start: runs the screen in Robolectric on the sample data and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStart {
    @Test
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SampleData.seed();
        PlayStreamEPGActivity screen = Robolectric.buildActivity(PlayStreamEPGActivity.class,
                SampleData.liveIntent(0, "News One", "101")).setup().get();
        // Runs what the activity posted during setup, so the list, the EPG text and the player are
        // filled before they are read; SampleData.launch does the same in one call.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n== PlayStreamEPGActivity ==\nCategory: " + screen.catNameText.getText() + "\nChannels:\n");
        ListAdapter channels = screen.channelListView.getAdapter();
        for (int i = 0; i < channels.getCount(); i++) {
            // Each adapter item is read as a map with "num" and "name" keys; the cast throws if
            // the adapter holds anything else.
            Map<?, ?> channel = (Map<?, ?>) channels.getItem(i);
            out.append("  ").append(channel.get("num")).append(". ").append(channel.get("name")).append('\n');
        }
        out.append("EPG: ").append(screen.epgChannelText.getText()).append(" | ").append(screen.epgTitleText.getText())
                .append(" | ").append(screen.epgTimeText.getText()).append("\n  ").append(screen.programDescText.getText()).append('\n');
        for (Map<String, String> program : screen.epgItems) {
            out.append("  ").append(program.get("start")).append(" - ").append(program.get("end")).append("  ")
                    .append(program.get("title")).append('\n');
        }
        // A is the player's volume, clamped to 0 through 1 by j0. isPlaying is true only while
        // playWhenReady is set and the state is 3.
        out.append("Player: ").append(screen.simplePlayer.mediaSource.a.c.a).append(" as ")
                .append(screen.simplePlayer.mediaSource.getClass().getSimpleName()).append(", state ")
                .append(screen.simplePlayer.getPlaybackState()).append(screen.simplePlayer.isPlaying() ? " playing" : " not playing")
                .append(", volume ").append(screen.simplePlayer.A).append('\n');
        System.out.println(out);
    }
}
