package tl.android.mod.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Utils;

/**
 * Fills a multi-entry block in two parts. First it inflates a frame_multi_entry view into the
 * ready layout. Then it adds one item per element, showing the element's title, an image loaded
 * through Picasso from OttService.getImage, a click listener from ElementBuilder$35, and a
 * subscription badge. The badge is shown only when one of the element's comma-separated product
 * ids equals a product id in MainActivity.authorizedProducts.
 */
class Category2Fragment$UiInfoAdapter$UiViewHolder$21 implements ElementBuilder.Callback {
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$21(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo) {
        holder = uiviewholder;
        uiInfo = uiinfo;
    }

    @Override
    public final void onLayoutReady(LinearLayout linearlayout1) {
        Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder = holder;
        HashMap map = Category2Fragment.CACHE;
        UIInfo uiinfo = uiInfo;
        Context context = uiviewholder.adapter.fragment.getContext();
        Category2Fragment$UiInfoAdapter$UiViewHolder$21$1 onitemclicklistener_element = new Category2Fragment$UiInfoAdapter$UiViewHolder$21$1(this);
        // With no elements nothing is inflated, so the ready layout gets no frame.
        if (uiinfo.getElements().size() > 0) {
            LayoutInflater layoutinflater = LayoutInflater.from(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the frame spans the layout's width
            // and wraps its height.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
            View view = layoutinflater.inflate(R.layout.frame_multi_entry, null);
            ViewGroup linearlayout = (LinearLayout) view.findViewById(R.id.container);
            linearlayout1.addView(view, layoutparams);
            // Every item wraps its content and gets a 10 dp left margin, converted to pixels for
            // the device density.
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(-2, -2);
            layoutparams1.leftMargin = Utils.dpToPx(context, 10);
            for (Element element : (List<Element>) uiinfo.getElements()) {
                View itemView = layoutinflater.inflate(R.layout.list_item_multi_entry, null);
                ImageView imageview = (ImageView) itemView.findViewById(R.id.image);
                ImageView imageview1 = (ImageView) itemView.findViewById(R.id.tag_image);
                TextView textview = (TextView) itemView.findViewById(R.id.name_text);
                linearlayout.addView(itemView, layoutparams1);
                // Each item gets its own listener that pairs the shared element listener with that
                // item's element.
                itemView.setOnClickListener(new ElementBuilder$35(onitemclicklistener_element, element));
                textview.setText(element.getTitle());
                context.getResources().getBoolean(R.bool.is_tablet);
                Picasso.get().load(OttService.getImage(element.getImageId())).into(imageview);
                try {
                    imageview1.setImageResource(R.mipmap.ic_subs_circle_check);
                    // Example: a product id of "A,B" yields two ids, and a match on B alone still
                    // shows the badge.
                    String[] productIds = element.getProductId().split(",");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the badge starts hidden and is
                    // shown only on a match.
                    imageview1.setVisibility(8);
                    // Show the badge when any of the element's products is authorized
                    int matched = 0;
                    for (int productIndex = 0; productIndex < productIds.length; productIndex++) {
                        int index = 0;
                        while (true) {
                            ArrayList list = MainActivity.authorizedProducts;
                            if (index >= list.size()) {
                                break;
                            }
                            if (productIds[productIndex].equals(((ProductAuthorization) list.get(index)).getProductId())) {
                                imageview1.setVisibility(0);
                                matched = 1;
                                break;
                            }
                            // Each non-matching authorization hides the badge again; only a match
                            // breaks out with it visible.
                            imageview1.setVisibility(8);
                            index++;
                        }
                        // Stopping at the first match keeps a later, unmatched id from hiding the
                        // badge again.
                        if (matched == 1) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
