package com.synolix.worldwidemediaxc;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.synolix.worldwidemediaxc.util.Config;

import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What a user does to the screen, and the launches and stored values the tests look at. */
final class UserActions {
    private UserActions() {}

    static PlayStreamEPGActivity launchNewsOne() {
        return SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
    }

    static PlayStreamEPGActivity launchMovie() {
        SampleData.store().putString("ORT_WHICH_CAT", "VOD");
        return SampleData.launch(SampleData.movieIntent("501"));
    }

    /** Releases a key on the screen, then runs what that posted. */
    static void key(PlayStreamEPGActivity activity, int code) {
        activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        SampleData.idle();
    }

    /** Taps the player, then lets the tap be confirmed and the slide finish. */
    static void tap(PlayStreamEPGActivity activity) {
        long t = SystemClock.uptimeMillis();
        activity.topLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.topLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1000);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).getString(key, null);
    }
}
