// Stand-in for Glide's Util (obfuscated name): the main-thread check.
package j3;

import android.os.Looper;

public final class m_2 {

    private m_2() {
    }

    // Throws unless called on the main thread.
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("Thumbnails load on the main thread only.");
        }
    }
}
