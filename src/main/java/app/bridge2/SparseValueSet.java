/*
 * Serves typed reads of integer-keyed values kept in a SparseArray, and passes a read on to a
 * second ValueSet when the key has no entry of its own. The scalar and object getters work the
 * same way. They look the key up locally and pass the whole request, with the caller's default, to
 * the fallback when nothing is stored. Otherwise they unwrap a ValueGetter by calling get() and
 * return the value only if it has the requested type, else the default. keys() and size() share
 * cachedSize, which keys() overwrites each time it runs.
 */
package app.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

// Keys missing from the own values are looked up in the fallback set.
public final class SparseValueSet implements ValueSet {

    public final SparseArray values;
    public final ValueSet fallback;
    /**
     * -1 means not counted yet; size() calls keys() only while this is negative.
     */
    public int cachedSize = -1;

    @Override
    public boolean containsKey(int key) {
        // indexOfKey is negative for an absent key, and only then is the fallback asked, so a
        // local entry always wins.
        int i = values.indexOfKey(key);
        if (i < 0 && fallback != null) {
            return fallback.containsKey(key);
        }
        return i >= 0;
    }

    @Override
    public int intValue(int key, int folt) {
        Object obj = values.get(key);
        // Only a missing entry goes to the fallback; a stored value of another type falls through
        // and yields folt. Example: key 4 holding 7L gives intValue(4, 3) == 3, even if the
        // fallback has an int for 4.
        if (obj == null && fallback != null) {
            return fallback.intValue(key, folt);
        }
        // The ValueGetter is resolved on each read, and its result then goes through the same type
        // check.
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        return obj instanceof Integer ? (int) obj : folt;
    }

    @Override
    public int intValue(int key) {
        return this.intValue(key, 0);
    }

    @Override
    public String stringValue(int key, String folt) {
        Object obj = values.get(key);
        if (obj == null && fallback != null) {
            return fallback.stringValue(key, folt);
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        return obj instanceof String ? obj.toString() : folt;
    }

    @Override
    public String stringValue(int key) {
        return this.stringValue(key, null);
    }

    @Override
    public double doubleValue(int key) {
        Object obj = values.get(key);
        if (obj == null && fallback != null) {
            return fallback.doubleValue(key);
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        // Has no default parameter; a missing or non-Double value gives 0.0.
        return obj instanceof Double ? (double) obj : 0.0d;
    }

    @Override
    public long longValue(int key, long folt) {
        Object obj = values.get(key);
        if (obj == null && fallback != null) {
            return fallback.longValue(key, folt);
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        // Matches only a boxed Long, so an Integer stored through putInt is not widened and this
        // returns folt.
        return obj instanceof Long ? (long) obj : folt;
    }

    @Override
    public long longValue(int key) {
        return this.longValue(key, 0L);
    }

    @Override
    public float floatValue(int key, float folt) {
        Object obj = values.get(key);
        if (obj == null && fallback != null) {
            return fallback.floatValue(key, folt);
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        return obj instanceof Float ? (float) obj : folt;
    }

    @Override
    public float floatValue(int key) {
        return this.floatValue(key, 0);
    }

    @Override
    public boolean booleanValue(int key, boolean folt) {
        Object obj = values.get(key);
        if (obj == null && fallback != null) {
            return fallback.booleanValue(key, folt);
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        return obj instanceof Boolean ? (boolean) obj : folt;
    }

    @Override
    public boolean booleanValue(int key) {
        return this.booleanValue(key, false);
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object obj = values.get(key);
        if (obj == null) {
            return fallback != null ? fallback.objectValue(key, type) : null;
        }
        if (obj instanceof ValueGetter) {
            ValueGetter gter = (ValueGetter) obj;
            obj = gter.get();
        }
        // isInstance also accepts subclasses and implementations of type, unlike the exact boxed
        // checks of the scalar getters; a value that does not match gives null.
        return type.isInstance(obj) ? (T) obj : null;
    }

    @Override
    public <T> T[] arrayValue(int key, Class<T> clz) {
        Object obj = values.get(key);
        if (obj == null) {
            return fallback != null ? fallback.arrayValue(key, clz) : null;
        }
        Class<?> classType = obj.getClass();
        // No ValueGetter is unwrapped here. The stored object must itself be an array whose
        // component type is clz or a subtype, e.g. a String[] read with Object.class.
        return classType.isArray() && clz.isAssignableFrom(classType.getComponentType()) ? (T[]) obj : null;
    }

    @Override
    public Set keys() {
        int size = values.size();
        Set<Integer> keyArray = new HashSet<>();
        for (int i = 0; i < size; i++) {
            keyArray.add(values.keyAt(i));
        }
        if (fallback != null) {
            // A key present both locally and in the fallback is counted once: own keys {1,2} plus
            // fallback keys {2,3} give a size of 3.
            keyArray.addAll(fallback.keys());
        }
        cachedSize = keyArray.size();
        return keyArray;
    }

    @Override
    public int size() {
        if (cachedSize < 0) {
            keys();
        }
        return cachedSize;
    }

    @Override
    public boolean isEmpty() {
        return size() <= 0;
    }

    public SparseValueSet(SparseArray sparseArray, ValueSet valueSet) {
        this.values = sparseArray;
        this.fallback = valueSet;
    }
}
