// Stand-in for ExoPlayer's DefaultTrackSelector.Parameters.
package y5;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c$c {
    public final Map<Integer, int[]> overrides;
    public final Set<Integer> disabled;

    public c$c(c_2.d_2 builder) {
        overrides = new HashMap<>(builder.overrides);
        disabled = new HashSet<>(builder.disabled);
    }

    /** A builder that starts from these parameters. */
    public c_2.d_2 a() {
        return new c_2.d_2(this);
    }
}
