/*
 * Keeps the title, duration and thumbnail views of a video row that RecordAdapter binds for
 * viewType values other than 0, 1 and 2, and forwards taps to the adapter's listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.speed.meter.video.speed.meter.R;

/**
 * Row for item_video_list. A tap on rlMainView is passed to the adapter's listener along with the
 * value of getAdapterPosition().
 */
public final class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final RecordAdapter adapter;
   public final TextView titleText;
   public final TextView durationText;
   public final ImageView thumbImage;

   /**
    * In this layout rlMainView must be a RelativeLayout, unlike the LinearLayout the other
    * RecordAdapter rows expect, or the cast throws.
    */
   public VideoHolder(RecordAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.titleText = (TextView)itemView.findViewById(R.id.tvTitle);
      this.durationText = (TextView)itemView.findViewById(R.id.tvDuration);
      // thumbImage must not be null, because onBindViewHolder passes it through
      // Preconditions.checkNotNull before loading the thumbnail.
      this.thumbImage = (ImageView)itemView.findViewById(R.id.ivThumb);
      ((RelativeLayout)itemView.findViewById(R.id.rlMainView)).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      this.adapter.listener.onItemClick(this.getAdapterPosition());
   }
}
