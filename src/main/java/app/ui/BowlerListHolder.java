package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevo.speed.meter.video.speed.meter.R;

import i1.e1_2;

/**
 * Name-only row for viewType 1. A tap on rlMainView is passed to the adapter's listener.
 */
public final class BowlerListHolder extends e1_2 implements View.OnClickListener {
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
      this.adapter.listener.onItemClick(this.c());
   }
}
