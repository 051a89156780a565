// Stand-in for the UMP consent SDK's request parameters (obfuscated name in the app's build).
package d5;

import com.bumptech.glide.manager.r_2;

public class g_2 {
    public g_2(r_2 builder) {
    }
}
