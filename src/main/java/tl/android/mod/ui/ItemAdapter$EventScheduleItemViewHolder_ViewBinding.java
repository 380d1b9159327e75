/*
 * Binds the nine child views of an event-schedule row, found by id under the given root, into
 * fields of an ItemAdapter.EventScheduleItemViewHolder, and releases them on unbind. The
 * constructor must run on the UI thread, and every id must be present. unbind may be called only
 * once per binding, since it nulls the target it checks.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tl.android.mod.R;

public class ItemAdapter$EventScheduleItemViewHolder_ViewBinding
implements Unbinder {
    /**
     * Non-null from construction until unbind. After that it is null, and the check in unbind
     * relies on this.
     */
    public ItemAdapter.EventScheduleItemViewHolder target;

    @UiThread
    public ItemAdapter$EventScheduleItemViewHolder_ViewBinding(ItemAdapter.EventScheduleItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the required lookup and the cast that the castView and
        // findRequiredView pairs below do in two steps. Both forms throw if the view is absent or
        // is not of the requested class.
        target.mVsTextView = Utils.findRequiredViewAsType(source, R.id.vs_text, "field 'mVsTextView'", TextView.class);
        target.mHomeImageView = Utils.castView(Utils.findRequiredView(source, R.id.home_image, "field 'mHomeImageView'"), R.id.home_image, "field 'mHomeImageView'", ImageView.class);
        target.mVisitorImageView = Utils.castView(Utils.findRequiredView(source, R.id.visitor_image, "field 'mVisitorImageView'"), R.id.visitor_image, "field 'mVisitorImageView'", ImageView.class);
        target.mTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTextView'"), R.id.time_text, "field 'mTimeTextView'", TextView.class);
        target.mChannelTextView = Utils.castView(Utils.findRequiredView(source, R.id.channel_text, "field 'mChannelTextView'"), R.id.channel_text, "field 'mChannelTextView'", TextView.class);
        target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mBtnPlayView = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlayView'"), R.id.btn_play, "field 'mBtnPlayView'", ImageView.class);
        // Kept as a plain View, so no cast is applied and any view class with this id is accepted.
        target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    }

    @Override
    public final void unbind() {
        ItemAdapter.EventScheduleItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its reference before the holder's fields are cleared, so a second
        // unbind hits the check above instead of clearing again.
        this.target = null;
        target.mVsTextView = null;
        target.mHomeImageView = null;
        target.mVisitorImageView = null;
        target.mTimeTextView = null;
        target.mChannelTextView = null;
        target.mSubtitleTextView = null;
        target.mTitleTextView = null;
        target.mBtnPlayView = null;
        target.mIndicatorView = null;
    }
}
