// Stand-in for the GroMore bridge protocol (com.bykv.vk.openvk.api.proto), which cannot be had here:
// only the members this app calls or implements, written from its callers.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    boolean containsKey(int key);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    double doubleValue(int key);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    Set keys();

    int size();

    boolean isEmpty();

    /** A stored value computed when it is read. */
    interface ValueGetter<T> {
        T get();
    }
}
