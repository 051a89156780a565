// Stand-in for RecyclerView.Adapter (obfuscated name): count, bind and create.
package i1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class h0_2 {

    // Number of rows.
    public abstract int a();

    // Fills the holder with the item at position.
    public abstract void c(e1_2 holder, int position);

    // Creates a new, unbound holder.
    public abstract e1_2 d(RecyclerView parent);
}
