// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.ValueSet;
import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Set;

/** Collects keyed values and builds a ValueSet over them. */
public final class MediationValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSetBuilder add(int key, int value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSetBuilder add(int key, long value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSetBuilder add(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSetBuilder add(int key, double value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSetBuilder add(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public boolean containsKey(int key) {
            return values.indexOfKey(key) >= 0;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).intValue() : defaultValue;
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).longValue() : defaultValue;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0f);
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
        }

        @Override
        public double doubleValue(int key) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).doubleValue() : 0d;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object v = values.get(key);
            return v instanceof Boolean ? (Boolean) v : defaultValue;
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object v = values.get(key);
            return v instanceof String ? (String) v : defaultValue;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object v = values.get(key);
            return type != null && type.isInstance(v) ? type.cast(v) : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T[] arrayValue(int key, Class<T> type) {
            Object v = values.get(key);
            if (v == null || !v.getClass().isArray() || type == null) {
                return null;
            }
            return type.isAssignableFrom(v.getClass().getComponentType()) ? (T[]) v
                    : (T[]) Array.newInstance(type, 0);
        }

        @Override
        public Set keys() {
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < values.size(); i++) {
                keys.add(values.keyAt(i));
            }
            return keys;
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public boolean isEmpty() {
            return values.size() == 0;
        }
    }
}
