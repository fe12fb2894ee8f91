package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper: the app's stored settings under ConstantValues' keys. The Application class
 * hands it the context with a(context) before any screen reads it.
 */
public class e {
    public static SharedPreferences b;

    public static void a(Context context) {
        b = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean g(String key) {
        return b.getBoolean(key, false);
    }

    public static boolean h(String key, boolean defaultValue) {
        return b.getBoolean(key, defaultValue);
    }

    public static SharedPreferences k() {
        return b;
    }

    public static String l(String key, String defaultValue) {
        return b.getString(key, defaultValue);
    }

    public static void C(String key, boolean value) {
        b.edit().putBoolean(key, value).apply();
    }

    public static void D(String key, String value) {
        b.edit().putString(key, value).apply();
    }
}
