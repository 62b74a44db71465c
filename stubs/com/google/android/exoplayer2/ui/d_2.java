// Stand-in for ExoPlayer's player control view and its visibility listener.
package com.google.android.exoplayer2.ui;

public final class d_2 {
    public interface l {
        void s();
    }
}
