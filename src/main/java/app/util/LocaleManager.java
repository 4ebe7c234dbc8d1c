package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Locale;

public final class LocaleManager {

    // Load and apply the saved language
    public static void loadSavedLanguage(Context context) {

        // Get shared preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Retrieve the saved language preference
        String language = preferences.getString("language_key", "en");
        Log.e("LocaleManager", "getLanguagePref: " + language);

        // If the device language is Arabic, default to Arabic
        String currentLanguage = Locale.getDefault().getLanguage();
        // contains, not equals, so any language code containing "ar" takes this branch. A saved
        // language_key always wins; "ar" is only the fallback when nothing is saved.
        if (currentLanguage.contains("ar")) {
            String arabicLanguage = preferences.getString("language_key", "ar");
            applyLocale(context, arabicLanguage);
        } else {
            String defaultLanguage = preferences.getString("language_key", "en");
            applyLocale(context, defaultLanguage);
        }
    }

    // Apply the locale to the current context
    public static void applyLocale(Context context, String language) {

        // Set the default locale
        Locale local = new Locale(language);
        // This also changes the process-wide default locale, which later Locale.getDefault()
        // formatting uses.
        Locale.setDefault(local);

        // Update the configuration with the new locale
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(local);

        // Update the resources configuration
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
