// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory.
package y5;

public final class a {
    public static final class b {}
}
