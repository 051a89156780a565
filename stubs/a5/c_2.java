// Stand-in for the Play in-app update library's manager provider (obfuscated name).
package a5;

import h.a_2;
import z4.e_2;

public class c_2 {
    private final e_2 manager;

    public c_2(a_2 contextHolder) {
        this.manager = new e_2(contextHolder);
    }

    public e_2 zza() {
        return manager;
    }
}
