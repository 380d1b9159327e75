/*
 * Binds a chat message row's container, name text and content text onto a
 * ChatMessageItemViewHolder, and releases them in unbind. All three lookups are required, so the
 * layout must supply each id with a compatible type or binding throws an exception naming the
 * field.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ChatMessageItemViewHolder_ViewBinding
    implements Unbinder
{

    /**
     * Holder being bound; unbind sets it to null and uses that null to reject a second call.
     */
    public ItemAdapter.ChatMessageItemViewHolder target;

    @UiThread
    public ItemAdapter$ChatMessageItemViewHolder_ViewBinding(ItemAdapter.ChatMessageItemViewHolder chatmessageitemviewholder, View view)
    {
        target = chatmessageitemviewholder;
        // The container is kept as a plain View with no cast, so any widget type under this id is
        // accepted.
        chatmessageitemviewholder.mContainerView = Utils.findRequiredView(view, R.id.container, "field 'mContainerView'");
        chatmessageitemviewholder.mNameView = Utils.castView(Utils.findRequiredView(view, R.id.name_text, "field 'mNameView'"), R.id.name_text, "field 'mNameView'", TextView.class);
        chatmessageitemviewholder.mContentView = Utils.castView(Utils.findRequiredView(view, R.id.content_text, "field 'mContentView'"), R.id.content_text, "field 'mContentView'", TextView.class);
    }

    @Override
    public final void unbind()
    {
        ItemAdapter.ChatMessageItemViewHolder chatmessageitemviewholder = target;
        if(chatmessageitemviewholder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            chatmessageitemviewholder.mContainerView = null;
            chatmessageitemviewholder.mNameView = null;
            chatmessageitemviewholder.mContentView = null;
            return;
        }
    }
}
