/*
 * Shows favorite products in two row kinds: products whose type is "1" or "2" get a VOD row, all
 * others a channel row. getItemViewType and onBindViewHolder apply the same type test, so each
 * holder is cast to the kind that was created for it. Both kinds load an image with Picasso from a
 * path built by OttService and set the name. Tapping a row hands the product, as Gson JSON, to
 * OnPlayListener; tapping the favorite button asks OnDeleteProductListener to delete it by product
 * id, and on completion the item is removed from the list and every row is rebound. VOD clicks
 * also write selection state into static fields of MyFavoriteActivity, using mMyFavorite and
 * assigned_recyclerview, which the caller sets from outside.
 */
package tl.android.mod.menu.ui.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.TextUtils;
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
import tl.android.mod.menu.listener.OnDeleteProductListener;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.model.FavoriteProduct;
import tl.android.mod.menu.model.MyFavorite;
import tl.android.mod.menu.ui.MyFavoriteActivity;
import tl.android.mod.menu.util.LOG;
import tl.android.mod.menu.util.OnCompleteListener;

public class MyFavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called from the favorite button; the adapter changes its list only once this listener calls
     * back onComplete.
     */
    private OnDeleteProductListener mDeleteListener;
    /**
     * Receives the clicked product serialized to a JSON string.
     */
    private OnPlayListener onPlayListener;
    /**
     * Used for the tablet resource check, image path building and series text formatting.
     */
    private Context context;
    /**
     * Kept by reference, so a completed delete also removes the item from the caller's list.
     */
    private List<FavoriteProduct> mDataSet;
    /**
     * Read only by VOD row clicks for the category name and index search; when it is null those
     * handlers throw inside their try, the exception is printed, and neither play nor delete runs.
     */
    public MyFavorite mMyFavorite;
    /**
     * Copied into MyFavoriteActivity.selected_mRecyclerView on each VOD click.
     */
    public RecyclerView assigned_recyclerview;

    public MyFavoriteAdapter(List<FavoriteProduct> mDataSet, Context context, OnDeleteProductListener listener, OnPlayListener onPlayListener) {
        this.mDataSet = mDataSet;
        this.context = context;
        this.mDeleteListener = listener;
        this.onPlayListener = onPlayListener;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type "1" or "2" gives 1 (VOD); anything else, for example "3", gives 0 (channel). A null
        // type throws here.
        String type =  mDataSet.get(position).getProduct().getType();
        return (type.equals("1") || type.equals("2")) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FavoriteProduct favoriteProduct = mDataSet.get(position);
        String type =  favoriteProduct.getProduct().getType();
        // Has to match the test in getItemViewType, otherwise the holder cast throws
        // ClassCastException.
        if (type.equals("1") || type.equals("2")){
            bindFavoriteVodHolder(favoriteProduct,(FavoriteVodHolder) holder);
        }else{
            bindFavoriteChannelHolder(favoriteProduct,(FavoriteChannelHolder) holder);
        }
    }

    /**
     * Thin wrapper; the binding work lives in the holder so it can reach the holder's views.
     */
    public void bindFavoriteChannelHolder(final FavoriteProduct favoriteProduct,final FavoriteChannelHolder holder) {
        holder.bindItem(favoriteProduct);
    }

    public void bindFavoriteVodHolder(final FavoriteProduct favoriteProduct,final FavoriteVodHolder holder) {
        holder.bindItem(favoriteProduct);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is 1 for VOD rows and 0 for channel rows, as given by getItemViewType.
        if (viewType == 1){
            return new FavoriteVodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_vod, parent, false));
        }else{
            return new FavoriteChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorite_channel, parent, false));
        }
    }

    public class FavoriteChannelHolder extends RecyclerView.ViewHolder{
        public View view;

        public LinearLayout favorite_item_linearLayout;
        public TextView channel_name_text;
        public ImageView image;
        public ImageView btn_favorite;


        public FavoriteChannelHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            favorite_item_linearLayout = view.findViewById(R.id.favorite_item_linearLayout);
            channel_name_text = view.findViewById(R.id.channel_name_text);
            image = view.findViewById(R.id.image);
            btn_favorite = view.findViewById(R.id.btn_favorite);
        }

        /**
         * Rebinds every view and both click listeners on each call, because a recycled holder
         * still carries the previous product's state.
         */
        public void bindItem(final FavoriteProduct favoriteProduct) {
            // Resets visibility on recycled rows.
            image.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(favoriteProduct.getProduct().getImageId())){

                // The boolean resource comes from another package's R, and it picks image type "2"
                // on tablets and "1" otherwise.
                boolean isTablet = context.getResources().getBoolean(tl.android.mod.R.bool.is_tablet);
                String imageType = (isTablet) ? "2" : "1";
                String imagePath = OttService.buildMODImagePath(context, imageType, favoriteProduct.getProduct().getImageId());
                // Picasso loads asynchronously and sets the image once the download is done.
                Picasso.get().load(imagePath).into(image);
            }
            else
            {
                // Clears any image left over from a recycled row when the product has no image id.
                image.setImageBitmap(null);
            }

            channel_name_text.setText(favoriteProduct.getProduct().getName());

            // A new listener on each bind makes the closure refer to the product now bound, not to
            // an earlier one.
            favorite_item_linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Any failure while serializing or in the listener is printed and
                        // swallowed, so the tap then has no effect.
                        onPlayListener.onPlayProduct(new Gson().toJson(favoriteProduct.getProduct()));
                    }catch (Exception e)
                    {e.printStackTrace();}

                }
            });

            btn_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        LOG.d("favoriteProduct: " + String.valueOf(favoriteProduct));
                        // Removal is by object equality and happens only in onComplete;
                        // notifyDataSetChanged then rebinds every row, since positions after the
                        // removed item shift.
                        mDeleteListener.onDelete(favoriteProduct.getProductId(), new OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                mDataSet.remove(favoriteProduct);
                                notifyDataSetChanged();
                            }
                        });
                    }catch (Exception e)
                    {e.printStackTrace();}

                }
            });
        }
    }

    public class FavoriteVodHolder extends RecyclerView.ViewHolder{
        public View view;

        public LinearLayout favorite_item_linearLayout;
        public TextView program_name_text;
        public TextView volume_textView;
        public TextView off_sale_date_textview;
        public ImageView image;
        public ImageView btn_favorite;


        public FavoriteVodHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            favorite_item_linearLayout = view.findViewById(R.id.favorite_item_linearLayout);
            program_name_text = view.findViewById(R.id.program_name_text);
            volume_textView = view.findViewById(R.id.volume_textView);
            off_sale_date_textview = view.findViewById(R.id.off_sale_date_textview);
            image = view.findViewById(R.id.image);
            btn_favorite = view.findViewById(R.id.btn_favorite);
        }

        /**
         * Binds the image, name, click handlers, episode text and end time, resetting everything
         * each time because the holder is reused.
         */
        public void bindItem(final FavoriteProduct favoriteProduct) {
            image.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(favoriteProduct.getProduct().getImageId())){

                boolean isTablet = context.getResources().getBoolean(tl.android.mod.R.bool.is_tablet);
                String imageType = (isTablet) ? "2" : "1";
                String imagePath = OttService.buildMODImagePath(context, imageType, favoriteProduct.getProduct().getImageId());
                Picasso.get().load(imagePath).into(image);
            }
            else
            {
                image.setImageBitmap(null);
            }

            program_name_text.setText(favoriteProduct.getProduct().getName());

            favorite_item_linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The static selection state is written before playback so
                        // MyFavoriteActivity can read the category, index and list of the tapped
                        // item.
                        MyFavoriteActivity.isFavButtonStatusChanged = false;
                        MyFavoriteActivity.selected_name = mMyFavorite.getCategoryName();
                        MyFavoriteActivity.selected_index =0;
                        MyFavoriteActivity.selected_mRecyclerView = assigned_recyclerview;

                        //Finds out what is the selected item's index number
                        int i = 0;
                        // Linear search by product id in mMyFavorite's list, which can differ from
                        // mDataSet. For ids [a, b, c] a tap on b gives index 1; if nothing
                        // matches, the index stays 0.
                        while( i<mMyFavorite.getFavoriteProducts().size()){
                            if (favoriteProduct.getProductId().equals(mMyFavorite.getFavoriteProducts().get(i).getProductId())){
                                MyFavoriteActivity.selected_index = i;
                                break;
                            }
                            i++;
                        }

                        onPlayListener.onPlayProduct(new Gson().toJson(favoriteProduct.getProduct()));
                    }catch (Exception e)
                    {e.printStackTrace();}

                }
            });

            btn_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Same selection state as the row tap, set before the delete request.
                        MyFavoriteActivity.isFavButtonStatusChanged = false;
                        MyFavoriteActivity.selected_name = mMyFavorite.getCategoryName();
                        MyFavoriteActivity.selected_index =0;
                        MyFavoriteActivity.selected_mRecyclerView = assigned_recyclerview;

                        //Finds out what is the selected item's index number
                        int i = 0;
                        while( i<mMyFavorite.getFavoriteProducts().size()){
                            if (favoriteProduct.getProductId().equals(mMyFavorite.getFavoriteProducts().get(i).getProductId())){
                                MyFavoriteActivity.selected_index = i;
                                break;
                            }
                            i++;
                        }

                        // As in the channel row, the item leaves mDataSet only after the delete
                        // listener reports completion.
                        mDeleteListener.onDelete(favoriteProduct.getProductId(), new OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                mDataSet.remove(favoriteProduct);
                                notifyDataSetChanged();
                            }
                        });
                    }catch (Exception e)
                    {e.printStackTrace();}

                }
            });

            // Type "1" shows no episode text; any other type reaching this holder (type "2") shows
            // a count. A finished series formats getContentCount into series_pattern, and an
            // ongoing one formats getMaxSeriesText into series_pattern2.
            if ( favoriteProduct.getProduct().getType().equals("1")){
                // Set explicitly so a recycled row does not keep a previous series count.
                volume_textView.setText("");
            }
            else{
                String programCount="";

                if (favoriteProduct.getProduct().isSeriesDone()){//It's done
                    programCount = String.format(context.getString(R.string.series_pattern), favoriteProduct.getProduct().getContentCount());
                }else
                {//It's still on going
                    programCount = String.format(context.getString(R.string.series_pattern2), favoriteProduct.getProduct().getMaxSeriesText());
                }

                volume_textView.setText(programCount);
            }

            // The end time is appended after a fixed label; a null end time comes out as the text
            // "null".
            off_sale_date_textview.setText("下架日期  " + favoriteProduct.getProduct().getEndTime());
        }
    }
}
