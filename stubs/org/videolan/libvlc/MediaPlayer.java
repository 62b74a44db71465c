// Stand-in for LibVLC's MediaPlayer, a renderer: it keeps what it is given, decodes nothing, and lets a run
// report what a stream would (buffering, an error, the end, a length).
package org.videolan.libvlc;

import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    public final LibVLC libVLC;
    public Media media;
    public EventListener listener;
    public String aspectRatio;
    public float scale;
    public int volume = 100;
    public long time;
    public long length = -1;
    public boolean playing;
    public boolean released;
    public final Vout vout = new Vout();

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setAudioDigitalOutputEnabled(boolean enabled) {}

    public void setMedia(Media value) {
        media = value;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener value) {
        listener = value;
    }

    public void setAspectRatio(String value) {
        aspectRatio = value;
    }

    public void setScale(float value) {
        scale = value;
    }

    public void play() {
        playing = true;
        report(Event.Playing);
    }

    public void pause() {
        playing = false;
        report(Event.Paused);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        released = true;
    }

    public int getVolume() {
        return volume;
    }

    public int setVolume(int value) {
        volume = value;
        return 0;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long value) {
        time = value;
    }

    public long getLength() {
        return length;
    }

    /** Tells the event listener of an event, as the stream would; the end and an error stop playback. */
    public void report(int type) {
        if (type == Event.EndReached || type == Event.EncounteredError) {
            playing = false;
        }
        if (listener != null) {
            listener.onEvent(new Event(type));
        }
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /** The video output: the view it draws on and its window size. */
    public static final class Vout implements IVLCVout {
        public SurfaceView view;
        public boolean attached;
        public int width;
        public int height;

        @Override
        public void setWindowSize(int w, int h) {
            width = w;
            height = h;
        }

        @Override
        public void setVideoView(SurfaceView surfaceView) {
            view = surfaceView;
        }

        @Override
        public void attachViews() {
            attached = true;
        }
    }
}
