package w3;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Hands the activity'AdsLoaderProvider ads loader out for an ad item'AdsLoaderProvider ads configuration. */
public final class AdsLoaderProvider implements f5.c.a {
    final PlayStreamEPGActivity activity;

    public AdsLoaderProvider(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public f5.c a(a4.e1.b adsConfiguration) {
        return activity.adsLoader;
    }
}
