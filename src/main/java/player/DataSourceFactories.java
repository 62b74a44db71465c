package player;

import android.content.Context;

/** Builds the data source factories that the players read streams through. */
public final class DataSourceFactories {
    /** An HTTP data source factory whose requests send the given user agent. */
    public static a6.j.a build(Context context, String userAgent) {
        return new a6.s.a().c(userAgent);
    }
}
