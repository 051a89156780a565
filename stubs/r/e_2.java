// Stand-in for AndroidX Pools.SimplePool (obfuscated name): a fixed-size object pool.
package r;

public class e_2 {

    private final Object[] pool;
    private int count;

    // The second argument is not used.
    public e_2(int maxSize, int unused) {
        this.pool = new Object[maxSize];
    }

    // Release: false when the pool is full or already holds the object.
    public boolean a(Object instance) {
        for (int n = 0; n < count; n++) {
            if (pool[n] == instance) {
                return false;
            }
        }
        if (count == pool.length) {
            return false;
        }
        pool[count++] = instance;
        return true;
    }

    // Acquire: the last released object, or null when empty.
    public Object b() {
        if (count == 0) {
            return null;
        }
        count--;
        Object instance = pool[count];
        pool[count] = null;
        return instance;
    }
}
