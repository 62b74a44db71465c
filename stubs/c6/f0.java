// Stand-in for ExoPlayer's Util: the stream type inferred from a file name.
package c6;

import java.util.Locale;

public final class f0 {
    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 4 any other stream. */
    public static int H(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".mpd")) {
            return 0;
        }
        if (name.endsWith(".m3u8")) {
            return 2;
        }
        return name.matches(".*\\.isml?") ? 1 : 4;
    }
}
