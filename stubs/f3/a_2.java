// Stand-in for Glide's BaseRequestOptions (obfuscated name): the option flags the app reads.
package f3;

import a3.m_2;

public class a_2 implements Cloneable {

    // Option flags.
    public int e;
    // Whether a transformation may be applied.
    public boolean r = true;
    // Whether the transformation is required (not just optional).
    public boolean C;

    // True when flag is set in flags.
    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // The frame is shown as read, so the strategy and transformation change nothing.
    public a_2 g(m_2 strategy, Object transformation) {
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
