/*
 * Shows a list of playing records in a RecyclerView, using one holder type for every row.
 * onCreateViewHolder inflates list_item_playing_record into a PlayingRecordChannelHolder.
 * onBindViewHolder passes the record at that position to the holder's bindItem, which fills in the
 * title, episode label, play time and picture, and wires two click handlers. A delete click
 * reports the record's product id to the OnSetDeleteProductListener. A row click passes the
 * record's product as Gson JSON to the OnPlayListener.
 */
package tl.android.mod.menu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.listener.OnSetDeleteProductListener;
import tl.android.mod.menu.model.PlayingRecord;
import tl.android.mod.menu.model.Product;

public class ViewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps this exact list, and getItemCount and onBindViewHolder read it on
     * every call, so its size and order decide the rows.
     */
    private List<PlayingRecord> mDataSet;
    private Context context;
    private Product product;
    /**
     * Both listeners may be null: the click handlers check for null before calling them, so a null
     * listener just makes that click do nothing.
     */
    private OnSetDeleteProductListener listener;
    private OnPlayListener onPlayListener;

    public ViewHistoryAdapter(List<PlayingRecord> data, Context context, OnSetDeleteProductListener listener, OnPlayListener onPlayListener) {
        this.mDataSet = data;
        this.context = context;
        this.listener = listener;
        this.onPlayListener = onPlayListener;
    }

    //======================================================
    // Accessors Methods
    //======================================================

    public List<PlayingRecord> getPlayingRecords() {
        // Returns the live list the adapter reads, not a copy, so a caller that edits it must also
        // notify the adapter for the rows to change.
        return mDataSet;
    }

    //======================================================
    // Override Methods
    //======================================================

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // adding the view to RecyclerView.
        return new PlayingRecordChannelHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_playing_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only PlayingRecordChannelHolder,
        // whatever view type is asked for.
        bindPlayingRecordChannelHolder(mDataSet.get(position), (PlayingRecordChannelHolder) viewHolder);
    }

    public void bindPlayingRecordChannelHolder(PlayingRecord playingRecord, PlayingRecordChannelHolder holder) {
        holder.bindItem(playingRecord);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class PlayingRecordChannelHolder extends RecyclerView.ViewHolder {
        public View view;
        //======================================================
        // Widget Views
        //======================================================
        public LinearLayout cell;
        public TextView title_tv;
        public TextView episode_tv;
        public TextView playtime_tv;
        public ImageView imageView;
        public ImageView rectImageView;
        public ImageView delete_imageView;
        public TextView volume_textview;


        public PlayingRecordChannelHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            cell =  view.findViewById(R.id.cell);

            // These two ids come from tl.android.mod.R, not this module's R. findViewById returns
            // null when the inflated layout lacks an id.
            title_tv = view.findViewById(tl.android.mod.R.id.title_tv);
            episode_tv =  view.findViewById(tl.android.mod.R.id.textView2);

            playtime_tv =  view.findViewById(R.id.playtime_tv);

            imageView =  view.findViewById(R.id.imageView);
            rectImageView =  view.findViewById(R.id.rect_image);

            delete_imageView = view.findViewById(R.id.delete_imageView);
            volume_textview = view.findViewById(R.id.volume_textView);

        }

        /**
         * Holders are recycled, so every branch below sets visibility and the image both ways, and
         * state from a previously bound record is overwritten.
         */
        public void bindItem(final PlayingRecord playingRecord) {
            boolean isRect = false;
            Product product = playingRecord.getProduct();

            if (product != null) {
                title_tv.setText(product.getName());

                // For a drama, the display volume is wrapped in the episode text, so volume 5
                // shows as "第5集". Other products, and records without a product, hide the label.
                if (playingRecord.getProduct().isDrama()) {
                    volume_textview.setText("第" +  playingRecord.getDisplayVolume() + "集");
                    volume_textview.setVisibility(View.VISIBLE);
                } else {
                    volume_textview.setVisibility(View.GONE);
                }
            }
            else {
                volume_textview.setVisibility(View.GONE);
            }

            playtime_tv.setText(playingRecord.getPlayingTime());

            // The image type is "1" by default and "2" when the is_tablet boolean resource is
            // true. It goes to buildMODImagePath along with the product's image id.
            String type = "1";
            if (context.getResources().getBoolean(tl.android.mod.R.bool.is_tablet)) {
                type = "2";
            }
            // A record without a product gets a null path, which falls into the branch below that
            // clears the picture.
            String imgPath = product != null ? OttService.buildMODImagePath(context,  type, product.getImageId()) : null;

            if (product != null) {
                // Products of type "3" use the rect image view and the others use imageView. The
                // visibility lines below make exactly one of the two shown.
                if ("3".equals(product.getType()) || "3".equals(product.getType())) {
                    isRect = true;
                }
            }

            rectImageView.setVisibility(isRect ? View.VISIBLE : View.GONE);
            imageView.setVisibility(isRect ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(imgPath)) {
                if (isRect) {
                    Picasso.get().load(imgPath).into(rectImageView);
                } else {
                    Picasso.get().load(imgPath).into(imageView);
                }
            } else {
                // Clearing the drawable when there is no path stops a recycled row from still
                // showing the last record's picture.
                if (isRect) {
                    rectImageView.setImageDrawable(null);
                } else {
                    imageView.setImageDrawable(null);
                }
            }
            // A new listener is set on every bind, so each click captures this row's record rather
            // than one bound earlier to the same holder.
            delete_imageView .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteClick(playingRecord.getProductId());
                    }
                }
            });

            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPlayListener != null) {
                        // A fresh Gson serializes the product. A null product becomes the JSON
                        // text "null".
                        onPlayListener.onPlayProduct(new Gson().toJson(playingRecord.getProduct()));
                    }
                }
            });

        }

    }
}
