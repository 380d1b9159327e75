/*
 * Fills the image, title and drag-handle views of a reorder list row into
 * ReorderSequenceAdapter.ViewHolder and nulls them on unbind; ButterKnife.bind in the holder's
 * constructor creates it.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ReorderSequenceAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public ReorderSequenceAdapter.ViewHolder target;

    @UiThread
    public ReorderSequenceAdapter$ViewHolder_ViewBinding(ReorderSequenceAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is absent from the row view or the view has
        // another type, naming the field from the quoted text.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mBtnHandle = Utils.castView(Utils.findRequiredView(source, R.id.btn_handle, "field 'mBtnHandle'"), R.id.btn_handle, "field 'mBtnHandle'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ReorderSequenceAdapter.ViewHolder target = this.target;
        // unbind may run once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTitleTextView = null;
        target.mBtnHandle = null;
    }
}
