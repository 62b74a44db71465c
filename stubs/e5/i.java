// Stand-in for ExoPlayer's DefaultMediaSourceFactory: its ads loader provider and ad view.
package e5;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class i {
    public final a6.j.a a;
    public f5.c.a c;
    public StyledPlayerView d;

    public i(a6.j.a dataSourceFactory) {
        a = dataSourceFactory;
    }
}
