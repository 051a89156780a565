/*
 * Caches the four text views of an item_report row, which PitcherAdapter fills with a ReportData's
 * date and its min, average and max speeds for any viewType other than 0. Taps are not handled.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

public final class ReportHolder extends RecyclerView.ViewHolder {
   public final TextView nameText;
   public final TextView minSpeedText;
   public final TextView avgSpeedText;
   public final TextView maxSpeedText;

   public ReportHolder(View itemView) {
      super(itemView);
      this.nameText = (TextView)itemView.findViewById(R.id.tvName);
      this.minSpeedText = (TextView)itemView.findViewById(R.id.tvMinSpeed);
      this.avgSpeedText = (TextView)itemView.findViewById(R.id.tvAvgSpeed);
      this.maxSpeedText = (TextView)itemView.findViewById(R.id.tvMaxSpeed);
   }
}
