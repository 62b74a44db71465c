// Stand-in for ExoPlayer's SimpleExoPlayer, a renderer: it keeps what it is given, decodes nothing, and
// lets a run report what a stream would (a state, an error, a duration, tracks).
package a4;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class d2 extends a4.e implements r {
    public final k0 d;
    /** Volume, 0 to 1. */
    public float A = 1.0F;
    public final List<u1.d_2> listeners = new ArrayList<>();
    public e5.v_2 mediaSource;
    public List<e1> mediaItems = new ArrayList<>();
    public boolean playWhenReady;
    public boolean released;
    public int repeatMode;
    public long duration = -9223372036854775807L;
    int state = 1;
    long position;
    final e5.i mediaSourceFactory;
    final y5.c_2 trackSelector;

    d2(r.b builder) {
        d = new k0(builder.renderersFactory.a(), Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        mediaSourceFactory = builder.mediaSourceFactory;
        trackSelector = builder.trackSelector;
    }

    @Override
    public void s(boolean play) {
        playWhenReady = play;
    }

    @Override
    public void P(List<e1> items) {
        mediaItems = new ArrayList<>(items);
    }

    public void g0(e5.v_2 source) {
        mediaSource = source;
    }

    /** Readies the player; an item's ad tag goes to the ads loader its media source factory provides. */
    public void prepare() {
        for (e1 item : mediaItems) {
            if (item.c.c != null) {
                mediaSourceFactory.c.a(item.c.c).a(item.c.c.a);
            }
        }
        reportState(3);
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    public void k0() {
        state = 1;
    }

    public void d0() {
        released = true;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void j0(float volume) {
        A = Math.max(0.0F, Math.min(1.0F, volume));
    }

    public void x(u1.d_2 listener) {
        listeners.add(listener);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void m0() {
        if (Looper.myLooper() != d.p) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    @Override
    public void W(long positionMs) {
        position = positionMs;
    }

    /** Reports a playback state, as a stream would: 2 buffering, 3 ready, 4 ended. */
    public void reportState(int newState) {
        state = newState;
        for (u1.d_2 listener : new ArrayList<>(listeners)) {
            if (!released) {
                listener.y(newState);
            }
        }
    }

    /** Reports a playback error: first the error change, then the error, to every listener. */
    public void reportError(String message) {
        r1 error = new r1(message);
        state = 1;
        for (u1.d_2 listener : new ArrayList<>(listeners)) {
            if (!released) {
                listener.C(error);
            }
        }
        for (u1.d_2 listener : new ArrayList<>(listeners)) {
            if (!released) {
                listener.S(error);
            }
        }
    }

    /** Gives each renderer its tracks, as a stream would; they reach the track selector's mapped info. */
    public void reportTracks(e5.s0... perRenderer) {
        trackSelector.c = new y5.f.a(perRenderer);
    }
}
