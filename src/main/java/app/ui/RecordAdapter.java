/*
 * Binds one list to RecyclerView rows as bowler profiles, bowler names, game history entries or
 * video entries. The adapter-wide viewType field, rather than the per-item type, chooses the
 * layout and holder in onCreateViewHolder and the fields to copy in onBindViewHolder. Every holder
 * keeps a reference back to this adapter and calls its listener with the clicked position, so a
 * tap goes from holder to adapter to ItemClickHandler. Video rows also load a thumbnail from the
 * item's path with Glide on the main thread.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickHandler;
import app.model.BowlerData;
import app.model.GameHistory;
import app.model.VideoData;

import com.minevo.speed.meter.video.speed.meter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.List;

/**
 * One adapter for four row kinds, fixed by viewType: 0 BowlerData, 1 CharSequence names, 2
 * GameHistory, any other value VideoData. Every element of items must match that type, or the
 * casts in onBindViewHolder throw.
 */
public final class RecordAdapter extends RecyclerView.Adapter {
   /**
    * Fixed for the adapter's life; both onCreateViewHolder and onBindViewHolder branch on it, so
    * the holder class and the binding always agree.
    */
   public final int viewType;
   /**
    * Used only to get Glide's RequestManager for video thumbnails, since layouts are inflated with
    * the parent's context.
    */
   public final Context context;
   public final List items;
   /**
    * Holders read this field directly on click, with no null check, so a null handler throws when
    * a row is tapped.
    */
   public final ItemClickHandler listener;

   /**
    * The items list is stored by reference, not copied, so edits to it change what is shown once
    * the adapter is notified.
    */
   public RecordAdapter(Context context, List items, ItemClickHandler listener, int viewType) {
      super();
      this.viewType = viewType;
      this.context = context;
      this.items = items;
      this.listener = listener;
   }

   /**
    * The count never depends on viewType.
    */
   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * Holder must come from onCreateViewHolder of this adapter, since it is cast to the class chosen for the same
    * viewType.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int type = this.viewType;
      List list = this.items;
      if(type != 0) {
         String text;
         VideoHolder videoHolder;
         HistoryHolder historyHolder;
         BowlerListHolder bowlerListHolder;
         switch(type) {
         case 1:
            bowlerListHolder = (BowlerListHolder)holder;
            // Names are bound as CharSequence, so items may hold String or any other CharSequence.
            CharSequence name = (CharSequence)list.get(position);
            bowlerListHolder.nameText.setText(name);
            return;
         case 2:
            historyHolder = (HistoryHolder)holder;
            text = ((GameHistory)list.get(position)).name;
            historyHolder.nameText.setText(text);
            text = ((GameHistory)list.get(position)).speedKmh;
            historyHolder.kmhText.setText(text);
            text = ((GameHistory)list.get(position)).speedMph;
            historyHolder.mphText.setText(text);
            text = ((GameHistory)list.get(position)).type;
            historyHolder.typeText.setText(text);
            text = ((GameHistory)list.get(position)).dateTime;
            historyHolder.dateTimeText.setText(text);
            text = ((GameHistory)list.get(position)).gameType;
            historyHolder.gameTypeText.setText(text);
            return;
         default:
            // Every viewType other than 0, 1 and 2 reaches this branch, matching the VideoHolder
            // made in onCreateViewHolder's default case.
            videoHolder = (VideoHolder)holder;
            text = ((VideoData)list.get(position)).title;
            videoHolder.titleText.setText(text);
            text = ((VideoData)list.get(position)).duration;
            videoHolder.durationText.setText(text);
            // Glide ties the request to the lifecycle of the adapter's stored context, not the
            // row's.
            RequestManager requestManager = Glide.with(this.context);
            text = ((VideoData)list.get(position)).path;
            // Builds a Drawable-transcoding request for the item's path, the same builder that
            // RequestManager.asDrawable().load(path) would create.
            RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(text);
            // Throws unless called on the main thread; onBindViewHolder runs there, and into()
            // below also needs it.
            Util.assertMainThread();
            ImageView thumb = videoHolder.thumbImage;
            Preconditions.checkNotNull(thumb);
            // Pick the transformation that matches the thumbnail's scale type
            BaseRequestOptions options;
            // Transforms from the scale type are added only when flag 2048 is clear in
            // builder.fields and transformations are allowed. Each case changes a clone, so
            // builder keeps its own options.
            if (!BaseRequestOptions.isSet(builder.fields, 2048) && builder.isTransformationAllowed && thumb.getScaleType() != null) {
               switch (thumb.getScaleType()) {
               case CENTER_CROP:
                  options = builder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                  break;
               case CENTER_INSIDE:
                  options = builder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                  options.isScaleOnlyOrNoTransform = true;
                  break;
               case FIT_CENTER:
               case FIT_START:
               case FIT_END:
                  options = builder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                  options.isScaleOnlyOrNoTransform = true;
                  break;
               case FIT_XY:
                  // FIT_XY gets the same CenterInside downsampling and transform as CENTER_INSIDE
                  // rather than a stretching transform.
                  options = builder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                  options.isScaleOnlyOrNoTransform = true;
                  break;
               default:
                  // Other scale types, such as CENTER or MATRIX, load with no transform.
                  options = builder;
                  break;
               }
            } else {
               options = builder;
            }
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = builder.transcodeClass;
            ImageViewTarget target;
            // The target follows the transcode class: Bitmap gives a BitmapImageViewTarget, any
            // Drawable a DrawableImageViewTarget, and any other class throws.
            if (bitmapClass.equals(transcodeClass)) {
               target = new BitmapImageViewTarget(thumb);
            } else {
               if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                  throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
               }
               target = new DrawableImageViewTarget(thumb);
            }
            // Starts the load into the thumbnail with the options chosen above rather than
            // builder's own.
            builder.into(target, options);
            return;
         }
      } else {
         BowlerHolder bowlerHolder = (BowlerHolder)holder;
         String text = ((BowlerData)list.get(position)).name;
         bowlerHolder.nameText.setText(text);
         text = ((BowlerData)list.get(position)).age;
         bowlerHolder.ageText.setText(text);
         text = ((BowlerData)list.get(position)).type;
         bowlerHolder.typeText.setText(text);
         text = ((BowlerData)list.get(position)).style;
         bowlerHolder.styleText.setText(text);
         // The label is 1-based: position 0 shows "Bowler 1" and position 2 shows "Bowler 3".
         StringBuilder builder = new StringBuilder();
         builder.append("Bowler ");
         builder.append(position + 1);
         text = builder.toString();
         bowlerHolder.countText.setText(text);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      // itemViewType is ignored, so every row of one adapter uses the same layout and holder
      // class.
      int type = this.viewType;
      Context parentContext = parent.getContext();
      Object created;
      if(type != 0) {
         switch(type) {
         case 1:
            // Inflating with a null parent drops the root's layout_ parameters; each holder
            // constructor attaches the click listener to rlMainView.
            created = LayoutInflater.from(parentContext).inflate(R.layout.item_bowler_list, null, false);
            created = new BowlerListHolder(this, (View)created);
            break;
         case 2:
            created = LayoutInflater.from(parentContext).inflate(R.layout.item_history, null, false);
            created = new HistoryHolder(this, (View)created);
            break;
         default:
            created = LayoutInflater.from(parentContext).inflate(R.layout.item_video_list, null, false);
            created = new VideoHolder(this, (View)created);
         }
      } else {
         created = LayoutInflater.from(parentContext).inflate(R.layout.item_bowler_data, null, false);
         created = new BowlerHolder(this, (View)created);
      }

      return (RecyclerView.ViewHolder)created;
   }
}
