/*
 * Gives the audio button the shared focus behavior of ControlFocusListener, bound to the playback
 * activity.
 */
package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Focus listener of btn_p_audio. */
public final class AudioFocusListener extends ControlFocusListener {
    public AudioFocusListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
