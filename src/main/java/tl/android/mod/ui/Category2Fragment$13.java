/*
 * Builds one favorites section of the category screen from the result of a "getMyFavorite"
 * request. The subscriber is created with the parent container, the section's UIInfo and the
 * fragment. When the list of MyFavorite groups arrives, onNext picks a layout by the section type
 * ("16", "17" or "18") and appends views to the container. Types 16 and 17 inflate a title plus a
 * row of product cards that are filled in right here, and card taps go through ElementBuilder
 * wrapper listeners to the nested listener classes. Type 18 passes the whole list to
 * ElementBuilder.addTvCollection, and any other type adds nothing.
 */
package tl.android.mod.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

/**
 * Keeps what the callbacks need once the request completes. The nested listener classes receive
 * this instance in their constructors.
 */
class Category2Fragment$13 extends RxHelper.ProgressDisposableSubscriber
{
    /**
     * Owning screen. onNext checks that it is still available before building any view, then reads
     * its context and current category id.
     */
    public final Category2Fragment fragment;
    public final UIInfo info;
    /**
     * Parent layout that gets the section title and card row. Nothing here clears it, so each
     * result that reaches onNext appends another section.
     */
    public final LinearLayout container;
    public final String key;

    /**
     * Passes the view, the request label "getMyFavorite" and the full response code set to the
     * progress subscriber, then keeps the other arguments for onNext.
     */
    public Category2Fragment$13(final View view, final LinearLayout container, final String key, final UIInfo info, final Category2Fragment fragment) {
        super(view, "getMyFavorite", OttResponse.Code.allCodes);
        this.fragment = fragment;
        this.info = info;
        this.container = container;
        this.key = key;
    }

