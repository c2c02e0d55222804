/*
 * Reads the language code saved under "language_key" in the default preferences. It sets that code
 * as the JVM default Locale and on the given context's resources. App and BaseActivity each call
 * applyStoredLanguage because each context has its own resources.
 */
package helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /** Makes language the default locale and applies it to the context's resources. */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copying the current configuration keeps every setting except the locale.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Applies the language stored by the Languages screen, if one is stored. */
    public static void applyStoredLanguage(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", null);
        if (language != null) setLocale(context, language);
    }
}
