package ui;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** A click on a row of the network EPG list, handled as on the local list. */
public final class f4_2 extends e4_2 {
    public f4_2(PlayStreamEPGActivity activity) {
        super(activity);
    }
}
