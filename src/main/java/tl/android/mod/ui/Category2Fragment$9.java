/*
 * Handles the getMyRecommend response by building a horizontal row of recommended product cards
 * inside a given section layout. After checking that the fragment is available and the list is
 * non-empty, onNext adds the section title and inflates a collection frame. It then inflates one
 * card per product into the frame's container, wires each card to a shared click listener and
 * loads poster and tag images with Picasso. Card fields cope with a null product by showing empty
 * text, hiding the rent badge and clearing the images.
 */
package tl.android.mod.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.model.ProductLite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

class Category2Fragment$9 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;
    public final LinearLayout layout;
    public final UIInfo uiInfo;

    public Category2Fragment$9(final Category2Fragment fragment, final View view, final LinearLayout layout, final UIInfo uiInfo) {
        // Unlike the other subscribers here, this one also passes OttResponse.Code.allCodes to the
        // superclass.
        super(view, "getMyRecommend", OttResponse.Code.allCodes);
        this.fragment = fragment;
        this.layout = layout;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
        try {
            // Any exception raised while matching the error message is caught and printed, so it
            // does not escape onError.
            if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
                // no extra handling for these error codes
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object o) {
        final List<ProductLite> list = (List<ProductLite>) o;
        Objects.toString(list);
        // Returning before anything is added means a section with no products gets neither a title
        // nor a frame.
        if (!Availability.isAvailable(this.fragment) || list.size() <= 0) {
            return;
        }
        final Context context = this.fragment.getContext();
        // One click listener is built once and shared by every card in the row.
        final Category2Fragment$9$1 clickListener = new Category2Fragment$9$1(this);
        if (list.size() > 0) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            ElementBuilder.addTitleView(context, inflater, this.layout, this.uiInfo, null);
            // The frame spans the layout's width, while its height follows its content.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final View collectionView = inflater.inflate(R.layout.frame_vod_collection, null);
            final LinearLayout container = (LinearLayout) collectionView.findViewById(R.id.container);
            // The frame is attached before cards are added, and cards go into its inner container,
            // not into the section layout.
            this.layout.addView(collectionView, params);
            final LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each card gets a left margin of 10, converted to pixels by dpToPx.
            itemParams.leftMargin = Utils.dpToPx(context, 10);
            for (final ProductLite product : list) {
                // Inflated with no parent, so the card's layout params come from itemParams when
                // it is added below.
                final View itemView = inflater.inflate(R.layout.list_item_vod_collection, null);
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
                final TextView titleText = (TextView) itemView.findViewById(R.id.title_text);
                final ImageView tagImage = (ImageView) itemView.findViewById(R.id.tag_image);
                final TextView scoreText = (TextView) itemView.findViewById(R.id.score_text);
                final TextView subtitleText = (TextView) itemView.findViewById(R.id.subtitle_text);
                final ImageView typeImage = (ImageView) itemView.findViewById(R.id.type_text);
                container.addView(itemView, itemParams);
                itemView.setOnClickListener(new ElementBuilder$36(clickListener, product, context));
                context.getResources().getBoolean(R.bool.is_tablet);
                titleText.setText(product != null ? product.getProductName() : "");
                scoreText.setText(product != null ? product.imdbRating : "");
                // The type badge shows only for rent movies and is hidden otherwise, including for
                // a null product.
                typeImage.setVisibility(product != null && product.isRentMovie() ? View.VISIBLE : View.GONE);
                if (product != null) {
                    // Finished series show the total content count and others show displaySeries,
                    // each with its own format pattern.
                    final String seriesText = product.isSeriesDone()
                            ? String.format(context.getString(R.string.series_pattern), product.contentCount)
                            : String.format(context.getString(R.string.series_pattern2), product.displaySeries);
                    String.format(context.getString(R.string.period_time_pattern), product.getPeriodTime());
                    // Category style 1 and product type 1 both clear the subtitle, and product
                    // type 2 shows the series text. Any other type leaves the subtitle as
                    // inflated.
                    if ("1".equals(product.getCategoryStyle())) {
                        subtitleText.setText("");
                    }
                    else if ("1".equals(product.productType)) {
                        subtitleText.setText("");
                    }
                    else if ("2".equals(product.productType)) {
                        subtitleText.setText(seriesText);
                    }
                }
                // A non-empty additionalTag is turned into a URL by OttService and loaded by
                // Picasso; otherwise the tag image is cleared.
                if (product != null && !TextUtils.isEmpty(product.additionalTag)) {
                    Picasso.get().load(OttService.getImageUrl(product.additionalTag)).into(tagImage);
                }
                else {
                    tagImage.setImageBitmap(null);
                }
                // The poster follows the same rule, using imageId.
                if (product != null && !TextUtils.isEmpty(product.imageId)) {
                    Picasso.get().load(OttService.getImageUrl(product.imageId)).into(imageView);
                }
                else {
                    imageView.setImageBitmap(null);
                }
            }
        }
    }
}
