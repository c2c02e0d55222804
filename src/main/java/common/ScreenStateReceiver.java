/*
 * Logs screen-off and screen-on broadcasts under the tag ScreenStateReceiver and ignores every
 * other action.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Registered by the screens while they are resumed; notes when the screen turns on or off. */
public class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing the constant against getAction also copes with an intent that has no action,
        // which matches neither branch.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Log.d("ScreenStateReceiver", "Screen off");
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Log.d("ScreenStateReceiver", "Screen on");
        }
    }
}
