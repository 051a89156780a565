// Stand-in for the UMP consent SDK's request-parameters builder (obfuscated name in the app's
// build): holds the "tag for under age of consent" flag.
package com.bumptech.glide.manager;

public class r_2 {
    public boolean g; // tag for under age of consent

    public r_2(int a) {
    }
}
