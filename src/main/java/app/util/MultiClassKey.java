/*
 * Composite key of up to three Class values, for use in hash-based maps. equals and hashCode both
 * use all three fields; first and second are dereferenced directly, while third may be null. The
 * no-argument constructor leaves every field null, so first and second must be set before the key
 * is compared or hashed.
 */
package app.util;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // The exact-class check means an instance of any other class, subclasses included, is
            // never equal to a MultiClassKey.
            if (MultiClassKey.class != object.getClass()) {
                return false;
            }
            MultiClassKey multiClassKey = (MultiClassKey) object;
            boolean matches = true;
            if (!(this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && ObjectUtils.nullSafeEquals(this.third, multiClassKey.third))) {
                matches = false;
            }
            return matches;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier, and a null third adds 0.
        return ((this.first.hashCode() * 31) + this.second.hashCode()) * 31 + (this.third != null ? this.third.hashCode() : 0);
    }

    /**
     * Prints only first and second.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MultiClassKey{first=");
        stringBuilder.append(this.first);
        stringBuilder.append(", second=");
        stringBuilder.append(this.second);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
