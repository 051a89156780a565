// Stand-in for Glide's ImageViewTarget (obfuscated name): the view and how results are set.
package g3;

import android.widget.ImageView;

public class b_2 {

    // The view results go into.
    public final ImageView a;
    // 0: set as a Bitmap, 1: set as a Drawable.
    public final int b;

    public b_2(ImageView view, int mode) {
        if (view == null) {
            throw new NullPointerException("view must not be null");
        }
        this.a = view;
        this.b = mode;
    }
}
