// Stand-in for Glide: starts an image request for a context.
package com.bumptech.glide;

import android.content.Context;

public final class b {
    public static b e(Context context) {
        return new b();
    }

    public j n(String url) {
        return new j(url);
    }
}
