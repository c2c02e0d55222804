/*
 * Opens the FirstRunPrefs file once and keeps a single editor from it. Changes made through that
 * editor take effect only after the caller commits or applies them.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-run flags (IsFirstTimeLaunch, IsFirstTimeLaunchInstructionScreen,
 * IsFirstTimeLaunchConcent, KEY_PREF_LANGUAGE_SELECTED), all in one preferences file. The screens
 * clear them through {@link #editor}.
 */
public class LifecycleHelper {
    public static final String PREF_NAME = "FirstRunPrefs";

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public LifecycleHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** True until the instruction screen clears IsFirstTimeLaunch. */
    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean("IsFirstTimeLaunch", true);
    }

    public boolean shouldShowInstructions() {
        // The default is true, so a fresh install shows the instructions until this flag is stored
        // as false.
        return preferences.getBoolean("IsFirstTimeLaunchInstructionScreen", true);
    }
}
