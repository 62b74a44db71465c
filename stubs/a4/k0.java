// Stand-in for ExoPlayer's player internals: its renderers and the looper it is used on.
package a4;

import android.os.Looper;

public final class k0 {
    public final f2[] d;
    public final Looper p;

    k0(f2[] renderers, Looper looper) {
        d = renderers;
        p = looper;
    }
}
