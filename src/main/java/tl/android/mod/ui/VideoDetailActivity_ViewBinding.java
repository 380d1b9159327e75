/*
 * Binds the video detail screen's views to fields of a VideoDetailActivity and wires two click
 * handlers, in the Butter Knife Unbinder form. The constructor looks up each view by ID in the
 * source view, casts it to the field's type where needed, and stores it on the target. The
 * favorite and share buttons are also kept in this binding so that their listeners can be detached
 * later. unbind reverses everything by nulling each field and listener, and it may succeed only
 * once per binding.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.android.flexbox.FlexboxLayout;

import tl.android.mod.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public VideoDetailActivity target;
  
  /**
   * Kept only so unbind can detach the favorite button's click listener.
   */
  public View favoriteView;
  
  /**
   * Kept only so unbind can detach the share button's click listener.
   */
  public View shareView;
  
  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType does lookup and cast in one call; every other typed field below uses
    // findRequiredView followed by castView, which ends the same way.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    // The favorite button is looked up once as a plain View, so the same object is cast into
    // mBtnFavorite and also receives the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'mBtnFavorite' and method 'setMyFavorite'");
    target.mBtnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'mBtnFavorite'", ImageView.class);
    this.favoriteView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call setMyFavorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.setMyFavorite();
          }
        });
    // The remaining typed fields follow one pattern: find the required view by ID, then cast it to
    // the field's declared type, naming the field in any error.
    target.mCoverPager = Utils.castView(Utils.findRequiredView(source, R.id.cover_pager, "field 'mCoverPager'"), R.id.cover_pager, "field 'mCoverPager'", AutoScrollViewPager.class);
    target.mPosterImageView = Utils.castView(Utils.findRequiredView(source, R.id.poster_image, "field 'mPosterImageView'"), R.id.poster_image, "field 'mPosterImageView'", ImageView.class);
    target.mPosterTagImageView = Utils.castView(Utils.findRequiredView(source, R.id.poster_tag_image, "field 'mPosterTagImageView'"), R.id.poster_tag_image, "field 'mPosterTagImageView'", ImageView.class);
    target.mVideoTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_title_text, "field 'mVideoTitleTextView'"), R.id.video_title_text, "field 'mVideoTitleTextView'", TextView.class);
    target.mVideoTitleEnTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_title_en_text, "field 'mVideoTitleEnTextView'"), R.id.video_title_en_text, "field 'mVideoTitleEnTextView'", TextView.class);
    target.mVideoSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_subtitle_text, "field 'mVideoSubtitleTextView'"), R.id.video_subtitle_text, "field 'mVideoSubtitleTextView'", TextView.class);
    target.mCategoryTextView = Utils.castView(Utils.findRequiredView(source, R.id.category_text, "field 'mCategoryTextView'"), R.id.category_text, "field 'mCategoryTextView'", TextView.class);
    target.mRatingTextView = Utils.castView(Utils.findRequiredView(source, R.id.rating_text, "field 'mRatingTextView'"), R.id.rating_text, "field 'mRatingTextView'", TextView.class);
    target.mQualityTextView = Utils.castView(Utils.findRequiredView(source, R.id.quality_text, "field 'mQualityTextView'"), R.id.quality_text, "field 'mQualityTextView'", TextView.class);
    target.mActorsFlexbox = Utils.castView(Utils.findRequiredView(source, R.id.actors_flexbox, "field 'mActorsFlexbox'"), R.id.actors_flexbox, "field 'mActorsFlexbox'", FlexboxLayout.class);
    target.mDirectorFlexbox = Utils.castView(Utils.findRequiredView(source, R.id.director_flexbox, "field 'mDirectorFlexbox'"), R.id.director_flexbox, "field 'mDirectorFlexbox'", FlexboxLayout.class);
    target.mAudioTextView = Utils.castView(Utils.findRequiredView(source, R.id.audio_text, "field 'mAudioTextView'"), R.id.audio_text, "field 'mAudioTextView'", TextView.class);
    target.mScoreTextView = Utils.castView(Utils.findRequiredView(source, R.id.score_text, "field 'mScoreTextView'"), R.id.score_text, "field 'mScoreTextView'", TextView.class);
    target.mDirectorTextView = Utils.castView(Utils.findRequiredView(source, R.id.director_text, "field 'mDirectorTextView'"), R.id.director_text, "field 'mDirectorTextView'", TextView.class);
    target.mActorsTextView = Utils.castView(Utils.findRequiredView(source, R.id.actors_text, "field 'mActorsTextView'"), R.id.actors_text, "field 'mActorsTextView'", TextView.class);
    target.mDismountedTimeText = Utils.castView(Utils.findRequiredView(source, R.id.dismounted_time_text, "field 'mDismountedTimeText'"), R.id.dismounted_time_text, "field 'mDismountedTimeText'", TextView.class);
    target.mDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'mDescriptionTextView'"), R.id.description_text, "field 'mDescriptionTextView'", TextView.class);
    target.mDirectorContainerView = Utils.findRequiredView(source, R.id.director_container, "field 'mDirectorContainerView'");
    target.mRatingBarView = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar, "field 'mRatingBarView'"), R.id.rating_bar, "field 'mRatingBarView'", RatingBar.class);
    target.mMyRatingBarView = Utils.castView(Utils.findRequiredView(source, R.id.my_rating_bar, "field 'mMyRatingBarView'"), R.id.my_rating_bar, "field 'mMyRatingBarView'", RatingBar.class);
    target.mEpisodeTitleContainerView = Utils.castView(Utils.findRequiredView(source, R.id.episode_title_container, "field 'mEpisodeTitleContainerView'"), R.id.episode_title_container, "field 'mEpisodeTitleContainerView'", LinearLayout.class);
    target.mEpisodeContainerView = Utils.castView(Utils.findRequiredView(source, R.id.episode_container, "field 'mEpisodeContainerView'"), R.id.episode_container, "field 'mEpisodeContainerView'", LinearLayout.class);
    target.mRelatedVodContainerView = Utils.castView(Utils.findRequiredView(source, R.id.related_vod_container, "field 'mRelatedVodContainerView'"), R.id.related_vod_container, "field 'mRelatedVodContainerView'", LinearLayout.class);
    target.mRecommendVodContainerView = Utils.castView(Utils.findRequiredView(source, R.id.recommend_vod_container, "field 'mRecommendVodContainerView'"), R.id.recommend_vod_container, "field 'mRecommendVodContainerView'", LinearLayout.class);
    // The playback button, the buy-product views and the progress view are stored as plain View
    // without a cast, so any view type with that ID is accepted.
    target.mBtnPlayback = Utils.findRequiredView(source, R.id.btn_playback, "field 'mBtnPlayback'");
    target.loading_progressBar = Utils.castView(Utils.findRequiredView(source, R.id.loading_progressBar, "field 'loading_progressBar'"), R.id.loading_progressBar, "field 'loading_progressBar'", ProgressBar.class);
    target.ll_buyproducts = Utils.findRequiredView(source, R.id.ll_buyproducts, "field 'll_buyproducts'");
    target.mBtnBuyProduct1 = Utils.findRequiredView(source, R.id.btn_buyproduct1, "field 'mBtnBuyProduct1'");
    target.mBtnBuyProduct2 = Utils.findRequiredView(source, R.id.btn_buyproduct2, "field 'mBtnBuyProduct2'");
    target.mBtnBuyProduct3 = Utils.findRequiredView(source, R.id.btn_buyproduct3, "field 'mBtnBuyProduct3'");
    target.mPlaybackIndicator = Utils.castView(Utils.findRequiredView(source, R.id.playback_indicator, "field 'mPlaybackIndicator'"), R.id.playback_indicator, "field 'mPlaybackIndicator'", TextView.class);
    target.mPlaybackText = Utils.castView(Utils.findRequiredView(source, R.id.playback_text, "field 'mPlaybackText'"), R.id.playback_text, "field 'mPlaybackText'", TextView.class);
    // mBtnTrialPlayback is typed as TextView, so the trial playback control in the layout must be
    // a TextView or a subclass of it.
    target.mBtnTrialPlayback = Utils.castView(Utils.findRequiredView(source, R.id.btn_playback_trial, "field 'mBtnTrialPlayback'"), R.id.btn_playback_trial, "field 'mBtnTrialPlayback'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mUnpublishMsgTextView = Utils.castView(Utils.findRequiredView(source, R.id.unpublish_msg, "field 'mUnpublishMsgTextView'"), R.id.unpublish_msg, "field 'mUnpublishMsgTextView'", TextView.class);
    // The share button has no field on the activity; only its click method is bound, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    this.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // Uses the constructor's final target parameter, not the binding's target field.
            target.share();
          }
        });
  }
  
  @Override
  public final void unbind() {
    // Reads target into a local before clearing it, so the fields below are still reachable after
    // the field is set to null.
    VideoDetailActivity videoDetailActivity = this.target;
    if (videoDetailActivity != null) {
      // Clearing target first makes a second call find null and reach the exception instead of
      // clearing again.
      this.target = null;
      // Each bound field is nulled so the activity no longer holds references to the views after
      // unbinding.
      videoDetailActivity.mToolbar = null;
      videoDetailActivity.mRootView = null;
      videoDetailActivity.mBtnFavorite = null;
      videoDetailActivity.mCoverPager = null;
      videoDetailActivity.mPosterImageView = null;
      videoDetailActivity.mPosterTagImageView = null;
      videoDetailActivity.mVideoTitleTextView = null;
      videoDetailActivity.mVideoTitleEnTextView = null;
      videoDetailActivity.mVideoSubtitleTextView = null;
      videoDetailActivity.mCategoryTextView = null;
      videoDetailActivity.mRatingTextView = null;
      videoDetailActivity.mQualityTextView = null;
      videoDetailActivity.mActorsFlexbox = null;
      videoDetailActivity.mDirectorFlexbox = null;
      videoDetailActivity.mAudioTextView = null;
      videoDetailActivity.mScoreTextView = null;
      videoDetailActivity.mDirectorTextView = null;
      videoDetailActivity.mActorsTextView = null;
      videoDetailActivity.mDismountedTimeText = null;
      videoDetailActivity.mDescriptionTextView = null;
      videoDetailActivity.mDirectorContainerView = null;
      videoDetailActivity.mRatingBarView = null;
      videoDetailActivity.mMyRatingBarView = null;
      videoDetailActivity.mEpisodeTitleContainerView = null;
      videoDetailActivity.mEpisodeContainerView = null;
      videoDetailActivity.mRelatedVodContainerView = null;
      videoDetailActivity.mRecommendVodContainerView = null;
      videoDetailActivity.mBtnPlayback = null;
      videoDetailActivity.loading_progressBar = null;
      videoDetailActivity.ll_buyproducts = null;
      videoDetailActivity.mBtnBuyProduct1 = null;
      videoDetailActivity.mBtnBuyProduct2 = null;
      videoDetailActivity.mBtnBuyProduct3 = null;
      videoDetailActivity.mPlaybackIndicator = null;
      videoDetailActivity.mPlaybackText = null;
      videoDetailActivity.mBtnTrialPlayback = null;
      videoDetailActivity.mProgressView = null;
      videoDetailActivity.mUnpublishMsgTextView = null;
      // Listeners are removed before the stored views are dropped, so clicks after unbinding no
      // longer reach the activity.
      this.favoriteView.setOnClickListener(null);
      this.favoriteView = null;
      this.shareView.setOnClickListener(null);
      this.shareView = null;
      return;
    } 
    // Reached only when target is already null, that is on a second call to unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
