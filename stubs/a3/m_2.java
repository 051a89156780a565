// Stand-in for Glide's DownsampleStrategy (obfuscated name): the three strategies used.
package a3;

public final class m_2 {

    public static final m_2 a = new m_2(); // fit centre
    public static final m_2 b = new m_2(); // centre inside
    public static final m_2 c = new m_2(); // centre outside
}
