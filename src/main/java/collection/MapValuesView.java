/*
 * A values view over a map, working in one of two modes fixed by the constructor. Mode 0 wraps an
 * IndexedMap and iterates with IndexedMapIterator given argument 2. It reads size from the map's
 * count field and forwards clear, leaving contains, isEmpty and removals to AbstractCollection's
 * iterator-based defaults. Mode 1 wraps any Map, forwards contains, isEmpty, size and clear to it,
 * and iterates values through EntryValueIterator over entrySet. Its removals first try the
 * iterator-based default and fall back to removing by key if that throws
 * UnsupportedOperationException.
 */
package collection;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ads.util.Checks;

public final class MapValuesView extends AbstractCollection {
    /**
     * 0 when built through the IndexedMap constructor, 1 when built through the Map constructor;
     * every method branches on it.
     */
    public final int mode;
    public final Map source;

    public MapValuesView(IndexedMap map) {
        this.mode = 0;
        this.source = map;
    }

    public MapValuesView(Map map) {
        this.mode = 1;
        // A null map fails fast here with NullPointerException; the IndexedMap constructor makes
        // no such check.
        map.getClass();
        this.source = map;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((IndexedMap) this.source).clear();
                break;
            default:
                this.source.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                return this.source.containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode) {
            case 1:
                return this.source.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                IndexedMap indexedMap = (IndexedMap) this.source;
                indexedMap.getClass();
                return new IndexedMapIterator(indexedMap, 2);
            default:
                final Iterator it = this.source.entrySet().iterator();
                return new EntryValueIterator(it);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                // AbstractCollection.remove removes through the iterator. If that is unsupported,
                // the fallback removes the first entry whose value matches by Checks.objectsEqual,
                // by its key, so at most one entry goes even when several share the value.
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    Map map = this.source;
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (Checks.objectsEqual(obj, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                try {
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // The fallback gathers the keys of every entry whose value is in the
                    // collection and removes them through keySet. For example, {a=1, b=2, c=1}
                    // with collection [1] removes a and c and returns true.
                    HashSet hashSet = new HashSet();
                    Map map = this.source;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Gathers keys the same way as removeAll, then keySet().retainAll keeps only
                    // those keys. For example, {a=1, b=2} with collection [1] keeps a, drops b and
                    // returns true.
                    HashSet hashSet = new HashSet();
                    Map map = this.source;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((IndexedMap) this.source).count;
            default:
                return this.source.size();
        }
    }
}
