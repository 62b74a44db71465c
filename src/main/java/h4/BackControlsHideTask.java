package h4;

import androidx.appcompat.widget.ControlsHideTask;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** After btn_back on live TV: hides the media control row as the controls timer does. */
public final class BackControlsHideTask extends ControlsHideTask {
    public BackControlsHideTask(PlayStreamEPGActivity activity, int which) {
        super(activity, which);
    }
}
