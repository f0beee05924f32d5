/*
 * Holds a cache map and an atomic reference per instance, plus one shared LoadPath built when the
 * class loads.
 */
package app.ad.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

public final class  TypeRegistry {
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
    /**
     * Every class slot is Object, the single DecodePath has an empty decoder list, and
     * UnitTranscoder passes the decoded resource through unchanged.
     */
    public static final LoadPath defaultInstance = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
}
