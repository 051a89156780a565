/*
 * Binds a list of either pitcher profiles or speed reports to rows. The adapter-wide viewType
 * field, not the per-item type RecyclerView passes in, picks both the layout in onCreateViewHolder
 * and the binding in onBindViewHolder, so one adapter instance shows one kind only.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PitcherData;
import app.model.ReportData;

import com.minevo.speed.meter.video.speed.meter.R;

import java.util.List;

/**
 * Two row kinds, fixed by viewType: 0 PitcherData in PitcherHolder, any other value ReportData in
 * ReportHolder. Every element of items must match, or the casts in onBindViewHolder throw. Neither kind handles
 * clicks.
 */
public final class PitcherAdapter extends RecyclerView.Adapter {
   public final int viewType;
   public final List items;

   public PitcherAdapter(List items, int viewType) {
      super();
      this.viewType = viewType;
      // The list is kept as given, not copied, so later edits to it show once the adapter is
      // notified.
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // The count never depends on viewType, so an empty list gives zero rows of either kind.
      return this.items.size();
   }

   /**
    * Holder must be the one onCreateViewHolder created for the same viewType.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int type = this.viewType;
      List list = this.items;
      // Report rows copy the date, min, average and max strings into their text views as they are,
      // with no formatting.
      if(type != 0) {
         ReportHolder reportHolder = (ReportHolder)holder;
         String text = ((ReportData)list.get(position)).date;
         reportHolder.nameText.setText(text);
         text = ((ReportData)list.get(position)).min;
         reportHolder.minSpeedText.setText(text);
         text = ((ReportData)list.get(position)).average;
         reportHolder.avgSpeedText.setText(text);
         text = ((ReportData)list.get(position)).max;
         reportHolder.maxSpeedText.setText(text);
      } else {
         PitcherHolder pitcherHolder = (PitcherHolder)holder;
         String text = ((PitcherData)list.get(position)).name;
         pitcherHolder.nameText.setText(text);
         text = ((PitcherData)list.get(position)).age;
         pitcherHolder.ageText.setText(text);
         text = ((PitcherData)list.get(position)).type;
         pitcherHolder.typeText.setText(text);
         text = ((PitcherData)list.get(position)).style;
         pitcherHolder.styleText.setText(text);
         // The count label is 1-based: position 0 shows "Pitcher 1" and position 4 shows "Pitcher
         // 5".
         StringBuilder builder = new StringBuilder();
         builder.append("Pitcher ");
         builder.append(position + 1);
         text = builder.toString();
         pitcherHolder.countText.setText(text);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      // itemViewType is ignored; getItemViewType is not overridden here, so RecyclerView passes 0
      // for every row anyway.
      int type = this.viewType;
      Context parentContext = parent.getContext();
      Object created;
      if(type != 0) {
         // Inflating with a null parent drops the layout_ parameters of the layout's root, so the
         // row does not take sizing from the RecyclerView.
         created = LayoutInflater.from(parentContext).inflate(R.layout.item_report, null, false);
         created = new ReportHolder((View)created);
      } else {
         created = LayoutInflater.from(parentContext).inflate(R.layout.item_pitcher_list, null, false);
         created = new PitcherHolder((View)created);
      }

      return (RecyclerView.ViewHolder)created;
   }
}
