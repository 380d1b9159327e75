/*
 * Handles a click by notifying the optional listener with an Element and then starting
 * VideoDetailActivity. The element is passed as a Parcelable under "element", inside a Bundle
 * stored as the "bundle" extra.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import tl.android.mod.model.Element;

class ElementBuilder$38 implements View.OnClickListener {
    public final ElementBuilder.OnItemClickListener val$listener;
    public final Element val$element;
    public final Context val$context;
    /**
     * When true, the click also finishes the hosting screen after it starts the detail activity.
     */
    public final boolean val$finishOnClick;

    public ElementBuilder$38(ElementBuilder.OnItemClickListener listener, Element element, Context context, boolean finishOnClick) {
        this.val$listener = listener;
        this.val$element = element;
        this.val$context = context;
        this.val$finishOnClick = finishOnClick;
    }

    @Override
    public final void onClick(View view) {
        Element element = this.val$element;
        ElementBuilder.OnItemClickListener listener = this.val$listener;
        if (listener != null) {
            listener.onItemClick(element);
        }

        boolean returningFromPlayer = VideoDetailActivity.returningFromPlayer;
        Objects.toString(element);
        Context context;
        Intent intent = new Intent(context = this.val$context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read the same two keys: first the "bundle" extra, then
        // "element" within it.
        bundle.putParcelable("element", element);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
        // When finishOnClick is true, the captured context must be an Activity for this cast to
        // succeed.
        if (val$finishOnClick) {
            ((Activity) context).finish();
        }
    }
}
