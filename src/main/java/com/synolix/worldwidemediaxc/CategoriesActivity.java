/*
 * Activity that carries a process-wide static reloadRequired flag, which starts as false.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;

public class CategoriesActivity extends Activity {
    public static boolean reloadRequired = false;
}
