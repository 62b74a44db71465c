package ui;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.Map;

/** A click on a row of the local EPG list shows that programme's title and description. */
public class LocalEpgClickListener implements AdapterView.OnItemClickListener {
    final PlayStreamEPGActivity activity;

    public LocalEpgClickListener(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's programme comes from the list shown: epgItems is emptied while a network load is pending.
        Map<?, ?> program = (Map<?, ?>) parent.getItemAtPosition(position);
        activity.showInfoDialog(program.get("title") + "\n\n" + program.get("description"));
    }
}
