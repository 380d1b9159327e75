/*
 * Item-click listener for search results. A click on a Product logs a "SearchAndClick" event built
 * from three captured strings and the product's ranking fields, then opens the product through
 * ElementHandler.openProduct.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;


import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Product;

class ElementBuilder$53 implements ItemAdapter.OnItemClickListener {
    public final String labelExtra1;
    public final String labelExtra2;
    public final String labelExtra3;
    public final Context context;

    public ElementBuilder$53(Context context, String labelExtra1, String labelExtra2, String labelExtra3) {
        this.labelExtra1 = labelExtra1;
        this.labelExtra2 = labelExtra2;
        this.labelExtra3 = labelExtra3;
        this.context = context;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        // Items that are not Product instances, including null, are ignored.
        if (parcelable instanceof Product) {
            Product product = (Product) parcelable;
            try {
                // The key joins labelExtra1 and labelExtra2 with "##", and the label joins
                // priority, globalPriority, labelExtra3 and the product id. Example: "a", "b", "c"
                // with priority 1, global priority 5 and id "p9" give key "a##b" and label
                // "1##5##c##p9".
                AnalyticsHelper.logEvent(context, "SearchAndClick", this.labelExtra1 + "##" + this.labelExtra2,
                        product.priority + "##" + product.globalPriority + "##" + this.labelExtra3 + "##"
                        + product.getProductId(), product.getProductName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ElementHandler.openProduct(context, product);
        }
    }
}
