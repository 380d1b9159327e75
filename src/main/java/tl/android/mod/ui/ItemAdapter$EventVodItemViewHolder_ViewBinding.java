/*
 * Binds the single container LinearLayout of an event video row into an
 * ItemAdapter.EventVodItemViewHolder and clears it on unbind. The lookup throws if the container
 * id is missing or its view is not a LinearLayout, and a second unbind throws
 * IllegalStateException.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$EventVodItemViewHolder_ViewBinding
implements Unbinder {
    public ItemAdapter.EventVodItemViewHolder target;

    @UiThread
    public ItemAdapter$EventVodItemViewHolder_ViewBinding(ItemAdapter.EventVodItemViewHolder target, View source) {
        this.target = target;
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainerView'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        ItemAdapter.EventVodItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mContainerView = null;
    }
}
