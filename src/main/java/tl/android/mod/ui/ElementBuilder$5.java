/*
 * Handles a banner click by notifying the optional listener with the clicked element. It then
 * dispatches the element through ElementHandler unless its live type is "vr".
 */
package tl.android.mod.ui;

import android.content.Context;

import tl.android.mod.model.Element;

class ElementBuilder$5 implements BannerAdapter.OnBannerClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final Context val$context;

    public ElementBuilder$5(ElementBuilder.OnItemClickListener listener, Context context) {
        this.val$listener = listener;
        this.val$context = context;
    }

    @Override
    public final void onBannerClick(Element element) {
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        if (listener != null) {
            listener.onItemClick(element);
        }

        // For "vr" elements only the listener reacts; getLiveType must not return null, since
        // equals is called on it.
        if (!element.getLiveType().equals("vr")) {
            ElementHandler.dispatchElement(this.val$context, element);
        }

    }
}
