package ui;

import android.app.Dialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** From Start of the resume dialog: closes it and plays from the beginning. */
public final class t0 implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final Dialog dialog;

    public t0(PlayStreamEPGActivity activity, Dialog dialog, int which) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        s0.playFrom(activity, dialog, 0L);
    }
}
