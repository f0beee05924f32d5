package app.ad.registry;

import androidx.collection.ArrayMap;

import b2.e;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import r1.h0_2;
import r1.n_2;

public final class  TypeRegistry {
    /**
     * Per-instance lookup cache; ArrayMap is not synchronized, so concurrent writers must
     * coordinate outside this class.
     */
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
    /**
     * Shared fallback built once at class load; every type slot is Object.class, so it matches no
     * specific resource type.
     */
    public static final h0_2 defaultInstance = new h0_2(Object.class, Object.class, Object.class, Collections.singletonList(new n_2(Object.class, Object.class, Object.class, Collections.emptyList(), new e(), null)), null);
}
