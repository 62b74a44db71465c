/*
 * Closes the dialog it was built with when OK is clicked; no other state changes.
 */
package ui;

import android.app.Dialog;
import android.view.View;

/** OK of the information dialog: closes it. */
public final class InfoDialogOkListener implements View.OnClickListener {
    final Dialog dialog;

    public InfoDialogOkListener(Dialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
