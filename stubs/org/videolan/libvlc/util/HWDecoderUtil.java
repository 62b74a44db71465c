// Stand-in for LibVLC's HWDecoderUtil, a device query: this host reports the AudioTrack output.
package org.videolan.libvlc.util;

public final class HWDecoderUtil {
    public enum AudioOutput { OPENSLES, AUDIOTRACK }

    public static AudioOutput getAudioOutputFromDevice() {
        return AudioOutput.AUDIOTRACK;
    }
}
