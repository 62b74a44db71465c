package h4;

import androidx.appcompat.widget.i1;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** After btn_back on live TV: hides the media control row as the controls timer does. */
public final class a extends i1 {
    public a(PlayStreamEPGActivity activity, int which) {
        super(activity, which);
    }
}
