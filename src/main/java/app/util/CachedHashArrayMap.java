package app.util;

import p.b_2;
import p.k_2;

// Caches the hash code; every mutation resets the cached value.
public final class CachedHashArrayMap extends b_2 {
    public int hashCache;

    @Override
    public void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means "not computed". A map whose real hash is zero recomputes on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public void i(k_2 map) {
        // Each override clears the cache before delegating, so no later hashCode returns a stale
        // value.
        this.hashCache = 0;
        super.i(map);
    }

    @Override
    public Object j(int i) {
        this.hashCache = 0;
        return super.j(i);
    }

    @Override
    public Object k(int i, Object value) {
        this.hashCache = 0;
        return super.k(i, value);
    }

    @Override
    public Object put(Object key, Object value) {
        this.hashCache = 0;
        return super.put(key, value);
    }
}
