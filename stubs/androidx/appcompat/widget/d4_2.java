// Stand-in for the Play in-app update library's component (obfuscated name): holds the
// provider of the update manager in g.
package androidx.appcompat.widget;

import a5.c_2;
import h.a_2;

public class d4_2 {
    public final Object g; // an a5.c_2

    public d4_2(a_2 contextHolder) {
        this.g = new c_2(contextHolder);
    }
}