    @Override
    public final void onError(final Throwable t) {
        // The base handler runs first. Any exception thrown by the message check below is printed
        // rather than propagated.
        super.onError(t);
        try {
            if (OttResponse.Code.errorCodes.contains(t.getMessage())) {
                this.fragment.getClass();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNext(final Object o) {
        // The result must be a List of MyFavorite groups; any other type throws ClassCastException
        // here.
        final List list = (List)o;
        Objects.toString(list);
        final Category2Fragment fragment = this.fragment;
        // An unavailable fragment or an empty list returns before any view is created, so the
        // container stays unchanged.
        if (!Availability.isAvailable(fragment) || list.size() <= 0) {
            return;
        }
        final UIInfo info = this.info;
        final String type = info.getType();
        // A switch on a String compares with equals, so a null type throws NullPointerException
        // before any case runs.
        switch (type) {
            case "16": {
                final Context context = fragment.getContext();
                // $13$1 receives taps on the cards, while $13$2 is handed to the section title.
                final Category2Fragment$13$1 onItemClickListener = new Category2Fragment$13$1(this);
                final Category2Fragment$13$2 onItemClickListener2 = new Category2Fragment$13$2(this);
                if (list.size() > 0) {
                    // Skip the section when the matching favorites hold no products
                    try {
                        final Iterator iterator = list.iterator();
                        // n2 adds up the products of the groups named by the escaped constant. For
                        // example, two such groups holding 0 and 3 products give n2 = 3, so the
                        // section is built; groups with other names are not counted.
                        int n2 = 0;
                        while (iterator.hasNext()) {
                            final MyFavorite myFavorite = (MyFavorite)iterator.next();
                            if (myFavorite.categoryName.equals("\u5168\u90e8") && myFavorite.getFavoriteProducts().size() > 0) {
                                n2 += myFavorite.getFavoriteProducts().size();
                            }
                        }
                        if (n2 == 0) {
                            // This break leaves the whole switch, so neither the title nor the
                            // card frame is added.
                            break;
                        }
                    }
                    catch (Exception ex2) {
                        // If the count fails, the error is only printed and building goes on below
                        // as if products were found.
                        ex2.printStackTrace();
                    }
                    final LayoutInflater from = LayoutInflater.from(context);
                    // The title is added before the frame so that it sits above the card row in
                    // the container.
                    ElementBuilder.addSectionTitle(context, from, container, info, onItemClickListener2);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the frame fills the width
                    // and wraps its height.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    final View inflate = from.inflate(R.layout.frame_vod_collection, (ViewGroup)null);
                    final LinearLayout linearLayout = (LinearLayout)inflate.findViewById(R.id.container);
                    container.addView(inflate, (ViewGroup.LayoutParams)layoutParams);
                    // Each card wraps its content. The 10 dp left margin is converted to pixels
                    // for the device before it is applied.
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams2.leftMargin = Utils.dpToPx(context, 10);
                    // Only groups whose categoryName equals the same escaped constant used in the
                    // count are rendered; products in other groups get no card.
                    for (final MyFavorite myFavorite2 : (List<MyFavorite>)list) {
                        if (!myFavorite2.categoryName.equals("\u5168\u90e8")) {
                            continue;
                        }
                        for (final FavoriteProduct favoriteProduct2 : (List<FavoriteProduct>)myFavorite2.getFavoriteProducts()) {
                            // Each product gets its own card, which is added to the row inside the
                            // frame before its fields are filled.
                            final View inflate2 = from.inflate(R.layout.list_item_vod_collection, (ViewGroup)null);
                            final ImageView imageView = (ImageView)inflate2.findViewById(R.id.image);
                            final TextView textView = (TextView)inflate2.findViewById(R.id.title_text);
                            final ImageView imageView2 = (ImageView)inflate2.findViewById(R.id.tag_image);
                            final TextView textView2 = (TextView)inflate2.findViewById(R.id.score_text);
                            final TextView textView3 = (TextView)inflate2.findViewById(R.id.subtitle_text);
                            final ImageView imageView3 = (ImageView)inflate2.findViewById(R.id.type_text);
                            final ImageView imageView4 = (ImageView)inflate2.findViewById(R.id.poster_tag_image);
                            linearLayout.addView(inflate2, (ViewGroup.LayoutParams)layoutParams2);
                            // The poster tag is shown only when product info exists and its device
                            // control string contains "HOLLY"; in every other case it is hidden.
                            if (favoriteProduct2.getProductInfo() != null && favoriteProduct2.getProductInfo().getDeviceControl().contains("HOLLY")) {
                                imageView4.setVisibility(View.VISIBLE);
                            }
                            else {
                                imageView4.setVisibility(View.GONE);
                            }
                            // The wrapper is built with the card listener, this product and the
                            // context, so each card carries its own product.
                            inflate2.setOnClickListener(new ElementBuilder$37(onItemClickListener, favoriteProduct2, context));
                            context.getResources().getBoolean(R.bool.is_tablet);
                            final Product productInfo;
                            // When product info is missing, productInfo is null and each field
                            // below falls back to an empty string, a hidden view or a cleared
                            // image.
                            if (favoriteProduct2.getProductInfo() != null) {
                                productInfo = favoriteProduct2.getProductInfo();
                            }
                            else {
                                productInfo = null;
                            }
                            String productName;
                            if (productInfo != null) {
                                productName = productInfo.getProductName();
                            }
                            else {
                                productName = "";
                            }
                            textView.setText(productName);
                            String imdbRating;
                            if (productInfo != null) {
                                imdbRating = productInfo.getImdbRating();
                            }
                            else {
                                imdbRating = "";
                            }
                            textView2.setText(imdbRating);
                            int n3;
                            // 0 and 8 are View.VISIBLE and View.GONE, so the type image shows only
                            // for products whose category style is on.
                            if (productInfo != null && productInfo.isCategoryStyleOn()) {
                                n3 = 0;
                            }
                            else {
                                n3 = 8;
                            }
                            imageView3.setVisibility(n3);
                            if (productInfo != null) {
                                final String s;
                                // Series label: an unfinished series formats the updated episode
                                // into series_pattern, and a finished one formats the total
                                // episode into series_pattern2.
                                if (productInfo.isSeriesNotDone()) {
                                    s = String.format(context.getString(R.string.series_pattern), productInfo.getUpdatedEpisode());
                                }
                                else {
                                    s = String.format(context.getString(R.string.series_pattern2), productInfo.getTotalEpisode());
                                }
                                String.format(context.getString(R.string.period_time_pattern), Integer.valueOf(productInfo.getLengthMinutes()));
                                // The subtitle rules apply in order. Category style "1" or product
                                // type "1" clears it, product type "2" shows the series label, and
                                // any other type keeps the text from the layout.
                                if ("1".equals(productInfo.getCategoryStyle())) {
                                    textView3.setText("");
                                }
                                else if ("1".equals(productInfo.getProductType())) {
                                    textView3.setText("");
                                }
                                else if ("2".equals(productInfo.getProductType())) {
                                    textView3.setText(s);
                                }
                            }
                            // The tag and the poster each load through Picasso from the address
                            // that OttService.getImage gives for the id. An empty or missing id
                            // clears the bitmap instead.
                            if (productInfo != null && !TextUtils.isEmpty(productInfo.getAdditionalTag())) {
                                Picasso.get().load(OttService.getImage(productInfo.getAdditionalTag())).into(imageView2);
                            }
                            else {
                                imageView2.setImageBitmap(null);
                            }
                            if (productInfo != null && !TextUtils.isEmpty(productInfo.getImageId())) {
                                Picasso.get().load(OttService.getImage(productInfo.getImageId())).into(imageView);
                            }
                            else {
                                imageView.setImageBitmap(null);
                            }
                            try {
                                // The lock mask starts hidden. It is shown when this product's id
                                // equals the id of any entry in MainActivity.products, and ids
                                // that are null on either side never match.
                                final RelativeLayout relativeLayout = (RelativeLayout)inflate2.findViewById(R.id.lockmask);
                                relativeLayout.setVisibility(View.GONE);
                                for (int i = 0; i < MainActivity.products.size(); ++i) {
                                    if (productInfo != null && productInfo.getProductId() != null && ((Product)MainActivity.products.get(i)).getProductId() != null && productInfo.getProductId().equals(((Product)MainActivity.products.get(i)).getProductId())) {
                                        relativeLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            catch (Exception ex4) {
                                // Failures here, such as a layout with no lockmask view, are
                                // printed, and the card stays as already built.
                                ex4.printStackTrace();
                            }
                        }
                    }
                }
                break;
            }
            case "17": {
                final Context context = fragment.getContext();
                // $13$3 receives taps on rental cards through the ElementBuilder$40 wrappers
                // created below.
                final Category2Fragment$13$3 onItemClickListener = new Category2Fragment$13$3(this);
                // Unlike type 16, type 17 has no name filter and no product count check, and its
                // title is added without a click listener.
                if (list.size() > 0) {
                    final LayoutInflater from = LayoutInflater.from(context);
                    ElementBuilder.addSectionTitle(context, from, container, info, null);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    final View inflate = from.inflate(R.layout.frame_rent_movie, (ViewGroup)null);
                    final LinearLayout linearLayout = (LinearLayout)inflate.findViewById(R.id.container);
                    container.addView(inflate, (ViewGroup.LayoutParams)layoutParams);
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams2.leftMargin = Utils.dpToPx(context, 10);
                    // Products from every group are put into one row, in the list's order and then
                    // each group's product order.
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        for (final FavoriteProduct favoriteProduct2 : (List<FavoriteProduct>)((MyFavorite)iterator.next()).getFavoriteProducts()) {
                            final View inflate2 = from.inflate(R.layout.list_item_rent_movie_collection, (ViewGroup)null);
                            final ImageView imageView = (ImageView)inflate2.findViewById(R.id.image);
                            final TextView textView = (TextView)inflate2.findViewById(R.id.title_text);
                            final ImageView imageView2 = (ImageView)inflate2.findViewById(R.id.tag_image);
                            final TextView textView2 = (TextView)inflate2.findViewById(R.id.score_text);
                            final TextView textView3 = (TextView)inflate2.findViewById(R.id.period_text);
                            linearLayout.addView(inflate2, (ViewGroup.LayoutParams)layoutParams2);
                            inflate2.setOnClickListener(new ElementBuilder$40(onItemClickListener, favoriteProduct2, context));
                            context.getResources().getBoolean(R.bool.is_tablet);
                            final Product productInfo;
                            if (favoriteProduct2.getProductInfo() != null) {
                                productInfo = favoriteProduct2.getProductInfo();
                            }
                            else {
                                productInfo = null;
                            }
                            String productName;
                            if (productInfo != null) {
                                productName = productInfo.getProductName();
                            }
                            else {
                                productName = "";
                            }
                            textView.setText(productName);
                            String imdbRating;
                            if (productInfo != null) {
                                imdbRating = productInfo.getImdbRating();
                            }
                            else {
                                imdbRating = "";
                            }
                            textView2.setText(imdbRating);
                            // Missing product info gives empty strings and false, and s then
                            // becomes an empty string too.
                            final String updatedEpisode = productInfo != null ? productInfo.getUpdatedEpisode() : "";
                            final String episodeCount = productInfo != null ? productInfo.getEpisodeCount() : "";
                            final boolean seriesNotDone = productInfo != null ? productInfo.isSeriesNotDone() : false;
                            // Unlike type 16, a finished series here formats the episode count
                            // rather than the total episode.
                            final String s = productInfo != null
                                    ? seriesNotDone ? String.format(context.getString(R.string.series_pattern), updatedEpisode)
                                    : String.format(context.getString(R.string.series_pattern2), episodeCount) : "";
                            // The same subtitle rules as type 16 apply, but the result is written
                            // to the period text view.
                            if (productInfo != null) {
                                if ("1".equals(productInfo.getCategoryStyle())) {
                                    textView3.setText("");
                                }
                                else if ("1".equals(productInfo.getProductType())) {
                                    textView3.setText("");
                                }
                                else if ("2".equals(productInfo.getProductType())) {
                                    textView3.setText(s);
                                }
                            }
                            if (productInfo != null && !TextUtils.isEmpty(productInfo.getAdditionalTag())) {
                                Picasso.get().load(OttService.getImage(productInfo.getAdditionalTag())).into(imageView2);
                            }
                            else {
                                imageView2.setImageBitmap(null);
                            }
                            if (productInfo != null && !TextUtils.isEmpty(productInfo.getImageId())) {
                                Picasso.get().load(OttService.getImage(productInfo.getImageId())).into(imageView);
                            }
                            else {
                                imageView.setImageBitmap(null);
                            }
                        }
                    }
                }
                break;
            }
            case "18": {
                final Context context2 = fragment.getContext();
                final String currentCategoryId = fragment.getCurrentCategoryId();
                // $13$4 is given this result list along with the subscriber, and $13$5 handles
                // taps.
                final Category2Fragment$13$4 onNextListener = new Category2Fragment$13$4(this, list);
                final Category2Fragment$13$5 onItemClickListener = new Category2Fragment$13$5(this);
                // Type 18 builds its whole layout inside ElementBuilder.addTvCollection, which
                // also gets the fragment's current category id.
                ElementBuilder.addTvCollection(context2, this.container, currentCategoryId, this.info, list, onNextListener, onItemClickListener);
                break;
            }
            default:
                // Any other section type leaves the container unchanged.
                break;
        }
    }
}
