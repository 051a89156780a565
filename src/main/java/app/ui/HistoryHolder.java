package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

/**
 * Row for item_history (viewType 2), showing six GameHistory text fields. A tap on rlMainView is
 * passed to the adapter's listener with the value of getAdapterPosition().
 */
public final class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final RecordAdapter adapter;
   public final TextView nameText;
   public final TextView kmhText;
   public final TextView mphText;
   public final TextView typeText;
   public final TextView dateTimeText;
   public final TextView gameTypeText;

   public HistoryHolder(RecordAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      // This layout must declare all six ids, because each lookup feeds a field that onBindViewHolder sets
      // without a null check.
      this.nameText = (TextView)itemView.findViewById(R.id.tvBName);
      this.kmhText = (TextView)itemView.findViewById(R.id.tvKMH);
      this.mphText = (TextView)itemView.findViewById(R.id.tvMph);
      this.typeText = (TextView)itemView.findViewById(R.id.tvType);
      this.dateTimeText = (TextView)itemView.findViewById(R.id.tvDateTime);
      this.gameTypeText = (TextView)itemView.findViewById(R.id.tvGameType);
      ((LinearLayout)itemView.findViewById(R.id.rlMainView)).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      this.adapter.listener.onItemClick(this.getAdapterPosition());
   }
}
