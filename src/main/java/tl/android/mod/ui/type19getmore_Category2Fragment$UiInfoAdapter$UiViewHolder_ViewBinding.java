/*
 * Butter Knife binding for that view holder. The constructor looks up the required
 * content_container view as a LinearLayout. Utils.findRequiredViewAsType throws
 * IllegalStateException if the view is missing, and the message names the field mContentContainer.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class type19getmore_Category2Fragment$UiInfoAdapter$UiViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public type19getmore_Category2Fragment$UiInfoAdapter$UiViewHolder_ViewBinding(type19getmore_Category2Fragment$UiInfoAdapter$UiViewHolder uiViewHolder, View view) {
        LinearLayout contentContainer = Utils.findRequiredViewAsType(view, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
