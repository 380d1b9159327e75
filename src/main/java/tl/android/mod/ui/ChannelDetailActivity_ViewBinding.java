/*
 * Binds the views of a channel detail layout to fields of a ChannelDetailActivity and routes
 * clicks on eleven buttons to methods on that activity, then takes all of it apart in unbind. The
 * constructor looks up each view by resource id inside the given source view and casts it where
 * the activity field needs a concrete widget type. For each button it installs a debouncing click
 * listener that calls the activity. The same button view is also kept in one of this object's own
 * fields, so that unbind can detach its listener after the activity's fields have been nulled. The
 * constructor must run first, and unbind may run only once.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvozo.ad.AdView;

import tl.android.mod.R;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose methods the listeners call; unbind sets it to
   * null, and a null value marks the bindings as cleared.
   */
  public ChannelDetailActivity target;

  /**
   * Raw view of the playback button, kept so unbind can remove its listener; each viewBtn field
   * below plays the same role for its own button.
   */
  public View viewBtnPlayback;

  public View viewBtnPause;

  public View viewBtnVolume;

  public View viewBtnAspectRatio;

  public View viewBtnQuality;

  public View viewBtnMod;

  public View viewBtnRetry;

  public View viewBtnMyFavorite;

  public View viewBtnFsChannel;

  public View viewBtnCloseAd;

  public View viewBtnLanguage;

  /**
   * Must run on the UI thread, as the annotation states. Each lookup fails with an exception whose
   * message carries the quoted field description if the id is missing from source, so an
   * incomplete layout stops construction partway through.
   */
  @UiThread
  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every button so that the same object feeds the activity field, the
    // field kept here for unbind, and the listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // castView checks the found view against the requested class and fails with the description if
    // the type differs.
    target.mProgramTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.program_title, "field 'mProgramTitleTextView'"), R.id.program_title, "field 'mProgramTitleTextView'", TextView.class);
    target.mProgramSubTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.program_subtitle, "field 'mProgramSubTitleTextView'"), R.id.program_subtitle, "field 'mProgramSubTitleTextView'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mControlView = Utils.findRequiredView(source, R.id.control_container, "field 'mControlView'");
    // The playback button is stored as a plain View with no cast, while most other buttons are
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'mBtnPlayback' and method 'playback'");
    target.mBtnPlayback = view;
    viewBtnPlayback = view;
    // The debouncing listener drops a click that arrives before the reset posted by an earlier
    // click has run, so two quick taps on any bound buttons trigger only one activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.playback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'mBtnPause' and method 'pause'");
    target.mBtnPause = view;
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.pause();
      }
    });
    target.mMbpsTextView = Utils.castView(Utils.findRequiredView(source, R.id.mbps_text, "field 'mMbpsTextView'"), R.id.mbps_text, "field 'mMbpsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_volume, "field 'mBtnVolume' and method 'volume'");
    target.mBtnVolume = Utils.castView(view, R.id.btn_volume, "field 'mBtnVolume'", ImageView.class);
    viewBtnVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.volume();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio' and method 'aspectRatio'");
    target.mBtnAspectRatio = Utils.castView(view, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio'", ImageView.class);
    viewBtnAspectRatio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.aspectRatio();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quality, "field 'mBtnQuality' and method 'selectTrack'");
    target.mBtnQuality = Utils.castView(view, R.id.btn_quality, "field 'mBtnQuality'", ImageView.class);
    viewBtnQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Unlike most handlers, selectTrack receives the clicked view itself.
        target.selectTrack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mod, "field 'mBtnMod' and method 'castToMod'");
    target.mBtnMod = Utils.castView(view, R.id.btn_mod, "field 'mBtnMod'", ImageView.class);
    viewBtnMod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.castToMod();
      }
    });
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'retry'");
    target.mBtnRetry = view;
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.retry();
      }
    });
    target.mControlVolBriView = Utils.findRequiredView(source, R.id.vol_bri_control_container, "field 'mControlVolBriView'");
    target.mVolumeView = Utils.findRequiredView(source, R.id.volume_container, "field 'mVolumeView'");
    target.mBrightnessView = Utils.findRequiredView(source, R.id.brightness_container, "field 'mBrightnessView'");
    target.mVolumeTextView = Utils.castView(Utils.findRequiredView(source, R.id.volume_text, "field 'mVolumeTextView'"), R.id.volume_text, "field 'mVolumeTextView'", TextView.class);
    target.mBrightnessTextView = Utils.castView(Utils.findRequiredView(source, R.id.brightness_text, "field 'mBrightnessTextView'"), R.id.brightness_text, "field 'mBrightnessTextView'", TextView.class);
    target.videoViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.video_view_frame, "field 'videoViewFrame'"), R.id.video_view_frame, "field 'videoViewFrame'", FrameLayout.class);
    target.ADViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_frame, "field 'ADViewFrame'"), R.id.ad_view_frame, "field 'ADViewFrame'", FrameLayout.class);
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_myfavorite, "field 'mBtnMyFavorite' and method 'toggleMyFavorite'");
    target.mBtnMyFavorite = Utils.castView(view, R.id.btn_myfavorite, "field 'mBtnMyFavorite'", ImageView.class);
    viewBtnMyFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.toggleMyFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fs_channel, "field 'mBtnFSChannel' and method 'fs_channel'");
    // This button is cast to TextView, not ImageView, so the activity field must be declared with
    // a compatible type.
    target.mBtnFSChannel = Utils.castView(view, R.id.btn_fs_channel, "field 'mBtnFSChannel'", TextView.class);
    viewBtnFsChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.fs_channel();
      }
    });
    target.mProgressChangeCH = Utils.findRequiredView(source, R.id.progress_change_ch, "field 'mProgressChangeCH'");
    // The ad view is a widget from an external ad library, and castView requires the view at this
    // id to be of that class.
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.ad, "field 'adView'"), R.id.ad, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_ad, "field 'mBtnCloseAd' and method 'closeAD'");
    target.mBtnCloseAd = Utils.castView(view, R.id.btn_close_ad, "field 'mBtnCloseAd'", ImageView.class);
    viewBtnCloseAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.closeAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_language, "field 'mBtnLanguage' and method 'selectLanguage'");
    target.mBtnLanguage = Utils.castView(view, R.id.btn_language, "field 'mBtnLanguage'", ImageView.class);
    viewBtnLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // selectLanguage also receives the clicked view.
        target.selectLanguage(v);
      }
    });
    target.mIntroImage = Utils.findRequiredView(source, R.id.intro_image, "field 'mIntroImage'");
  }

  /**
   * Copies target to a local and nulls the field before any other work, so a second call finds
   * null and throws instead of clearing twice.
   */
  @Override
  public final void unbind() {
    ChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set on the activity, so the activity no longer
    // holds the destroyed view tree.
    target.mToolbar = null;
    target.mProgramTitleTextView = null;
    target.mProgramSubTitleTextView = null;
    target.mRootView = null;
    target.mControlView = null;
    target.mBtnPlayback = null;
    target.mBtnPause = null;
    target.mMbpsTextView = null;
    target.mBtnVolume = null;
    target.mBtnAspectRatio = null;
    target.mBtnQuality = null;
    target.mBtnMod = null;
    target.mProgressView = null;
    target.mRetryContainer = null;
    target.mBtnRetry = null;
    target.mControlVolBriView = null;
    target.mVolumeView = null;
    target.mBrightnessView = null;
    target.mVolumeTextView = null;
    target.mBrightnessTextView = null;
    target.videoViewFrame = null;
    target.ADViewFrame = null;
    target.videoView = null;
    target.mBtnMyFavorite = null;
    target.mBtnFSChannel = null;
    target.mProgressChangeCH = null;
    target.adView = null;
    target.mBtnCloseAd = null;
    target.mBtnLanguage = null;
    target.mIntroImage = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable. The viewBtn fields are used here because the activity's button fields were
    // already nulled above.
    viewBtnPlayback.setOnClickListener(null);
    viewBtnPlayback = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
    viewBtnVolume.setOnClickListener(null);
    viewBtnVolume = null;
    viewBtnAspectRatio.setOnClickListener(null);
    viewBtnAspectRatio = null;
    viewBtnQuality.setOnClickListener(null);
    viewBtnQuality = null;
    viewBtnMod.setOnClickListener(null);
    viewBtnMod = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnMyFavorite.setOnClickListener(null);
    viewBtnMyFavorite = null;
    viewBtnFsChannel.setOnClickListener(null);
    viewBtnFsChannel = null;
    viewBtnCloseAd.setOnClickListener(null);
    viewBtnCloseAd = null;
    viewBtnLanguage.setOnClickListener(null);
    viewBtnLanguage = null;
  }
}
