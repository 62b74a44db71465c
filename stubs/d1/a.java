// Stand-in for LocalBroadcastManager: hands registration on to the platform, so that a broadcast sent
// with the action reaches the receiver.
package d1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class a {
    final Context context;

    a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context.getApplicationContext());
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void d(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
