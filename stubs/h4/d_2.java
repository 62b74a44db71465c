// Stand-in for the IMA ads loader's configuration.
package h4;

public final class d_2 {
    public static final class a {
        public a(long adPreloadTimeoutMs, int vastLoadTimeoutMs, int mediaLoadTimeoutMs, boolean focusSkipButtonWhenAvailable,
                 boolean playAdBeforeStartPosition, int mediaBitrate) {}
    }
}
