// Stand-in for ExoPlayer's TrackGroupArray.
package e5;

public final class s0 {
    public final int a;
    final r0[] groups;

    public s0(r0... groups) {
        a = groups.length;
        this.groups = groups;
    }

    public r0 b(int index) {
        return groups[index];
    }
}
