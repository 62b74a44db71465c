/*
 * Application entry point that installs one shared PreferenceStore before any activity starts, so
 * PrefsProvider.get() returns it throughout the app.
 */
package com.synolix.worldwidemediaxc;

import android.app.Application;

import prefs.PreferenceStore;
import store.PrefsProvider;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PrefsProvider.set(new PreferenceStore(this));
    }
}
