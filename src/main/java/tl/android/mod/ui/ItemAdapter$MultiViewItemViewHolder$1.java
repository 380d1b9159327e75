/*
 * Click handler for a multi-view row that chooses one of three actions from flags fixed at
 * construction. It can call the first listener, open the element's button URL through
 * IntentBuilder using the holder's context, or pick a listener by whether the current program is
 * playable. The flags are checked in the order primary, useIntent, useSecondaryIntent, so the
 * first true one wins.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.Objects;

import tl.android.mod.model.Element;
import tl.android.mod.util.IntentBuilder;

class ItemAdapter$MultiViewItemViewHolder$1
implements View.OnClickListener {
    public final Element program;
    public final boolean primary;
    public final ItemAdapter.OnItemClickListener[] listeners;
    public final boolean useIntent;
    public final boolean useIntentUrl;
    public final boolean useSecondaryIntent;
    public final ItemAdapter.MultiViewItemViewHolder vh;

    public ItemAdapter$MultiViewItemViewHolder$1(ItemAdapter.MultiViewItemViewHolder viewHolder, boolean primary, Element element, ItemAdapter.OnItemClickListener[] onItemClickListeners, boolean useIntent, boolean useIntentUrl, boolean useSecondaryIntent) {
        this.vh = viewHolder;
        this.primary = primary;
        this.program = element;
        this.listeners = onItemClickListeners;
        this.useIntent = useIntent;
        this.useIntentUrl = useIntentUrl;
        this.useSecondaryIntent = useSecondaryIntent;
    }

    @Override
    public final void onClick(View v) {
        if (this.primary) {
            Objects.toString(this.program);
            if (this.listeners != null && this.listeners[0] != null) {
                this.listeners[0].onItemClick(this.program);
            }
        } else if (this.useIntent) {
            if (this.useIntentUrl) {
                this.program.getButtonUrl();
                IntentBuilder.openLink(this.vh.context, this.program.getButtonUrl());
            }
        } else if (this.useSecondaryIntent) {
            Objects.toString(this.program);
            if (this.program.isCurrentProgramPlayable()) {
                if (this.listeners != null && this.listeners[0] != null) {
                    this.listeners[0].onItemClick(this.program);
                }
            } else if (this.listeners != null && this.listeners.length > 1 && this.listeners[1] != null) {
                this.listeners[1].onItemClick(this.program);
            }
        }
    }
}
