/*
 * Looks up the activity's toolbar, title text, RecyclerView and TabLayout by id in the given root
 * view, casts each one, and stores it in the activity's fields. Missing or wrongly typed views
 * fail in the constructor. unbind nulls those fields and throws if it is called a second time.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tl.android.mod.R;

public class ChannelManagementActivity_ViewBinding implements Unbinder {
   /**
    * Non-null between construction and unbind; unbind uses null here to detect a repeat call.
    */
   public ChannelManagementActivity target;

   @UiThread
   public ChannelManagementActivity_ViewBinding(ChannelManagementActivity target, View source) {
      this.target = target;
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.bar_text_tv, "field 'mTitleTextView'"), R.id.bar_text_tv, "field 'mTitleTextView'", TextView.class);
      target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'", TabLayout.class);
   }

   @Override
   public final void unbind() {
      ChannelManagementActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is cleared before its fields, so any later unbind throws instead of running
         // twice.
         this.target = null;
         target.mToolbar = null;
         target.mTitleTextView = null;
         target.mRecyclerView = null;
         target.mTabLayout = null;
      }
   }
}
