// Stand-in for LibVLC's Media: keeps its URI, options and hardware decoding switch.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;

public class Media {
    public final Uri uri;
    public final ArrayList<String> options = new ArrayList<>();
    public boolean hwDecoderEnabled;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
    }
}
