/*
 * Checks two secure settings in turn. The global accessibility switch must be 1, and then the
 * colon-separated list of enabled services must contain this app's WorkerService.
 * openAccessibilitySettings only opens the system screen; the user has to switch the service on
 * there.
 */
package helpers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;

/** Whether this app's accessibility service is switched on, and the way to the setting. */
public class AccessibilityHelper {

    public static boolean isAccessibilityEnabled(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, WorkerService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        for (String name : splitter) {
            // Each entry is parsed into a ComponentName before the comparison, so short and full
            // class-name forms match alike. An entry that cannot be parsed gives null and never
            // matches.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    public static void openAccessibilitySettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
