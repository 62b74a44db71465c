// Stand-in for ExoPlayer's StyledPlayerView: a frame that keeps its player, resize mode and controller switch.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a4.u1;

public class StyledPlayerView extends FrameLayout {
    public u1 player;
    public int resizeMode;
    public boolean useController = true;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(u1 value) {
        player = value;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    public void setUseController(boolean use) {
        useController = use;
    }
}
