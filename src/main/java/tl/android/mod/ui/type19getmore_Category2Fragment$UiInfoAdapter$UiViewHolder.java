/*
 * Abstract RecyclerView view holder with no state of its own. Subclasses pass their item view up
 * through the constructor.
 */
package tl.android.mod.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class type19getmore_Category2Fragment$UiInfoAdapter$UiViewHolder extends RecyclerView.ViewHolder {
    protected type19getmore_Category2Fragment$UiInfoAdapter$UiViewHolder(View itemView) {
        super(itemView);
    }
}
