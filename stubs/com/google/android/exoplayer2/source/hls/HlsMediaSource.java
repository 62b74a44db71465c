// Stand-in for ExoPlayer's HLS media source and its Factory.
package com.google.android.exoplayer2.source.hls;

import a4.e1;
import e5.v_2;

public final class HlsMediaSource extends v_2 {
    HlsMediaSource(e1 item, a6.j.a factory) {
        super(item, factory);
    }

    public static final class Factory {
        final a6.j.a factory;
        public boolean i;
        public j5.d_2 b;

        public Factory(a6.j.a factory) {
            this.factory = factory;
        }

        /**
         * Skips the real factory's check that the item has local playback properties.
         */
        public v_2 i(e1 item) {
            return new HlsMediaSource(item, factory);
        }
    }
}
