/*
 * Typed key-value storage shared by the cache delegates. Getters take or assume a default for
 * missing keys. Puts return a boolean result and accept boxed values, so a null can be passed.
 */
package app.config2;

public interface CacheStore {
    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key);

    /**
     * The argument order is default first, then key, unlike getBoolean and getStringOrDefault;
     * callers must keep this order.
     */
    int getInt(int defaultValue, String key);

    long getLong(String key);

    String getString(String key);

    String getStringOrDefault(String key, String defaultValue);

    boolean putBoolean(String key, Boolean value);

    boolean putFloat(String key, Float value);

    boolean putInt(String key, Integer value);

    boolean putLong(String key, Long value);

    boolean putString(String key, String value);
}
