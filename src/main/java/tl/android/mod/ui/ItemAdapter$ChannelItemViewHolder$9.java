/*
 * Turns a click into a broadcast. It sends an intent with the action SEARCH_SHOW_CHANNEL_PROGRAM
 * through the holder's context, with the Product carried as a Parcelable under the key "item" in
 * its extras, for any receiver registered for that action.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tl.android.mod.model.Product;

class ItemAdapter$ChannelItemViewHolder$9 implements View.OnClickListener {

    public final ItemAdapter.ChannelItemViewHolder holder;
    public final Product product;

    public ItemAdapter$ChannelItemViewHolder$9(ItemAdapter.ChannelItemViewHolder holder, Product product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("SEARCH_SHOW_CHANNEL_PROGRAM");
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", product);
        intent.putExtras(bundle);
        holder.context.sendBroadcast(intent);
    }
}
