/*
 * Handles a click on a section's "more" control. When the UI info has a more id, it wraps that id
 * and the section title in a new Element and opens CategoryActivity with it.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;

class ElementBuilder$48 implements View.OnClickListener {
    public final UIInfo val$uiInfo;
    public final Context val$context;

    public ElementBuilder$48(UIInfo uiInfo, Context context) {
        this.val$uiInfo = uiInfo;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        UIInfo uiInfo = this.val$uiInfo;
        uiInfo.getMoreId();
        // A null or empty more id makes the click a no-op.
        if (!TextUtils.isEmpty(uiInfo.getMoreId())) {
            Element element = new Element();
            element.setTitle(uiInfo.getTitle());
            // The more id becomes the element's link, which is the value CategoryActivity
            // receives.
            element.setLink(uiInfo.getMoreId());
            String tag = CategoryActivity.TAG;
            Objects.toString(element);
            Context context;
            Intent intent = new Intent(context = this.val$context, CategoryActivity.class);
            Bundle bundle = new Bundle();
            // The element goes in as a Parcelable under "element", inside the Bundle passed as the
            // "bundle" extra.
            bundle.putParcelable("element", element);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

    }
}
