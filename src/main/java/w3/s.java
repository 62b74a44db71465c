package w3;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Hands the activity's ads loader out for an ad item's ads configuration. */
public final class s implements f5.c.a {
    final PlayStreamEPGActivity activity;

    public s(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public f5.c a(a4.e1.b adsConfiguration) {
        return activity.adsLoader;
    }
}
