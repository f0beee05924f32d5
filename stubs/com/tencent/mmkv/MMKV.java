// Stand-in for Tencent's com.tencent.mmkv.MMKV, whose native library cannot load on the JVM: a
// key-value store over SharedPreferences keeping the members this app calls, under the short names
// its callers use (the app was built against a minified MMKV).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private final SharedPreferences prefs;

    public MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static Context appContext;

    /** MMKV.initialize(context): keeps the application context for defaultMMKV(). */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** MMKV.defaultMMKV(): the default store; needs initialize(context) first, as MMKV does. */
    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // Values live in the SharedPreferences file "mmkv.default", not under the directory
        // initialize returns, so data real MMKV wrote is never read here.
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    /** getString(key, defValue), from SharedPreferences, which MMKV implements */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** getInt(key, defValue), from SharedPreferences, which MMKV implements */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /** decodeFloat(key) */
    public float c(String key) {
        return prefs.getFloat(key, 0f);
    }

    /** decodeBool(key, defaultValue) */
    public boolean b(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** decodeString(key) */
    public String f(String key) {
        return prefs.getString(key, null);
    }

    /** decodeString(key, defaultValue) */
    public String g(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** decodeInt(key, defaultValue), the default first */
    public int d(int defaultValue, String key) {
        return prefs.getInt(key, defaultValue);
    }

    /** decodeLong(key, defaultValue) */
    public long e(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /** encode(key, String) */
    public boolean l(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** encode(key, float) */
    public boolean j(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** encode(key, int), the value first */
    public boolean i(int value, String key) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** encode(key, boolean) */
    public boolean m(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    /** encode(key, long) */
    public boolean k(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** removeValueForKey(key) */
    public void p(String key) {
        prefs.edit().remove(key).commit();
    }
}
