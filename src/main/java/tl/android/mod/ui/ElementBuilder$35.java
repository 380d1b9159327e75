/*
 * Handles a click on a card in a category list, but only when a listener was supplied. It opens
 * the card's element through ElementHandler.dispatchElement and then logs a card-click analytics
 * event. From the listener's parent it reaches the view holder, the holder's fragment context, and
 * the uiInfo that buildItemKey turns into the event key.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;

class ElementBuilder$35 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener_Element val$listener;
    public final Element val$element;

    public ElementBuilder$35(ElementBuilder.OnItemClickListener_Element listener, Element element) {
        this.val$listener = listener;
        this.val$element = element;
    }

    @Override
    public final void onClick(View view) {
        ElementBuilder.OnItemClickListener_Element listener = this.val$listener;
        if (listener != null) {
            Category2Fragment$UiInfoAdapter$UiViewHolder$21 parentListener =
                    ((Category2Fragment$UiInfoAdapter$UiViewHolder$21$1) listener).parent;
            Category2Fragment.UiInfoAdapter.UiViewHolder holder = parentListener.viewHolder;
            Category2Fragment.UiInfoAdapter.UiViewHolder eventHolder = parentListener.viewHolder;
            Context context = holder.this$1.this$0.getContext();
            Element element = this.val$element;
            // Navigation runs before the try block, so an exception from getTitle or from logging
            // is printed and swallowed without undoing the dispatch.
            ElementHandler.dispatchElement(context, element);
            try {
                String title = element.getTitle();
                AnalyticsHelper.logEvent(eventHolder.this$1.this$0.getContext(), "MOD一般事件",
                        eventHolder.this$1.this$0.buildItemKey(parentListener.uiInfo), "卡片點擊", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
