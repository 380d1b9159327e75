/*
 * Binds the player screen's views to fields of PlayerDualActivity, routes their clicks to its
 * methods, and can later undo both. The constructor finds each view by resource ID under a given
 * root, casts it to the field's declared type and stores it in the activity. For clickable
 * controls it also attaches a debouncing listener that calls the matching activity method. Every
 * lookup is required, so a layout that lacks any of these IDs, or holds the wrong widget type for
 * one, makes construction throw. Clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners, and a second unbind throws.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.velvozo.ad.AdView;

import tl.android.mod.R;
import tl.android.mod.ui.widget.TimeSeekBar;

/**
 * Implements Butter Knife's Unbinder so the owner releases every binding through a single unbind
 * call; each instance serves exactly one activity instance, held in target.
 */
public class PlayerDualActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect and reject a
   * repeated call.
   */
  public PlayerDualActivity target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener; that
   * listener captures the activity, so the view would otherwise keep referring to it.
   */
  public View viewPlayback;

  public View viewPause;

  public View viewRewind;

  public View viewForward;

  public View viewVolume;

  public View viewQuality;

  public View viewEpisode;

  public View viewAspectRatio;

  public View viewFavorite;

  public View viewCloseAd;

  public View viewLanguage;

  public View viewSpeed;

  /**
   * This and the next three fields hold views that get a click handler but no field in the
   * activity, so these are the only references to them here.
   */
  public View viewCloseEpisode;

  public View viewBack;

  public View viewShare;

  public View viewSupportDevice;

  /**
   * Annotated for the UI thread because it reads the view tree and installs click listeners;
   * source is the view under which every ID is searched.
   */
  @UiThread
  public PlayerDualActivity_ViewBinding(PlayerDualActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call; the quoted text names the field in
    // the IllegalStateException thrown if the ID is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Lookup followed by castView is the same check split in two; castView repeats the ID and the
    // field name only for its error message.
    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
    // Fields of plain View type need no cast, so only the presence check applies to them.
    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mControlView = Utils.findRequiredView(source, R.id.control_container, "field 'mControlView'");
    target.mCastMaskView = Utils.findRequiredView(source, R.id.cast_mask, "field 'mCastMaskView'");
    target.mCastPositionTextView = Utils.castView(Utils.findRequiredView(source, R.id.cast_position, "field 'mCastPositionTextView'"), R.id.cast_position, "field 'mCastPositionTextView'", TextView.class);
    // One local is reused for every view that gets a listener, because the same instance must
    // reach the activity field, this object's field and setOnClickListener.
    View view;
    // The description names both the field and the handler, so a missing btn_playback reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'mBtnPlayback' and method 'playback'");
    target.mBtnPlayback = view;
    viewPlayback = view;
    // DebouncingOnClickListener drops a further click that arrives before its re-enable post runs
    // on the main thread, so taps delivered in one burst call playback once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter captured by the anonymous class, not this.target, so
        // this call still reaches the activity after unbind nulls the field; only detaching the
        // listener in unbind stops it.
        target.playback();
      }
    });
    // mBtnPause, like mBtnPlayback, is stored as a plain View, so any widget type in the layout is
    // accepted for it.
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'mBtnPause' and method 'pause'");
    target.mBtnPause = view;
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pause();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rewind, "field 'mBtnRewind' and method 'rewind'");
    // The found view is cast once for the ImageView field, while the uncast reference goes to
    // viewRewind; both refer to the same object.
    target.mBtnRewind = Utils.castView(view, R.id.btn_rewind, "field 'mBtnRewind'", ImageView.class);
    viewRewind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rewind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'mBtnForward' and method 'forward'");
    target.mBtnForward = Utils.castView(view, R.id.btn_forward, "field 'mBtnForward'", ImageView.class);
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forward();
      }
    });
    // These display-only views get no listener and are only stored for the activity to update.
    target.mMbpsTextView = Utils.castView(Utils.findRequiredView(source, R.id.mbps_text, "field 'mMbpsTextView'"), R.id.mbps_text, "field 'mMbpsTextView'", TextView.class);
    target.mPlayTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.play_time_text, "field 'mPlayTimeTextView'"), R.id.play_time_text, "field 'mPlayTimeTextView'", TextView.class);
    target.mTotalTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.total_time_text, "field 'mTotalTimeTextView'"), R.id.total_time_text, "field 'mTotalTimeTextView'", TextView.class);
    // mTimeSeekBar must be a TimeSeekBar in the layout, not a plain SeekBar, or castView throws.
    target.mTimeSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekbar, "field 'mTimeSeekBar'"), R.id.seekbar, "field 'mTimeSeekBar'", TimeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_volume, "field 'mBtnVolume' and method 'volume'");
    target.mBtnVolume = Utils.castView(view, R.id.btn_volume, "field 'mBtnVolume'", ImageView.class);
    viewVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.volume();
      }
    });
    // The handler name differs from the ID: btn_quality calls selectTrack, which receives the
    // clicked view v, the same object stored in mBtnQuality.
    view = Utils.findRequiredView(source, R.id.btn_quality, "field 'mBtnQuality' and method 'selectTrack'");
    target.mBtnQuality = Utils.castView(view, R.id.btn_quality, "field 'mBtnQuality'", ImageView.class);
    viewQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTrack(v);
      }
    });
    // btn_episode opens the episode panel through showEpisode, while btn_close_episode further
    // down calls hideEpisode.
    view = Utils.findRequiredView(source, R.id.btn_episode, "field 'mBtnEpisode' and method 'showEpisode'");
    target.mBtnEpisode = Utils.castView(view, R.id.btn_episode, "field 'mBtnEpisode'", ImageView.class);
    viewEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEpisode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio' and method 'aspectRatio'");
    target.mBtnAspectRatio = Utils.castView(view, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio'", ImageView.class);
    viewAspectRatio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aspectRatio();
      }
    });
    // The episode containers must be LinearLayouts; declaring them as another ViewGroup in the
    // layout fails the cast here.
    target.mEpisodeContainerView = Utils.castView(Utils.findRequiredView(source, R.id.episode_container, "field 'mEpisodeContainerView'"), R.id.episode_container, "field 'mEpisodeContainerView'", LinearLayout.class);
    target.mEpisodeTitleContainerView = Utils.castView(Utils.findRequiredView(source, R.id.episode_title_container, "field 'mEpisodeTitleContainerView'"), R.id.episode_title_container, "field 'mEpisodeTitleContainerView'", LinearLayout.class);
    target.mEpisodeContentContainerView = Utils.castView(Utils.findRequiredView(source, R.id.episode_content_container, "field 'mEpisodeContentContainerView'"), R.id.episode_content_container, "field 'mEpisodeContentContainerView'", LinearLayout.class);
    // mIntroImage is bound as a plain View despite its name, so no image type is required for it.
    target.mIntroImage = Utils.findRequiredView(source, R.id.intro_image, "field 'mIntroImage'");
    target.mControl2View = Utils.findRequiredView(source, R.id.control2_container, "field 'mControl2View'");
    target.mVolumeView = Utils.findRequiredView(source, R.id.volume_container, "field 'mVolumeView'");
    target.mBrightnessView = Utils.findRequiredView(source, R.id.brightness_container, "field 'mBrightnessView'");
    target.mVolumeTextView = Utils.castView(Utils.findRequiredView(source, R.id.volume_text, "field 'mVolumeTextView'"), R.id.volume_text, "field 'mVolumeTextView'", TextView.class);
    target.mBrightnessTextView = Utils.castView(Utils.findRequiredView(source, R.id.brightness_text, "field 'mBrightnessTextView'"), R.id.brightness_text, "field 'mBrightnessTextView'", TextView.class);
    target.mControl3View = Utils.findRequiredView(source, R.id.control3_container, "field 'mControl3View'");
    target.mRewindView = Utils.findRequiredView(source, R.id.rewind_container, "field 'mRewindView'");
    target.mForwardView = Utils.findRequiredView(source, R.id.forward_container, "field 'mForwardView'");
    target.mRewindTextView = Utils.castView(Utils.findRequiredView(source, R.id.rewind_text, "field 'mRewindTextView'"), R.id.rewind_text, "field 'mRewindTextView'", TextView.class);
    target.mForwardTextView = Utils.castView(Utils.findRequiredView(source, R.id.forward_text, "field 'mForwardTextView'"), R.id.forward_text, "field 'mForwardTextView'", TextView.class);
    // mBtnNext and mBtnSkip are bound as TextViews, and this class attaches no listener to them.
    target.mBtnNext = Utils.castView(Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'", TextView.class);
    target.mBtnSkip = Utils.castView(Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip'"), R.id.btn_skip, "field 'mBtnSkip'", TextView.class);
    // The favorite button's handler is setMyFavorite; the ImageView cast applies only to the
    // field, not to the listener.
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'mBtnFavorite' and method 'setMyFavorite'");
    target.mBtnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'mBtnFavorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMyFavorite();
      }
    });
    // mCoverPager must be an AutoScrollViewPager, not just any ViewPager, or the cast fails.
    target.mCoverPager = Utils.castView(Utils.findRequiredView(source, R.id.cover_pager, "field 'mCoverPager'"), R.id.cover_pager, "field 'mCoverPager'", AutoScrollViewPager.class);
    target.mPosterImageView = Utils.castView(Utils.findRequiredView(source, R.id.poster_image, "field 'mPosterImageView'"), R.id.poster_image, "field 'mPosterImageView'", ImageView.class);
    target.mVideoTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_title_text, "field 'mVideoTitleTextView'"), R.id.video_title_text, "field 'mVideoTitleTextView'", TextView.class);
    target.mVideoTitleEnTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_title_en_text, "field 'mVideoTitleEnTextView'"), R.id.video_title_en_text, "field 'mVideoTitleEnTextView'", TextView.class);
    target.mVideoSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.video_subtitle_text, "field 'mVideoSubtitleTextView'"), R.id.video_subtitle_text, "field 'mVideoSubtitleTextView'", TextView.class);
    target.mCategoryTextView = Utils.castView(Utils.findRequiredView(source, R.id.category_text, "field 'mCategoryTextView'"), R.id.category_text, "field 'mCategoryTextView'", TextView.class);
    target.mRatingTextView = Utils.castView(Utils.findRequiredView(source, R.id.rating_text, "field 'mRatingTextView'"), R.id.rating_text, "field 'mRatingTextView'", TextView.class);
    target.mScoreTextView = Utils.castView(Utils.findRequiredView(source, R.id.score_text, "field 'mScoreTextView'"), R.id.score_text, "field 'mScoreTextView'", TextView.class);
    target.mDirectorTextView = Utils.castView(Utils.findRequiredView(source, R.id.director_text, "field 'mDirectorTextView'"), R.id.director_text, "field 'mDirectorTextView'", TextView.class);
    target.mActorsTextView = Utils.castView(Utils.findRequiredView(source, R.id.actors_text, "field 'mActorsTextView'"), R.id.actors_text, "field 'mActorsTextView'", TextView.class);
    target.mDismountedTimeText = Utils.castView(Utils.findRequiredView(source, R.id.dismounted_time_text, "field 'mDismountedTimeText'"), R.id.dismounted_time_text, "field 'mDismountedTimeText'", TextView.class);
    target.mDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'mDescriptionTextView'"), R.id.description_text, "field 'mDescriptionTextView'", TextView.class);
    target.mScoreContainerView = Utils.findRequiredView(source, R.id.score_container, "field 'mScoreContainerView'");
    target.mDirectorContainerView = Utils.findRequiredView(source, R.id.director_container, "field 'mDirectorContainerView'");
    // Two separate RatingBars are required, one for rating_bar and one for my_rating_bar; a
    // duplicate ID would bind both fields to the first match found.
    target.mRatingBarView = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar, "field 'mRatingBarView'"), R.id.rating_bar, "field 'mRatingBarView'", RatingBar.class);
    target.mMyRatingBarView = Utils.castView(Utils.findRequiredView(source, R.id.my_rating_bar, "field 'mMyRatingBarView'"), R.id.my_rating_bar, "field 'mMyRatingBarView'", RatingBar.class);
    target.mContentEpisodeTitleContainerView = Utils.castView(Utils.findRequiredView(source, R.id.content_episode_title_container, "field 'mContentEpisodeTitleContainerView'"), R.id.content_episode_title_container, "field 'mContentEpisodeTitleContainerView'", LinearLayout.class);
    target.mContentEpisodeContainerView = Utils.castView(Utils.findRequiredView(source, R.id.content_episode_container, "field 'mContentEpisodeContainerView'"), R.id.content_episode_container, "field 'mContentEpisodeContainerView'", LinearLayout.class);
    target.mRelatedVodContainerView = Utils.castView(Utils.findRequiredView(source, R.id.related_vod_container, "field 'mRelatedVodContainerView'"), R.id.related_vod_container, "field 'mRelatedVodContainerView'", LinearLayout.class);
    // mBtnContentPlayback and mBtnTrialPlayback are stored without listeners, unlike btn_playback
    // above.
    target.mBtnContentPlayback = Utils.findRequiredView(source, R.id.btn_content_playback, "field 'mBtnContentPlayback'");
    target.mPlaybackIndicator = Utils.castView(Utils.findRequiredView(source, R.id.playback_indicator, "field 'mPlaybackIndicator'"), R.id.playback_indicator, "field 'mPlaybackIndicator'", TextView.class);
    target.mPlaybackText = Utils.castView(Utils.findRequiredView(source, R.id.playback_text, "field 'mPlaybackText'"), R.id.playback_text, "field 'mPlaybackText'", TextView.class);
    target.mBtnTrialPlayback = Utils.castView(Utils.findRequiredView(source, R.id.btn_playback_trial, "field 'mBtnTrialPlayback'"), R.id.btn_playback_trial, "field 'mBtnTrialPlayback'", TextView.class);
    // Player, content and progress containers are plain Views, so only their presence is checked.
    target.mPlayerContainerView = Utils.findRequiredView(source, R.id.player_container, "field 'mPlayerContainerView'");
    target.mContentContainerView = Utils.findRequiredView(source, R.id.content_container, "field 'mContentContainerView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    // Each frame and the view inside it have separate IDs, giving the activity both the container
    // and the player or ad view it wraps.
    target.videoViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.video_view_frame, "field 'videoViewFrame'"), R.id.video_view_frame, "field 'videoViewFrame'", FrameLayout.class);
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'", VideoView.class);
    target.ADViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_frame, "field 'ADViewFrame'"), R.id.ad_view_frame, "field 'ADViewFrame'", FrameLayout.class);
    // The ad view must be exactly the imported AdView type or castView throws.
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.ad, "field 'adView'"), R.id.ad, "field 'adView'", AdView.class);
    // btn_close_ad calls closeAD; the field mBtnCloseAd and viewCloseAd hold the same view.
    view = Utils.findRequiredView(source, R.id.btn_close_ad, "field 'mBtnCloseAd' and method 'closeAD'");
    target.mBtnCloseAd = Utils.castView(view, R.id.btn_close_ad, "field 'mBtnCloseAd'", ImageView.class);
    viewCloseAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAD();
      }
    });
    // Language and speed buttons are TextViews, unlike the ImageView controls above, and their
    // handlers also receive the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_language, "field 'mBtnLanguage' and method 'selectLanguage'");
    target.mBtnLanguage = Utils.castView(view, R.id.btn_language, "field 'mBtnLanguage'", TextView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLanguage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speed, "field 'mBtnSpeed' and method 'selectSpeed'");
    target.mBtnSpeed = Utils.castView(view, R.id.btn_speed, "field 'mBtnSpeed'", TextView.class);
    viewSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSpeed(v);
      }
    });
    // Only the method appears in the description because the activity has no field for this view;
    // viewCloseEpisode is its sole holder.
    view = Utils.findRequiredView(source, R.id.btn_close_episode, "method 'hideEpisode'");
    viewCloseEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideEpisode();
      }
    });
    // Back, share and support-device follow the same click-only pattern, each kept only in this
    // object's field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // The last lookup; if any earlier one threw, construction stops there and no binding object is
    // returned to unbind.
    view = Utils.findRequiredView(source, R.id.btn_support_device, "method 'showSupportDevice'");
    viewSupportDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSupportDevice();
      }
    });
  }

  /**
   * Final so no subclass can skip the clearing; afterwards every activity view field listed here
   * is null, so activity code that reads them must not run later.
   */
  @Override
  public final void unbind() {
    // Copying to a local and nulling this.target before any clearing makes a second call fail at
    // the check even if a step below throws.
    PlayerDualActivity target = this.target;
    // A repeated call throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only activity fields set in the constructor are cleared here; views bound just for clicks
    // have no activity field and are handled below.
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mRootView = null;
    target.mControlView = null;
    target.mCastMaskView = null;
    target.mCastPositionTextView = null;
    target.mBtnPlayback = null;
    target.mBtnPause = null;
    target.mBtnRewind = null;
    target.mBtnForward = null;
    target.mMbpsTextView = null;
    target.mPlayTimeTextView = null;
    target.mTotalTimeTextView = null;
    target.mTimeSeekBar = null;
    target.mBtnVolume = null;
    target.mBtnQuality = null;
    target.mBtnEpisode = null;
    target.mBtnAspectRatio = null;
    target.mEpisodeContainerView = null;
    target.mEpisodeTitleContainerView = null;
    target.mEpisodeContentContainerView = null;
    target.mIntroImage = null;
    target.mControl2View = null;
    target.mVolumeView = null;
    target.mBrightnessView = null;
    target.mVolumeTextView = null;
    target.mBrightnessTextView = null;
    target.mControl3View = null;
    target.mRewindView = null;
    target.mForwardView = null;
    target.mRewindTextView = null;
    target.mForwardTextView = null;
    target.mBtnNext = null;
    target.mBtnSkip = null;
    target.mBtnFavorite = null;
    target.mCoverPager = null;
    target.mPosterImageView = null;
    target.mVideoTitleTextView = null;
    target.mVideoTitleEnTextView = null;
    target.mVideoSubtitleTextView = null;
    target.mCategoryTextView = null;
    target.mRatingTextView = null;
    target.mScoreTextView = null;
    target.mDirectorTextView = null;
    target.mActorsTextView = null;
    target.mDismountedTimeText = null;
    target.mDescriptionTextView = null;
    target.mScoreContainerView = null;
    target.mDirectorContainerView = null;
    target.mRatingBarView = null;
    target.mMyRatingBarView = null;
    target.mContentEpisodeTitleContainerView = null;
    target.mContentEpisodeContainerView = null;
    target.mRelatedVodContainerView = null;
    target.mBtnContentPlayback = null;
    target.mPlaybackIndicator = null;
    target.mPlaybackText = null;
    target.mBtnTrialPlayback = null;
    target.mPlayerContainerView = null;
    target.mContentContainerView = null;
    target.mProgressView = null;
    target.videoViewFrame = null;
    target.videoView = null;
    target.ADViewFrame = null;
    target.adView = null;
    target.mBtnCloseAd = null;
    target.mBtnLanguage = null;
    target.mBtnSpeed = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // activity; these fields are always non-null here, since the constructor sets all of them or
    // throws.
    viewPlayback.setOnClickListener(null);
    viewPlayback = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewRewind.setOnClickListener(null);
    viewRewind = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewVolume.setOnClickListener(null);
    viewVolume = null;
    viewQuality.setOnClickListener(null);
    viewQuality = null;
    viewEpisode.setOnClickListener(null);
    viewEpisode = null;
    viewAspectRatio.setOnClickListener(null);
    viewAspectRatio = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewCloseAd.setOnClickListener(null);
    viewCloseAd = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    // The four click-only views are released the same way, having no activity field to clear
    // above.
    viewCloseEpisode.setOnClickListener(null);
    viewCloseEpisode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSupportDevice.setOnClickListener(null);
    viewSupportDevice = null;
  }
}
