/*
 * Collects integer-keyed values into a SparseArray, then wraps that array and an optional fallback
 * ValueSet in a SparseValueSet. build() hands over the builder's own array object, so later put
 * calls also show in sets already built. The class also holds one shared empty set and one shared
 * DefaultBridge.
 */
package app.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    public final SparseArray values;
    public ValueSet fallback;

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public static ValueSetBuilder withFallback(ValueSet valueSet) {
        return new ValueSetBuilder(new SparseArray(), valueSet);
    }

    /**
     * Each put stores a boxed value, and SparseArray.put replaces any earlier entry for the same
     * key.
     */
    public void putInt(int key, int value) {
        values.put(key, value);
    }

    public void putLong(int key, long value) {
        values.put(key, value);
    }

    public void putObject(int key, Object object) {
        values.put(key, object);
    }

    public void putString(int key, String value) {
        values.put(key, value);
    }

    public void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public SparseValueSet build() {
        return new SparseValueSet(this.values, this.fallback);
    }

    public static final SparseValueSet empty = ValueSetBuilder.withCapacity(0).build();
    public static final DefaultBridge bridge = new DefaultBridge();

    public ValueSetBuilder(SparseArray sparseArray) {
        this.values = sparseArray;
    }

    public ValueSetBuilder(SparseArray sparseArray, ValueSet valueSet) {
        this.values = sparseArray;
        this.fallback = valueSet;
    }
}
