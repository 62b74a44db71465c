// Stand-in for ExoPlayer's SmoothStreaming media source and its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import a4.e1;
import e5.v_2;

public final class SsMediaSource extends v_2 {
    SsMediaSource(e1 item, a6.j.a factory) {
        super(item, factory);
    }

    public static final class Factory {
        final a6.j.a factory;

        public Factory(a6.j.a factory) {
            this.factory = factory;
        }

        /**
         * Skips the real factory's check that the item has local playback properties.
         */
        public v_2 i(e1 item) {
            return new SsMediaSource(item, factory);
        }
    }
}
