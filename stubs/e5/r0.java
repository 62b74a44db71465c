// Stand-in for ExoPlayer's TrackGroup: the labels of its tracks.
package e5;

public final class r0 {
    public final int a;
    final String[] labels;

    public r0(String... labels) {
        a = labels.length;
        this.labels = labels;
    }

    public String b(int index) {
        return labels[index];
    }
}
