package ui;

import android.app.Dialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** From Start of the resume dialog: closes it and plays from the beginning. */
public final class FromStartClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final Dialog dialog;

    public FromStartClickListener(PlayStreamEPGActivity activity, Dialog dialog, int which) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ResumeClickListener.playFrom(activity, dialog, 0L);
    }
}
