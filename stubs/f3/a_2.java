// Stand-in for Glide's BaseRequestOptions (obfuscated name): option flags and the
// chosen downsample strategy and transformation.
package f3;

import a3.m_2;

public class a_2 implements Cloneable {

    // Flag set once a transformation is chosen.
    public static final int TRANSFORMATION = 2048;

    // Option flags.
    public int e;
    // Whether a transformation may be applied.
    public boolean r = true;
    // Whether the transformation is required (not just optional).
    public boolean C;
    public m_2 strategy;
    public Object transformation;

    // True when flag is set in flags.
    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // Records the strategy and transformation on this object.
    public a_2 g(m_2 strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        this.e |= TRANSFORMATION;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
