/*
 * Binds five InfoActivity fields (list, back arrow, title text, right-hand text and toolbar) to
 * widgets found by id under a root view, and clears them again on unbind. After unbind the binding
 * holds no activity, so a second unbind throws IllegalStateException.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity boundActivity;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity activity, View view) {
    // Kept so that unbind can reach the same activity later.
    this.boundActivity = activity;
    // findRequiredViewAsType throws when the id is absent or the widget has a different class, so
    // a layout without recyclerView fails here.
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mBackArrowImageView = Utils.findRequiredViewAsType(view, R.id.back_arrow_imageView, "field 'mBackArrowImageView'", ImageView.class);
    activity.mBarTextTextView = Utils.findRequiredViewAsType(view, R.id.bar_text_tv, "field 'mBarTextTextView'", TextView.class);
    activity.mRightTextView = Utils.findRequiredViewAsType(view, R.id.right_tv, "field 'mRightTextView'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity activity = this.boundActivity;
    if (activity == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a null here marks the binding as spent for the check above.
    this.boundActivity = null;
    activity.mRecyclerView = null;
    activity.mBackArrowImageView = null;
    activity.mBarTextTextView = null;
    activity.mRightTextView = null;
    activity.mToolbar = null;
  }
}
