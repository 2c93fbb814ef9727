/*
 * Static helpers that read and write strings in one private preferences file, named after the
 * package name plus "_preferences". Each call reopens that file through the given Context, so the
 * Context must not be null.
 */
package g.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps string values in the app's SharedPreferences.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static void putString(String key, String value, Context context) {
        // apply() writes to disk in the background, but getString sees the new value at once
        // through the shared in-memory copy.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reads the value stored under key, or defaultValue when there is none.
     */
    public static String getString(String key, Context context, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
