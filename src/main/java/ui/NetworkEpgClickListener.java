package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** A click on a row of the network EPG list, handled as on the local list. */
public final class NetworkEpgClickListener extends LocalEpgClickListener {
    public NetworkEpgClickListener(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
