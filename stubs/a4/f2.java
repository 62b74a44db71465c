// Stand-in for an ExoPlayer renderer: only its track type (1 audio, 2 video, 3 text).
package a4;

public final class f2 {
    final int type;

    f2(int type) {
        this.type = type;
    }

    public int w() {
        return type;
    }
}
