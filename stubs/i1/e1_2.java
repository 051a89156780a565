// Stand-in for RecyclerView.ViewHolder (obfuscated name): a row view and its position.
package i1;

import android.view.View;

public abstract class e1_2 {

    public final View itemView;
    // Set by RecyclerView when bound; -1 when not in a list.
    public int position = -1;

    public e1_2(View itemView) {
        this.itemView = itemView;
    }

    // The adapter position of this holder.
    public final int c() {
        return position;
    }
}
