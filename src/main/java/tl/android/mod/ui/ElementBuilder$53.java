package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;


import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Product;

/**
 * Search result click handler that logs the clicked Product with its ranking and then opens it.
 * Items that are not Product are ignored.
 */
class ElementBuilder$53 implements ItemAdapter.OnItemClickListener {
    public final String val$labelExtra1;
    public final String val$labelExtra2;
    public final String val$labelExtra3;
    public final Context val$context;

    public ElementBuilder$53(Context context, String labelExtra1, String labelExtra2, String labelExtra3) {
        this.val$labelExtra1 = labelExtra1;
        this.val$labelExtra2 = labelExtra2;
        this.val$labelExtra3 = labelExtra3;
        this.val$context = context;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        Context context = this.val$context;
        if (parcelable instanceof Product) {
            Product product = (Product) parcelable;
            try {
                // Label parts are joined with "##". Labels "a" and "b" give "a##b". The detail
                // reads priority##globalPriority##labelExtra3##productId, for example
                // "3##10##c##p1".
                AnalyticsHelper.logEvent(context, "SearchAndClick", this.val$labelExtra1 + "##" + this.val$labelExtra2,
                        product.priority + "##" + product.globalPriority + "##" + this.val$labelExtra3 + "##"
                        + product.getProductId(), product.getProductName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ElementHandler.openProduct(context, product);
        }
    }
}
