// Stand-in for ExoPlayer's DefaultTrackSelector: keeps the parameters it is given.
package y5;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class c_2 extends f {
    c$c parameters;

    /**
     * Ignores the selection factory, which the real selector uses for adaptive track choice.
     */
    public c_2(Context context, y5.a.b trackSelectionFactory) {
        parameters = new c$c(new d_2(context));
    }

    /**
     * Only stores the parameters, whereas the real selector also reselects tracks.
     */
    public void d(c$c value) {
        parameters = value;
    }

    public c$c f() {
        return parameters;
    }

    /** ParametersBuilder: track overrides ({group, track} per renderer) and disabled renderers. */
    public static final class d_2 {
        final Map<Integer, int[]> overrides = new HashMap<>();
        final Set<Integer> disabled = new HashSet<>();

        public d_2(Context context) {}

        d_2(c$c parameters) {
            overrides.putAll(parameters.overrides);
            disabled.addAll(parameters.disabled);
        }

        public d_2 g(int renderer, int group, int track) {
            overrides.put(renderer, new int[] {group, track});
            return this;
        }

        public d_2 h(int renderer, boolean rendererDisabled) {
            if (rendererDisabled) {
                disabled.add(renderer);
            } else {
                disabled.remove(renderer);
            }
            return this;
        }
    }
}
