/*
 * Item-click listener that opens a clicked Product through ElementHandler.openProduct, without
 * logging analytics.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;


import tl.android.mod.model.Product;

class ElementBuilder$55 implements ItemAdapter.OnItemClickListener {
    public final Context context;

    public ElementBuilder$55(Context context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        // Anything other than a Product, including null, is ignored.
        if (parcelable instanceof Product) {
            ElementHandler.openProduct(this.context, (Product) parcelable);
        }

    }
}
