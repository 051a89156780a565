// Stand-in for Glide's DownsampleStrategy (obfuscated name): the three strategies used.
package a3;

public final class m_2 {

    public static final m_2 a = new m_2("FIT_CENTER");
    public static final m_2 b = new m_2("CENTER_INSIDE");
    public static final m_2 c = new m_2("CENTER_OUTSIDE");

    private final String name;

    private m_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
