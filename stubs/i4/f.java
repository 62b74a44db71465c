// Stand-in for ExoPlayer's DefaultExtractorsFactory: keeps its settings.
package i4;

public final class f {
    boolean constantBitrateSeeking;
    int tsFlags;

    public f b() {
        constantBitrateSeeking = true;
        return this;
    }

    public f c(int flags) {
        tsFlags = flags;
        return this;
    }
}
