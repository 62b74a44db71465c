/*
 * Static holder for the app's one PreferenceStore; get returns null until App.onCreate calls set.
 */
package store;

import prefs.PreferenceStore;

public class PrefsProvider {
    private static PreferenceStore store;

    public static PreferenceStore get() {
        return store;
    }

    public static void set(PreferenceStore value) {
        store = value;
    }
}
