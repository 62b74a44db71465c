// Stand-in for ExoPlayer's DefaultRenderersFactory: builds a video, an audio and a text renderer.
package a4;

import android.content.Context;

public class m {
    public boolean d;
    public int c;

    public m(Context context) {}

    f2[] a() {
        return new f2[] {new f2(2), new f2(1), new f2(3)};
    }
}
