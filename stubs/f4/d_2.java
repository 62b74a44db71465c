// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider; the streams here carry no DRM.
package f4;

import a4.e1;

public final class d_2 {
    public b a(e1 item) {
        return new b();
    }

    /** DrmSessionManager. */
    public static final class b {}
}
