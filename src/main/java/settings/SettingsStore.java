/*
 * Wraps the EDGEPREFS preferences file in static getters and setters keyed by string. It also has
 * an instance form that binds a Context for the "mode" and "state" keys. Each put opens its own
 * editor and applies it, so the write reaches disk later but getters see it straight away.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The edge light settings, kept in the SharedPreferences file "EDGEPREFS". Unset values read as
 * null, 0 and false.
 */
public class SettingsStore {
    public static final String PREFS_NAME = "EDGEPREFS";

    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        putInt("mode", mode, context);
    }

    public void setState(int state) {
        putInt("state", state, context);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike the other helpers, this one takes the Context first and the key second.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
