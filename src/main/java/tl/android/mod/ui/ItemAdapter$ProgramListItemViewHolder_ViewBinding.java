/*
 * Fills the six view fields of a program-list row holder from its row view, and clears them again
 * on unbind. The constructor looks up each child by resource id and checks the class of the text
 * and image fields. Each binding can be unbound only once, because a second call throws.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$ProgramListItemViewHolder_ViewBinding implements Unbinder {
    public ItemAdapter.ProgramListItemViewHolder target;

    @UiThread
    public ItemAdapter$ProgramListItemViewHolder_ViewBinding(ItemAdapter.ProgramListItemViewHolder programListItemViewHolder, View view) {
        this.target = programListItemViewHolder;
        // The container and the indicator are stored as plain View with no class check. The other
        // fields go through castView, which fails when the found view is not the requested widget
        // class. The quoted field text names the field in that failure.
        programListItemViewHolder.mContentContainerView = Utils.findRequiredView(view, R.id.content_container, "field 'mContentContainerView'");
        programListItemViewHolder.mTimeTextView = Utils.castView(Utils.findRequiredView(view, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        programListItemViewHolder.mChannelTextView = Utils.castView(Utils.findRequiredView(view, R.id.channel_text, "field 'mChannelTextView'"), R.id.channel_text, "field 'mChannelTextView'", TextView.class);
        programListItemViewHolder.mTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        programListItemViewHolder.mBtnPlayView = Utils.castView(Utils.findRequiredView(view, R.id.btn_play, "field 'mBtnPlayView'"), R.id.btn_play, "field 'mBtnPlayView'", ImageView.class);
        programListItemViewHolder.mIndicatorView = Utils.findRequiredView(view, R.id.indicator, "field 'mIndicatorView'");
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Copying target to a local and nulling it before clearing the fields marks the binding as
        // spent, so any later unbind reaches the throw.
        ItemAdapter.ProgramListItemViewHolder programListItemViewHolder = this.target;
        if (programListItemViewHolder != null) {
            this.target = null;
            programListItemViewHolder.mContentContainerView = null;
            programListItemViewHolder.mTimeTextView = null;
            programListItemViewHolder.mChannelTextView = null;
            programListItemViewHolder.mTitleTextView = null;
            programListItemViewHolder.mBtnPlayView = null;
            programListItemViewHolder.mIndicatorView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
