/*
 * Caches the five text views of an item_pitcher_list row, which PitcherAdapter fills for viewType
 * 0. It sets no click listener, so these rows ignore taps, and it uses the same id names as
 * BowlerHolder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

public final class PitcherHolder extends RecyclerView.ViewHolder {
   public final TextView nameText;
   public final TextView ageText;
   public final TextView typeText;
   public final TextView styleText;
   public final TextView countText;

   public PitcherHolder(View itemView) {
      super(itemView);
      this.nameText = (TextView)itemView.findViewById(R.id.tvBName);
      this.ageText = (TextView)itemView.findViewById(R.id.tvAge);
      this.typeText = (TextView)itemView.findViewById(R.id.tvBowlerType);
      this.styleText = (TextView)itemView.findViewById(R.id.tvBowlerStyle);
      this.countText = (TextView)itemView.findViewById(R.id.tvCount);
   }
}
