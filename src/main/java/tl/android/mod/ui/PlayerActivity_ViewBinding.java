/*
 * Binds a PlayerActivity's views and click handlers from an inflated layout, in the ButterKnife
 * binding style. The constructor looks up each view by resource id, casts it where a narrower type
 * is needed, and assigns it to an activity field. For each clickable control it also installs a
 * debouncing listener that calls the matching activity method. Clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after the activity fields are
 * nulled. A binding can be unbound once; a second unbind throws.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.SubtitleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvozo.ad.AdView;

import tl.android.mod.R;
import tl.android.mod.ui.widget.TimeSeekBar;

/**
 * One instance belongs to one activity and one layout tree, and stays active until unbind is
 * called.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect that the bindings
   * are already cleared.
   */
  public PlayerActivity activity;

  /**
   * These fields hold each clickable view uncast, exactly as found, so unbind can remove its
   * listener without going through the activity's fields.
   */
  public View playbackButton;
  public View pauseButton;
  public View rewindButton;
  public View forwardButton;
  public View volumeButton;
  public View qualityButton;
  public View episodeButton;
  public View aspectRatioButton;
  public View closeAdButton;
  public View languageButton;
  public View speedButton;
  public View favoriteButton;
  public View modButton;
  /**
   * This view and the next have a listener but no activity field, so these fields are the only
   * references this binding keeps to them.
   */
  public View closeEpisodeButton;
  public View multiSettingCancelLayout;

  /**
   * The view argument is the root searched for every id. A missing id or a view of the wrong class
   * throws at that step, and the descriptive string names the field or method involved. Views
   * bound before the failing one stay assigned on the activity.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity activity, View view) {
    // The click listeners below capture the constructor parameter, not this field, so they still
    // reach the activity after unbind nulls the field; unbind therefore removes them explicitly.
    this.activity = activity;
    // Find required view by id
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mTitleTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
    activity.mSubtitleTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.subtitle_text, "field 'mSubtitleTextView'"), R.id.subtitle_text, "field 'mSubtitleTextView'", TextView.class);
    activity.mRootView = Utils.findRequiredView(view, R.id.root, "field 'mRootView'");
    activity.mControlView = Utils.findRequiredView(view, R.id.control_container, "field 'mControlView'");
    activity.mCastMaskView = Utils.findRequiredView(view, R.id.cast_mask, "field 'mCastMaskView'");
    activity.mCastPositionTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.cast_position, "field 'mCastPositionTextView'"), R.id.cast_position, "field 'mCastPositionTextView'", TextView.class);
    // Playback and pause are assigned to the activity uncast, while most other buttons below are
    // cast to ImageView or TextView first.
    View playback = Utils.findRequiredView(view, R.id.btn_playback, "field 'mBtnPlayback' and method 'playback'");
    activity.mBtnPlayback = playback;
    playbackButton = playback;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls playback once rather than twice.
    playback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.playback();
      }
    });
    View pause = Utils.findRequiredView(view, R.id.btn_pause, "field 'mBtnPause' and method 'pause'");
    activity.mBtnPause = pause;
    pauseButton = pause;
    pause.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.pause();
      }
    });
    View rewind = Utils.findRequiredView(view, R.id.btn_rewind, "field 'mBtnRewind' and method 'rewind'");
    // The lookup happens once: the cast result goes to the activity, and the same uncast object
    // goes to rewindButton.
    activity.mBtnRewind = Utils.castView(rewind, R.id.btn_rewind, "field 'mBtnRewind'", ImageView.class);
    rewindButton = rewind;
    rewind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.rewind();
      }
    });
    View forward = Utils.findRequiredView(view, R.id.btn_forward, "field 'mBtnForward' and method 'forward'");
    activity.mBtnForward = Utils.castView(forward, R.id.btn_forward, "field 'mBtnForward'", ImageView.class);
    forwardButton = forward;
    forward.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.forward();
      }
    });
    activity.mMbpsTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.mbps_text, "field 'mMbpsTextView'"), R.id.mbps_text, "field 'mMbpsTextView'", TextView.class);
    activity.mPlayTimeTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.play_time_text, "field 'mPlayTimeTextView'"), R.id.play_time_text, "field 'mPlayTimeTextView'", TextView.class);
    activity.mTotalTimeTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.total_time_text, "field 'mTotalTimeTextView'"), R.id.total_time_text, "field 'mTotalTimeTextView'", TextView.class);
    activity.mTimeSeekBar = Utils.castView(Utils.findRequiredView(view, R.id.seekbar, "field 'mTimeSeekBar'"), R.id.seekbar, "field 'mTimeSeekBar'", TimeSeekBar.class);
    View volume = Utils.findRequiredView(view, R.id.btn_volume, "field 'mBtnVolume' and method 'volume'");
    activity.mBtnVolume = Utils.castView(volume, R.id.btn_volume, "field 'mBtnVolume'", ImageView.class);
    volumeButton = volume;
    volume.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.volume();
      }
    });
    View quality = Utils.findRequiredView(view, R.id.btn_quality, "field 'mBtnQuality' and method 'selectTrack'");
    activity.mBtnQuality = Utils.castView(quality, R.id.btn_quality, "field 'mBtnQuality'", ImageView.class);
    qualityButton = quality;
    quality.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike playback or pause, this handler receives the clicked view as an argument.
        activity.selectTrack(view);
      }
    });
    View episode = Utils.findRequiredView(view, R.id.btn_episode, "field 'mBtnEpisode' and method 'showEpisode'");
    activity.mBtnEpisode = Utils.castView(episode, R.id.btn_episode, "field 'mBtnEpisode'", ImageView.class);
    episodeButton = episode;
    episode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.showEpisode();
      }
    });
    View aspectRatio = Utils.findRequiredView(view, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio' and method 'aspectRatio'");
    activity.mBtnAspectRatio = Utils.castView(aspectRatio, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio'", ImageView.class);
    aspectRatioButton = aspectRatio;
    aspectRatio.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.aspectRatio();
      }
    });
    activity.mEpisodeContainerView =
        Utils.castView(Utils.findRequiredView(view, R.id.episode_container, "field 'mEpisodeContainerView'"), R.id.episode_container, "field 'mEpisodeContainerView'",
            LinearLayout.class);
    activity.mEpisodeTitleContainerView =
        Utils.castView(Utils.findRequiredView(view, R.id.episode_title_container, "field 'mEpisodeTitleContainerView'"), R.id.episode_title_container,
            "field 'mEpisodeTitleContainerView'", LinearLayout.class);
    activity.mEpisodeContentContainerView =
        Utils.castView(Utils.findRequiredView(view, R.id.episode_content_container, "field 'mEpisodeContentContainerView'"), R.id.episode_content_container,
            "field 'mEpisodeContentContainerView'", LinearLayout.class);
    // This view is kept as a plain View with no cast and no listener.
    activity.mIntroImage = Utils.findRequiredView(view, R.id.intro_image, "field 'mIntroImage'");
    activity.mControl2View = Utils.findRequiredView(view, R.id.control2_container, "field 'mControl2View'");
    activity.mVolumeView = Utils.findRequiredView(view, R.id.volume_container, "field 'mVolumeView'");
    activity.mBrightnessView = Utils.findRequiredView(view, R.id.brightness_container, "field 'mBrightnessView'");
    activity.mVolumeTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.volume_text, "field 'mVolumeTextView'"), R.id.volume_text, "field 'mVolumeTextView'", TextView.class);
    activity.mBrightnessTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.brightness_text, "field 'mBrightnessTextView'"), R.id.brightness_text, "field 'mBrightnessTextView'",
            TextView.class);
    activity.mControl3View = Utils.findRequiredView(view, R.id.control3_container, "field 'mControl3View'");
    activity.mRewindView = Utils.findRequiredView(view, R.id.rewind_container, "field 'mRewindView'");
    activity.mForwardView = Utils.findRequiredView(view, R.id.forward_container, "field 'mForwardView'");
    activity.mRewindTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.rewind_text, "field 'mRewindTextView'"), R.id.rewind_text, "field 'mRewindTextView'", TextView.class);
    activity.mForwardTextView =
        Utils.castView(Utils.findRequiredView(view, R.id.forward_text, "field 'mForwardTextView'"), R.id.forward_text, "field 'mForwardTextView'", TextView.class);
    // Next and skip are bound as TextView only; no click listener is installed for them here.
    activity.mBtnNext = Utils.castView(Utils.findRequiredView(view, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'", TextView.class);
    activity.mBtnSkip = Utils.castView(Utils.findRequiredView(view, R.id.btn_skip, "field 'mBtnSkip'"), R.id.btn_skip, "field 'mBtnSkip'", TextView.class);
    activity.videoViewFrame = Utils.castView(Utils.findRequiredView(view, R.id.video_view_frame, "field 'videoViewFrame'"), R.id.video_view_frame,
        "field 'videoViewFrame'", FrameLayout.class);
    activity.videoView = Utils.castView(Utils.findRequiredView(view, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'", VideoView.class);
    activity.subtitleView =
        Utils.castView(Utils.findRequiredView(view, R.id.subtitle_view, "field 'subtitleView'"), R.id.subtitle_view, "field 'subtitleView'", SubtitleView.class);
    activity.subtitleViewFrame =
        Utils.castView(Utils.findRequiredView(view, R.id.subtitle_view_frame, "field 'subtitleViewFrame'"), R.id.subtitle_view_frame, "field 'subtitleViewFrame'",
            RelativeLayout.class);
    activity.ADViewFrame = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_frame, "field 'ADViewFrame'"), R.id.ad_view_frame, "field 'ADViewFrame'", FrameLayout.class);
    activity.adView = Utils.castView(Utils.findRequiredView(view, R.id.ad, "field 'adView'"), R.id.ad, "field 'adView'", AdView.class);
    View closeAd = Utils.findRequiredView(view, R.id.btn_close_ad, "field 'mBtnCloseAd' and method 'closeAD'");
    activity.mBtnCloseAd = Utils.castView(closeAd, R.id.btn_close_ad, "field 'mBtnCloseAd'", ImageView.class);
    closeAdButton = closeAd;
    closeAd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.closeAD();
      }
    });
    View language = Utils.findRequiredView(view, R.id.btn_language, "field 'mBtnLanguage' and method 'selectLanguage'");
    activity.mBtnLanguage = Utils.castView(language, R.id.btn_language, "field 'mBtnLanguage'", ImageView.class);
    languageButton = language;
    language.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.selectLanguage(view);
      }
    });
    View speed = Utils.findRequiredView(view, R.id.btn_speed, "field 'mBtnSpeed' and method 'selectSpeed'");
    // Speed is the one clickable button in this group cast to TextView, so its layout element must
    // be a TextView or a subclass.
    activity.mBtnSpeed = Utils.castView(speed, R.id.btn_speed, "field 'mBtnSpeed'", TextView.class);
    speedButton = speed;
    speed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.selectSpeed(view);
      }
    });
    View favorite = Utils.findRequiredView(view, R.id.btn_favorite, "field 'mBtnFavorite' and method 'setMyFavorite'");
    activity.mBtnFavorite = Utils.castView(favorite, R.id.btn_favorite, "field 'mBtnFavorite'", ImageView.class);
    favoriteButton = favorite;
    favorite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setMyFavorite();
      }
    });
    // The mod button follows the same lookup, cast and listener pattern, routing clicks to
    // castToMod.
    View mod = Utils.findRequiredView(view, R.id.btn_mod, "field 'mBtnMod' and method 'castToMod'");
    activity.mBtnMod = Utils.castView(mod, R.id.btn_mod, "field 'mBtnMod'", ImageView.class);
    modButton = mod;
    mod.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.castToMod();
      }
    });
    // The multi-setting layout is cast to RelativeLayout and has no click listener; its cancel
    // area is bound separately below.
    activity.mMultiSettingLayout = Utils.castView(Utils.findRequiredView(view, R.id.multi_setting_layout, "field 'mMultiSettingLayout'"), R.id.multi_setting_layout,
        "field 'mMultiSettingLayout'", RelativeLayout.class);
    // The description names only the method, because no activity field receives this view.
    closeEpisodeButton = Utils.findRequiredView(view, R.id.btn_close_episode, "method 'hideEpisode'");
    closeEpisodeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.hideEpisode();
      }
    });
    // Clicks on this cancel area are routed to closeLanguageSetting; the view itself is kept only
    // in this binding's field.
    View cancelLayout = Utils.findRequiredView(view, R.id.multi_setting_cancel_layout, "method 'closeLanguageSetting'");
    multiSettingCancelLayout = cancelLayout;
    cancelLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.closeLanguageSetting();
      }
    });
  }

  @Override
  public final void unbind() {
    // The local copy lets the fields be cleared after the guard has already nulled this.activity.
    PlayerActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing this first means a repeated unbind fails at the check above instead of nulling
      // the fields a second time.
      this.activity = null;
    }
    // Unbind views
    activity.mToolbar = null;
    activity.mTitleTextView = null;
    activity.mSubtitleTextView = null;
    activity.mRootView = null;
    activity.mControlView = null;
    activity.mCastMaskView = null;
    activity.mCastPositionTextView = null;
    activity.mBtnPlayback = null;
    activity.mBtnPause = null;
    activity.mBtnRewind = null;
    activity.mBtnForward = null;
    activity.mMbpsTextView = null;
    activity.mPlayTimeTextView = null;
    activity.mTotalTimeTextView = null;
    activity.mTimeSeekBar = null;
    activity.mBtnVolume = null;
    activity.mBtnQuality = null;
    activity.mBtnEpisode = null;
    activity.mBtnAspectRatio = null;
    activity.mEpisodeContainerView = null;
    activity.mEpisodeTitleContainerView = null;
    activity.mEpisodeContentContainerView = null;
    activity.mIntroImage = null;
    activity.mControl2View = null;
    activity.mVolumeView = null;
    activity.mBrightnessView = null;
    activity.mVolumeTextView = null;
    activity.mBrightnessTextView = null;
    activity.mControl3View = null;
    activity.mRewindView = null;
    activity.mForwardView = null;
    activity.mRewindTextView = null;
    activity.mForwardTextView = null;
    activity.mBtnNext = null;
    activity.mBtnSkip = null;
    activity.videoViewFrame = null;
    activity.videoView = null;
    activity.subtitleView = null;
    activity.subtitleViewFrame = null;
    activity.ADViewFrame = null;
    activity.adView = null;
    activity.mBtnCloseAd = null;
    activity.mBtnLanguage = null;
    activity.mBtnSpeed = null;
    activity.mBtnFavorite = null;
    activity.mBtnMod = null;
    activity.mMultiSettingLayout = null;

    // Listeners are removed through this object's fields, because the activity's fields were
    // nulled just above. Removing them drops each view's reference to the listener, which holds
    // the activity.
    playbackButton.setOnClickListener(null);
    playbackButton = null;
    pauseButton.setOnClickListener(null);
    pauseButton = null;
    rewindButton.setOnClickListener(null);
    rewindButton = null;
    forwardButton.setOnClickListener(null);
    forwardButton = null;
    volumeButton.setOnClickListener(null);
    volumeButton = null;
    qualityButton.setOnClickListener(null);
    qualityButton = null;
    episodeButton.setOnClickListener(null);
    episodeButton = null;
    aspectRatioButton.setOnClickListener(null);
    aspectRatioButton = null;
    closeAdButton.setOnClickListener(null);
    closeAdButton = null;
    languageButton.setOnClickListener(null);
    languageButton = null;
    speedButton.setOnClickListener(null);
    speedButton = null;
    favoriteButton.setOnClickListener(null);
    favoriteButton = null;
    modButton.setOnClickListener(null);
    modButton = null;
    // These last two views exist only in this binding, so this is the one place their listeners
    // are detached.
    closeEpisodeButton.setOnClickListener(null);
    closeEpisodeButton = null;
    multiSettingCancelLayout.setOnClickListener(null);
    multiSettingCancelLayout = null;
  }
}
