package ui;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.HashMap;

/** A click on a row of the local EPG list shows that programme's title and description. */
public class e4_2 implements AdapterView.OnItemClickListener {
    final PlayStreamEPGActivity activity;

    public e4_2(PlayStreamEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> program = activity.epgItems.get(position);
        activity.showInfoDialog(program.get("title") + "\n\n" + program.get("description"));
    }
}
