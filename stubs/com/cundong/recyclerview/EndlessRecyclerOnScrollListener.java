// Stand-in for cundong EndlessRecyclerOnScrollListener (not served by any registry): asks for the next page when a scroll comes to rest with the last item shown, and tells an optional listener after each scroll whether the list is at its bottom.
package com.cundong.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final OnReachBottomListener reachBottomListener;

    public EndlessRecyclerOnScrollListener() {
        this(null);
    }

    public EndlessRecyclerOnScrollListener(OnReachBottomListener reachBottomListener) {
        this.reachBottomListener = reachBottomListener;
    }

    /** Called when the list comes to rest with its last item shown. */
    public void onLoadNextPage() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemShown(recyclerView)) {
            onLoadNextPage();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (reachBottomListener != null) {
            reachBottomListener.onReachBottom(isLastItemShown(recyclerView));
        }
    }

    private static boolean isLastItemShown(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || manager.getChildCount() == 0) {
            return false;
        }
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1;
    }

    public interface OnReachBottomListener {
        void onReachBottom(boolean isReached);
    }
}
