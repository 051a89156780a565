/*
 * ArrayMap that keeps its hash code between hashCode calls and recomputes it only after a change.
 * Each overridden mutator zeroes hashCache before handing off to the superclass, and hashCode
 * treats zero as not yet computed.
 */
package app.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

// Caches the hash code; every mutation resets the cached value.
public final class CachedHashArrayMap extends ArrayMap {
    public int hashCache;

    @Override
    public void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is hashed again on every call, because 0 also means the cache
        // is empty.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public void putAll(SimpleArrayMap map) {
        this.hashCache = 0;
        super.putAll(map);
    }

    @Override
    public Object removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public Object setValueAt(int i, Object value) {
        this.hashCache = 0;
        return super.setValueAt(i, value);
    }

    @Override
    public Object put(Object key, Object value) {
        this.hashCache = 0;
        return super.put(key, value);
    }
}
