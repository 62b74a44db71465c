// Stand-in for ExoPlayer's AdsLoader and its Provider.
package f5;

import android.net.Uri;

public interface c {
    void a(Uri adTag);

    interface a {
        c a(a4.e1.b adsConfiguration);
    }
}
