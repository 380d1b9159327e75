/*
 * Connects the activity's view fields to views in an inflated hierarchy and later clears them.
 * ButterKnife.bind in the activity's onCreate creates this object. The constructor finds each id
 * under source and assigns it to the matching field, failing with a message naming the field if a
 * view is missing or of the wrong type. unbind nulls the same fields and rejects any second call.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.rd.PageIndicatorView;

import tl.android.mod.R;

public class InstantNewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null.
     */
    public InstantNewsDetailActivity target;

    /**
     * Runs on the main thread, since it reads views from the hierarchy.
     */
    @UiThread
    public InstantNewsDetailActivity_ViewBinding(InstantNewsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the
        // same in two steps.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'", TextView.class);
        target.mMainTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.main_title_text, "field 'mMainTitleTextView'"), R.id.main_title_text, "field 'mMainTitleTextView'", TextView.class);
        target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
        target.mContentTextView = Utils.castView(Utils.findRequiredView(source, R.id.content_text, "field 'mContentTextView'"), R.id.content_text, "field 'mContentTextView'", TextView.class);
        // The two container fields are plain Views, so they need no cast.
        target.mBannerContainer = Utils.findRequiredView(source, R.id.banner_container, "field 'mBannerContainer'");
        target.mBannerPager = Utils.castView(Utils.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'"), R.id.banner_pager, "field 'mBannerPager'", AutoScrollViewPager.class);
        target.mMediaContainer = Utils.findRequiredView(source, R.id.media_container, "field 'mMediaContainer'");
        target.mIndicatorView = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'"), R.id.indicator, "field 'mIndicatorView'", PageIndicatorView.class);
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'", VideoView.class);
    }

    @Override
    public final void unbind() {
        InstantNewsDetailActivity target = this.target;
        // A second call throws, so each binding can be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before the fields are cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; the activity must not
        // touch them after unbinding.
        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mMainTitleTextView = null;
        target.mSubtitleTextView = null;
        target.mContentTextView = null;
        target.mBannerContainer = null;
        target.mBannerPager = null;
        target.mMediaContainer = null;
        target.mIndicatorView = null;
        target.mVideoView = null;
    }
}
