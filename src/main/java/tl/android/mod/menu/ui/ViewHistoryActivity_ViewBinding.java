/*
 * Connects the view-history screen's widgets to a ViewHistoryActivity and later detaches them. The
 * constructor looks up each widget by resource id under the given root view and stores it in the
 * matching activity field. unbind clears those same fields and forgets the activity. Call the
 * constructor first and unbind once, since a second unbind throws.
 */
package tl.android.mod.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.menu.R;

public class ViewHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ViewHistoryActivity boundActivity;

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity activity,
      View view) {
    this.boundActivity = activity;
    // Each lookup throws if the id is missing under view or the widget is not the requested class,
    // and the quoted field name is put into that error message.
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.back_arrow_imageView = Utils.findRequiredViewAsType(view, R.id.back_arrow_imageView, "field 'back_arrow_imageView'", ImageView.class);
    activity.bar_text_tv = Utils.findRequiredViewAsType(view, R.id.bar_text_tv, "field 'bar_text_tv'", TextView.class);
    activity.delete_all_tv = Utils.findRequiredViewAsType(view, R.id.delete_all_tv, "field 'delete_all_tv'", TextView.class);
    activity.no_view_record_tv = Utils.findRequiredViewAsType(view, R.id.no_view_record_tv, "field 'no_view_record_tv'", TextView.class);
    activity.ic_drawar = Utils.findRequiredViewAsType(view, R.id.ic_drawar, "field 'ic_drawar'", ImageView.class);
    activity.history_recyclerview = Utils.findRequiredViewAsType(view, R.id.history_recyclerview, "field 'history_recyclerview'", RecyclerView.class);
    // Unlike the lines above, this does no class check, so any View kind is accepted here.
    activity.mProgressView = Utils.findRequiredView(view, R.id.progress_view, "field 'mProgressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryActivity activity = this.boundActivity;
    if (activity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;
    activity.mToolbar = null;
    activity.back_arrow_imageView = null;
    activity.bar_text_tv = null;
    activity.delete_all_tv = null;
    activity.no_view_record_tv = null;
    activity.ic_drawar = null;
    activity.history_recyclerview = null;
    activity.mProgressView = null;
  }
}
