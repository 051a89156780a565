// Stand-in for the Play in-app update library's factory (obfuscated name): the shared component.
package z4;

import androidx.appcompat.widget.d4_2;

public class b_2 {
    public static d4_2 a;
}
