/*
 * Looks up the activity's five bound views in the given root by id, stores them in its fields, and
 * clears those fields again on unbind. A missing view, or one of the wrong type, makes the
 * constructor throw with the field description in the message.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    public CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mScrollView = Utils.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
        target.mScrollViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.scrollview_content, "field 'mScrollViewContainer'"), R.id.scrollview_content, "field 'mScrollViewContainer'", LinearLayout.class);
        target.mSelectorTextView = Utils.castView(Utils.findRequiredView(source, R.id.selector_text, "field 'mSelectorTextView'"), R.id.selector_text, "field 'mSelectorTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing again.
        this.target = null;

        // Nulling the fields means the activity no longer holds the views.
        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mScrollView = null;
        target.mScrollViewContainer = null;
        target.mSelectorTextView = null;
    }
}
