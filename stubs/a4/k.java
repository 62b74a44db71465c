// Stand-in for ExoPlayer's DefaultLoadControl, with its buffer bound check.
package a4;

public final class k {
    /**
     * Ignores every argument, unlike the real class, which uses them.
     */
    public k(a6.n allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs,
             int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {}

    public static void j(int value1, int value2, String name1, String name2) {
        if (value1 < value2) {
            throw new IllegalArgumentException(name1 + " cannot be less than " + name2);
        }
    }
}
