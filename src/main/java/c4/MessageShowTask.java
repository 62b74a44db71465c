/*
 * Runnable that shows a message from an Intent: the "message" extra goes into the activity's
 * dialogMessage field, then the message dialog opens with the "command" extra.
 */
package c4;

import android.content.Intent;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/** Shows a received message, with its command, in the message dialog. */
public final class MessageShowTask implements Runnable {
    final PlayStreamEPGActivity activity;
    final Intent intent;

    public MessageShowTask(PlayStreamEPGActivity activity, Intent intent, int which) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Set before showMessageDialog is called, because that call receives only the command; the
        // text must already be on the activity.
        activity.dialogMessage = intent.getStringExtra("message");
        PlayStreamEPGActivity.showMessageDialog(activity, intent.getStringExtra("command"));
    }
}
