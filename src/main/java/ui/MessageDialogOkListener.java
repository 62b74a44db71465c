package ui;

import android.app.Dialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** OK of the message dialog: closes it; for a programme reminder it also opens the reminder's channel. */
public final class MessageDialogOkListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final Dialog dialog;
    final String command;

    public MessageDialogOkListener(PlayStreamEPGActivity activity, Dialog dialog, String command) {
        this.activity = activity;
        this.dialog = dialog;
        this.command = command;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if ("program".equals(command)) {
            activity.new ReminderLaunchTask().execute();
        }
    }
}
