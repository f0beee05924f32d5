/*
 * Keeps all cached values in memory in one concurrent map, keyed by string, with boxed values of
 * mixed types. Each getter checks the stored object's type and returns the caller's default or a
 * fixed zero when the type does not match. Every put treats null as removal and otherwise
 * overwrites. Nothing is persisted, so contents last only as long as this instance.
 */
package app.config2;

import app.ads.util.Checks;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryCacheStore implements CacheStore {
    
    /**
     * ConcurrentHashMap rejects null values, which is why each put turns a null into a remove
     * instead of storing it.
     */
    public final ConcurrentHashMap values = new ConcurrentHashMap();

    @Override
    public final float getFloat(String key) {
        Checks.checkParameterNotNull(key, "key");
        // Passing a boxed default to getOrDefault and then re-checking the type keeps one code
        // path for both the missing case and the wrong-type case.
        Object orDefault = this.values.getOrDefault(key, Float.valueOf(0.0f));

        // The type must match exactly: after putLong("a", 5L), getFloat("a") returns 0.0f, not
        // 5.0f.
        return orDefault instanceof Float ? ((Number) orDefault).floatValue() : 0.0f;
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        Checks.checkParameterNotNull(key, "key");
        Object orDefault = this.values.getOrDefault(key, Boolean.valueOf(defaultValue));

        // A key holding a non-Boolean, such as a String, yields the caller's default.
        return orDefault instanceof Boolean ? ((Boolean) orDefault).booleanValue() : defaultValue;
    }

    @Override 
    public final boolean putString(String key, String value) {
        Checks.checkParameterNotNull(key, "key");
        if (value == null) {
            remove(key);
        } else {
            this.values.put(key, value);
        }
        // Puts report true even when they only remove a key.
        return true;
    }

    @Override
    public final String getString(String key) {
        Checks.checkParameterNotNull(key, "key");
        Object obj = this.values.get(key);
        // Missing keys and keys holding non-String values both yield null.
        return obj instanceof String ? (String) obj : null;
    }

    @Override
    public final int getInt(int defaultValue, String key) {
        Checks.checkParameterNotNull(key, "key");
        Object orDefault = this.values.getOrDefault(key, Integer.valueOf(defaultValue));

        // After putLong("n", 7L), getInt(3, "n") returns 3, because a Long is not an Integer.
        return orDefault instanceof Integer ? ((Number) orDefault).intValue() : defaultValue;
    }

    @Override
    public final boolean putFloat(String key, Float value) {
        Checks.checkParameterNotNull(key, "key");
        if (value == null) {
            remove(key);
        } else {
            this.values.put(key, value);
        }
        return true;
    }

    @Override
    public final String getStringOrDefault(String key, String defaultValue) {
        Checks.checkParameterNotNull(key, "key");
        Checks.checkParameterNotNull(defaultValue, "defaultValue");
        Object orDefault = this.values.getOrDefault(key, defaultValue);

        // Unlike getString, this never returns null, since defaultValue is itself checked
        // non-null.
        return orDefault instanceof String ? (String) orDefault : defaultValue;
    }

    @Override
    public final boolean putInt(String key, Integer value) {
        Checks.checkParameterNotNull(key, "key");
        if (value == null) {
            remove(key);
        } else {
            this.values.put(key, value);
        }
        return true;
    }

    @Override
    public final boolean putBoolean(String key, Boolean value) {
        Checks.checkParameterNotNull(key, "key");
        if (value == null) {
            remove(key);
        } else {
            this.values.put(key, value);
        }
        return true;
    }

    @Override 
    public final boolean putLong(String key, Long value) {
        Checks.checkParameterNotNull(key, "key");
        if (value == null) {
            remove(key);
        } else {
            this.values.put(key, value);
        }
        return true;
    }

    /**
     * Also reached by every put given a null value; removing an absent key does nothing.
     */
    public final void remove(String key) {
        Checks.checkParameterNotNull(key, "key");
        this.values.remove(key);
    }

    @Override
    public final long getLong(String key) {
        Checks.checkParameterNotNull(key, "key");
        Object orDefault = this.values.getOrDefault(key, 0L);

        // Only a stored Long counts; an Integer 5 under this key reads as 0L.
        return orDefault instanceof Long ? ((Number) orDefault).longValue() : 0L;
    }
}
