/*
 * Builds an Intent with the given action and one string extra, key mapped to value.
 */
package app.listeners;

import android.content.Intent;

public final class IntentFactory {
   public static Intent buildBroadcastIntent(String action, String key, String value) {
      Intent intent = new Intent(action);
      intent.putExtra(key, value);
      return intent;
   }
}
