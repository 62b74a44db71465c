// Stand-in for the IMA ads loader, an ad service that is not rebuilt: it keeps the player and the ad tag it
// is handed, and fetches and shows no ads.
package h4;

import android.content.Context;
import android.net.Uri;

import a4.u1;

public final class c_2 implements f5.c {
    public u1 j;
    public boolean i;
    public Uri adTag;
    public boolean released;

    public c_2(Context context, d_2.a configuration, a builder) {}

    @Override
    public void a(Uri tag) {
        adTag = tag;
    }

    public void f() {
        released = true;
    }

    public static final class a {}
}
