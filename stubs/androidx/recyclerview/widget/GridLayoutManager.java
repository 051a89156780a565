// Stand-in for AndroidX GridLayoutManager: a vertical grid of two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount = 2;

    public GridLayoutManager() {
        super(VERTICAL);
    }
}
