/*
 * Activity that carries a process-wide static sortMode string, which starts as "default".
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;

public class ChannelListActivity extends Activity {
    public static String sortMode = "default";
}
