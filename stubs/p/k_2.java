// Stand-in for AndroidX SimpleArrayMap (obfuscated name): keys and values in parallel
// arrays, kept in insertion order.
package p;

import java.util.Arrays;

public class k_2 {

    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int size;

    // Index of key, or -1.
    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            Object k = keys[i];
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    // Returns the old value, or null when the key is new.
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            int capacity = size * 2;
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    // Puts all entries of other.
    public void i(k_2 other) {
        int count = other.size;
        for (int n = 0; n < count; n++) {
            put(other.keys[n], other.values[n]);
        }
    }

    // Removes the entry at index; returns its value.
    public Object j(int index) {
        checkIndex(index);
        Object old = values[index];
        int moved = size - index - 1;
        System.arraycopy(keys, index + 1, keys, index, moved);
        System.arraycopy(values, index + 1, values, index, moved);
        size--;
        keys[size] = null;
        values[size] = null;
        return old;
    }

    // Sets the value at index; returns the old one.
    public Object k(int index, Object value) {
        checkIndex(index);
        Object old = values[index];
        values[index] = value;
        return old;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    // As Map: sum of key hash XOR value hash.
    @Override
    public int hashCode() {
        int hash = 0;
        for (int n = 0; n < size; n++) {
            Object key = keys[n];
            Object value = values[n];
            hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return hash;
    }
}
