// Stand-in for Glide's RequestBuilder: loads the image at the URL into the view off the main thread; until
// then, and when it cannot be loaded, the view shows the drawable given to g.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class j extends d3.a<j> {
    final String url;

    j(String url) {
        this.url = url;
    }

    public void C(ImageView view) {
        view.setImageResource(g);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException ignored) {
            }
        }).start();
    }
}
