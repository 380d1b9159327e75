/*
 * Click handler for a favorite product. It first notifies the optional item listener with the
 * favorite itself. Then, unless the wrapped product's live type is "vr", it opens a detail screen:
 * the channel screen receives the product parcelled in a bundle, and the video screen receives an
 * intent built from product id and type.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.Product;

class ElementBuilder$34 implements View.OnClickListener {
  public final ElementBuilder.OnItemClickListener listener;
  public final FavoriteProduct product;
  public final Context context;
  public final String menuId;

  public ElementBuilder$34(ElementBuilder.OnItemClickListener listener, FavoriteProduct product, Context context, String menuId) {
    this.listener = listener;
    this.product = product;
    this.context = context;
    this.menuId = menuId;
  }

  @Override
  public final void onClick(View v) {
    FavoriteProduct sel = product;
    if (listener != null) listener.onItemClick(sel);
    // VR products stop after the listener call, with no detail screen opened. getProductInfo and
    // getLiveType must be non-null here.
    if (!sel.getProductInfo().getLiveType().equals("vr")) {
      Product productInfo = sel.getProductInfo();
      boolean isChannel;
      // If isChannel throws, the error is printed and the method returns without opening any
      // screen.
      try {
        Objects.toString(productInfo);
        isChannel = productInfo.isChannel();
      }
      catch (Exception e) {
        e.printStackTrace();
        return;
      }
      try {
        // Channels open the channel detail page, everything else the video detail page
        if (isChannel) {
          Objects.toString(productInfo);
          Intent intent = new Intent(context, ChannelDetailActivity.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("product", productInfo);
          // menu_id is added only when the stored menu id is neither null nor empty.
          if (!TextUtils.isEmpty(menuId)) {
            bundle.putString("menu_id", menuId);
          }
          intent.putExtra("bundle", bundle);
          context.startActivity(intent);
          return;
        }
        // A failure while building or starting either intent is caught below and only printed.
        context.startActivity(VideoDetailActivity.createIntent(context, productInfo.getProductId(), productInfo.getProductType()));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
