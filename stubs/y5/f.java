// Stand-in for ExoPlayer's MappingTrackSelector: the mapped track info of the current tracks.
package y5;

public abstract class f {
    public a c;

    /** MappedTrackInfo: the renderer count and each renderer's track groups. */
    public static final class a {
        public final int a;
        public final e5.s0[] c;

        public a(e5.s0[] rendererTrackGroups) {
            a = rendererTrackGroups.length;
            c = rendererTrackGroups;
        }
    }
}
