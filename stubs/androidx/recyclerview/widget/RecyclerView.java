// Stand-in for AndroidX RecyclerView: a ScrollView holding one inner container with a row
// per adapter position (a LinearLayout, or for GridLayoutManager a GridLayout of spanCount
// columns).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import i1.e1_2;
import i1.h0_2;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    // Base of the layout managers; it only tells the list how to arrange rows.
    public abstract static class LayoutManager {
    }

    private LayoutManager layoutManager;
    // Holders of the current rows, in adapter order.
    private final List<e1_2> holders = new ArrayList<>();
    // The single child of this ScrollView; rows live in it.
    private ViewGroup container;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFillViewport(true);
        container = createContainer();
        addView(container, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // Rows are laid out as they come; nothing to tune.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // Rearranges the current rows for the new manager; holders are kept.
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        container.removeAllViews();
        removeView(container);
        container = createContainer();
        addView(container, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (e1_2 holder : holders) {
            addRow(holder.itemView);
        }
    }

    // Replaces all rows: one created and bound holder per adapter position.
    public void setAdapter(h0_2 adapter) {
        for (e1_2 holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            e1_2 holder = adapter.d(this);
            holder.position = position;
            adapter.c(holder, position);
            holders.add(holder);
            addRow(holder.itemView);
        }
    }

    private ViewGroup createContainer() {
        Context context = getContext();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(((GridLayoutManager) layoutManager).spanCount);
            grid.setOrientation(GridLayout.HORIZONTAL);
            return grid;
        }
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        return linear;
    }

    private void addRow(View row) {
        // A row may still sit in an old container.
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        if (container instanceof GridLayout) {
            // Equal-width cells across the columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.addView(row, params);
            return;
        }
        container.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
