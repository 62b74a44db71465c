package a9;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import z5.h;

/** btn_p_rewind: goes back 15 s and shows the new position. */
public final class i implements View.OnClickListener {
    final PlayStreamEPGActivity activity;

    public i(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rewind();
        h.showPosition(activity);
    }
}
