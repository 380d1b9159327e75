/*
 * Feeds a RecyclerView with Product rows showing an image, a name and a drag handle. Rows are
 * inflated from list_item_reorder and bound per position from items; pressing the handle hands the
 * row's holder to mDragStartListener so a drag can begin. Both items and mDragStartListener are
 * public fields set from outside and read at bind time.
 */
package tl.android.mod.ui;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Product;
import tl.android.mod.ui.helper.ItemTouchHelperAdapter;
import tl.android.mod.ui.helper.ItemTouchHelperViewHolder;
import tl.android.mod.ui.helper.OnStartDragListener;

public class ReorderSequenceAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {

    public static class ViewHolder
            extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        public final Context context;

        /**
         * Left package-private so ReorderSequenceAdapter$ViewHolder_ViewBinding, in the same
         * package, can assign these fields.
         */
        @BindView(R.id.image)
        ImageView mImageView;

        @BindView(R.id.title_text)
        TextView mTitleTextView;

        @BindView(R.id.btn_handle)
        ImageView mBtnHandle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public List items;

    public OnStartDragListener mDragStartListener;

    public ReorderSequenceAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound then.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reorder, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Product item = null;
        if (items != null) {
            // items is a raw List, so each element is cast to Product; any other element type
            // fails here with ClassCastException.
            item = (Product) items.get(position);
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTitleTextView.setText(item.getProductName());
        // Holders are recycled, so the else branch cancels any load still aimed at this ImageView
        // and clears it; otherwise a previous row's picture could remain.
        if (!TextUtils.isEmpty(item.getImageId())) {
            String imageId = item.getImageId();
            String imageUrl = OttService.getImage(imageId);
            Picasso
                    .get()
                    .load(imageUrl)
                    .into(viewHolder.mImageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.mImageView);
            viewHolder.mImageView.setImageBitmap(null);
        }
        // The listener is read once per bind; changing mDragStartListener later only affects rows
        // bound after that.
        final OnStartDragListener dragStartListener = mDragStartListener;
        viewHolder.mBtnHandle.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (dragStartListener != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        dragStartListener.onStartDrag(viewHolder);
                    }
                }
                // Returning false leaves the touch unconsumed, so other handling of the event
                // still goes on.
                return false;
            }
        });


    }
}
