/*
 * Row for RecordAdapter's viewType 1 that holds only a name text view, which onBindViewHolder
 * fills from a CharSequence, and passes taps on rlMainView to the adapter's listener with the
 * adapter position.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

public final class BowlerListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final RecordAdapter adapter;
   public final TextView nameText;

   public BowlerListHolder(RecordAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.nameText = (TextView)itemView.findViewById(R.id.tvBName);
      ((LinearLayout)itemView.findViewById(R.id.rlMainView)).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      this.adapter.listener.onItemClick(this.getAdapterPosition());
   }
}
