/*
 * Binds a list row's name text, plus its image and indicator, into an
 * ItemAdapter.ListItemViewHolder, and nulls all three on unbind. Only the name is required, and a
 * second unbind throws IllegalStateException.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ListItemViewHolder_ViewBinding
implements Unbinder {
    public ItemAdapter.ListItemViewHolder target;

    @UiThread
    public ItemAdapter$ListItemViewHolder_ViewBinding(ItemAdapter.ListItemViewHolder target, View source) {
        this.target = target;
        // image and indicator are optional in the layout
        target.mImageView = Utils.castView(source.findViewById(R.id.image), R.id.image, "field 'mImageView'", ImageView.class);
        // The name is the one required view, so a layout without it fails at binding.
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'mNameView'"), R.id.name, "field 'mNameView'", TextView.class);
        // When findViewById finds nothing, the cast passes null through, so mImageView and
        // mIndicatorView can be null and code using them must check. A view that is present but of
        // the wrong class still throws.
        target.mIndicatorView = Utils.castView(source.findViewById(R.id.indicator), R.id.indicator, "field 'mIndicatorView'", ImageView.class);
    }

    @Override
    public final void unbind() {
        ItemAdapter.ListItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageView = null;
        target.mNameView = null;
        target.mIndicatorView = null;
    }
}
