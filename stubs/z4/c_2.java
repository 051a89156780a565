// Stand-in for the Play in-app update library's listener registry (obfuscated name).
package z4;

import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 {
    public final h.a_2 a;                                      // logger
    public final Set<b5.a_2> d = new LinkedHashSet<b5.a_2>();  // registered listeners

    public c_2(h.a_2 logger) {
        this.a = logger;
    }

    /** Brings the registration up to date: here it only logs the count. */
    public void a() {
        a.c("listeners registered: " + d.size());
    }
}
