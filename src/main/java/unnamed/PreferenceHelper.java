/*
 * All methods are static and share one SharedPreferences, a private-mode file named after the
 * app's package; the put methods write with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper: the app's stored settings under ConstantValues' keys. The Application class
 * hands it the context with init(context) before any screen reads it.
 */
public class PreferenceHelper {
    /**
     * Null until init runs, so any get or put before that throws NullPointerException.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background. A read
        // right after therefore already sees the new value, such as StartActivity's read after
        // RemoteConfigFetchListener writes.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
