package ui;

import android.app.Dialog;
import android.view.View;

/** OK of the information dialog: closes it. */
public final class m4 implements View.OnClickListener {
    final Dialog dialog;

    public m4(Dialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
