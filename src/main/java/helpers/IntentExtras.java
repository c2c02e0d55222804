/*
 * Wraps a single Serializable in its own Bundle before attaching it. The receiver must first read
 * the bundle under bundleKey and then the value under key.
 */
package helpers;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class IntentExtras {

    /** Puts value under key in a bundle, and the bundle into the intent under bundleKey. */
    public static void putInBundle(String key, Serializable value, Intent intent, String bundleKey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        intent.putExtra(bundleKey, bundle);
    }
}
