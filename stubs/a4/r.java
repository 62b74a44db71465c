// Stand-in for the ExoPlayer interface and its Builder.
package a4;

import android.content.Context;

public interface r extends u1 {
    final class b {
        m renderersFactory;
        e5.i mediaSourceFactory;
        y5.c_2 trackSelector;

        public b(Context context) {}

        public b d(m factory) {
            renderersFactory = factory;
            return this;
        }

        public b c(e5.i factory) {
            mediaSourceFactory = factory;
            return this;
        }

        public b e(y5.c_2 selector) {
            trackSelector = selector;
            return this;
        }

        public b b(k loadControl) {
            return this;
        }

        public r a() {
            return new d2(this);
        }
    }
}
