/*
 * Holds the five text views of a bowler row, which RecordAdapter.onBindViewHolder fills, and
 * forwards taps on the row's main layout to the adapter's listener.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

/**
 * Row for item_bowler_data (viewType 0). A tap on rlMainView is passed to the adapter's listener
 * along with the value of getAdapterPosition().
 */
public final class BowlerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final RecordAdapter adapter;
   public final TextView nameText;
   public final TextView countText;
   public final TextView ageText;
   public final TextView typeText;
   public final TextView styleText;

   /**
    * The findViewById results are cast without a check, so the layout must declare these ids as
    * TextViews and rlMainView as a LinearLayout, or construction or binding throws.
    */
   public BowlerHolder(RecordAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.nameText = (TextView)itemView.findViewById(R.id.tvBName);
      this.countText = (TextView)itemView.findViewById(R.id.tvCount);
      this.ageText = (TextView)itemView.findViewById(R.id.tvAge);
      this.typeText = (TextView)itemView.findViewById(R.id.tvBowlerType);
      this.styleText = (TextView)itemView.findViewById(R.id.tvBowlerStyle);
      ((LinearLayout)itemView.findViewById(R.id.rlMainView)).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed or
      // before layout, and the listener receives that value unchanged.
      this.adapter.listener.onItemClick(this.getAdapterPosition());
   }
}
