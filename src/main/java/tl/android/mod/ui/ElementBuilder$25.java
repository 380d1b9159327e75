/*
 * Opens CategoryActivity for the "more" entry of a UI section, driven only by uiInfo and the
 * stored context. The clicked data is ignored.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import tl.android.mod.model.UIInfo;

class ElementBuilder$25 implements ElementBuilder.OnItemClickListener {
  public final UIInfo uiInfo;
  public final Context context;

  public ElementBuilder$25(UIInfo uiInfo, Context context) {
    this.uiInfo = uiInfo;
    this.context = context;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    // TextUtils.isEmpty treats null and "" alike, so either value means no navigation happens.
    if ((!TextUtils.isEmpty(uiInfo.getMoreId()))) {
      String menuId = uiInfo.getMoreId();
      String title = uiInfo.getTitle();
      Intent intent = new Intent(context, CategoryActivity.class);
      Bundle bundle = new Bundle();
      // The bundle carries the more id as menu_id, HIDETAB set to "1" and the section title as
      // TITLE, and travels under the extra key "bundle".
      bundle.putString("menu_id", menuId);
      intent.putExtra("bundle", bundle);
      bundle.putString("HIDETAB", "1");
      bundle.putString("TITLE", title);
      context.startActivity(intent);
    }
  }
}
