package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SampleData.seed();
    }

    @Test
    public void launchShowsCategoryAndPlays() {
        PlayStreamEPGActivity activity = Robolectric.buildActivity(PlayStreamEPGActivity.class, SampleData.liveIntent(0, "News One", "101")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.channelListView.getAdapter().getCount());
        assertEquals("News", activity.catNameText.getText().toString());
        System.out.println(activity.epgTitleText.getText() + " | " + activity.programDescText.getText());
    }
}
