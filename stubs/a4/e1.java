// Stand-in for ExoPlayer's MediaItem, its Builder and its ads configuration.
package a4;

import android.net.Uri;

public final class e1 {
    /** Local configuration: the URI and the ads configuration. */
    public final g c;

    e1(g configuration) {
        c = configuration;
    }

    public static e1 c(Uri uri) {
        c_2 builder = new c_2();
        builder.b = uri;
        return builder.a();
    }

    public static final class c_2 {
        public Uri b;
        public b i;

        /**
         * This always builds a local configuration, even when no URI is set, whereas ExoPlayer's
         * Builder leaves it null in that case.
         */
        public e1 a() {
            return new e1(new g(b, i));
        }
    }

    public static final class b {
        public final Uri a;
        public final Object b;

        public b(a builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a {
            public final Uri a;
            public Object b;

            public a(Uri adTagUri) {
                a = adTagUri;
            }
        }
    }

    public static final class g {
        public final Uri a;
        public final b c;

        g(Uri uri, b ads) {
            a = uri;
            c = ads;
        }
    }
}
