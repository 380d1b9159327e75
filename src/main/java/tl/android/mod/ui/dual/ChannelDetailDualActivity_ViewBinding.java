/*
 * Binds the views of the channel detail layout to fields of ChannelDetailDualActivity and wires
 * eighteen buttons to its handler methods. The constructor looks up each view by resource id under
 * the given root and stores it in the activity, cast where the field needs a narrower type. For
 * each clickable view it installs one of the numbered DebouncingOnClickListener classes and keeps
 * the view in a field of its own. unbind later nulls the activity's view fields and removes those
 * listeners, so construction must come first and unbind may run only once per instance.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvozo.ad.AdView;
import com.kaisengao.likeview.like.HeartLayout;

import tl.android.mod.R;
import tl.android.mod.ui.widget.TimeSeekBar;

public class ChannelDetailDualActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind resets it to null, and unbind
   * uses that null value to detect a second call.
   */
  public ChannelDetailDualActivity target;

  /**
   * Each view* field holds a clickable view found by the constructor. It is kept here as well as
   * in the activity so unbind can still detach its listener after the activity's copy has been
   * nulled.
   */
  public View viewPlayback;

  public View viewPause;

  public View viewVolume;

  public View viewFullscreen;

  public View viewAspectRatio;

  /**
   * Quality button view. Its click goes to selectTrack through listener class $6, not to a method
   * named after quality.
   */
  public View viewQuality;

  public View viewMod;

  public View viewProgramList;

  public View viewChannel;

  public View viewChatRoom;

  public View viewRetry;

  public View viewChat;

  public View viewChatRoomGift;

  public View viewMyFavorite;

  public View viewFsChannel;

  public View viewCloseAd;

  public View viewLanguage;

  /**
   * Support-device button, looked up only to attach a listener. No activity field receives it, so
   * this field is the only reference unbind has for detaching it.
   */
  public View viewSupportDevice;

  /**
   * Must run on the main thread. source has to contain a view for every id listed below, or
   * findRequiredView throws an IllegalStateException that quotes the description string, such as
   * "field 'mToolbar'". A view of the wrong class makes castView throw as well. Binding stops at
   * the first failure, leaving the earlier activity fields set and the later ones untouched.
   */
  @UiThread
  public ChannelDetailDualActivity_ViewBinding(ChannelDetailDualActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same found instance goes into the
    // activity field and the view* field and receives the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The following lines do the
    // same in two steps with findRequiredView and castView.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
    // Fields bound with findRequiredView alone are typed as plain View in the activity, so no cast
    // is made and any view class with this id is accepted.
    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mControlView = Utils.findRequiredView(source, R.id.control_container, "field 'mControlView'");
    target.mCastMaskView = Utils.findRequiredView(source, R.id.cast_mask, "field 'mCastMaskView'");
    target.mCastPositionTextView = Utils.castView(Utils.findRequiredView(source, R.id.cast_position, "field 'mCastPositionTextView'"), R.id.cast_position, "field 'mCastPositionTextView'", TextView.class);
    // The playback, pause, retry and chat buttons are stored uncast. Their description strings
    // name both the field and the click method, so an error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'mBtnPlayback' and method 'playback'");
    target.mBtnPlayback = view;
    viewPlayback = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'mBtnPause' and method 'pause'");
    target.mBtnPause = view;
    viewPause = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$2(target));
    target.mMbpsTextView = Utils.castView(Utils.findRequiredView(source, R.id.mbps_text, "field 'mMbpsTextView'"), R.id.mbps_text, "field 'mMbpsTextView'", TextView.class);
    target.mPlayTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.play_time_text, "field 'mPlayTimeTextView'"), R.id.play_time_text, "field 'mPlayTimeTextView'", TextView.class);
    target.mTotalTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.total_time_text, "field 'mTotalTimeTextView'"), R.id.total_time_text, "field 'mTotalTimeTextView'", TextView.class);
    target.mTimeSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekbar, "field 'mTimeSeekBar'"), R.id.seekbar, "field 'mTimeSeekBar'", TimeSeekBar.class);
    // Where a button is cast for its activity field, the uncast View is what goes into the view*
    // field, since only setOnClickListener is ever called on it.
    view = Utils.findRequiredView(source, R.id.btn_volume, "field 'mBtnVolume' and method 'volume'");
    target.mBtnVolume = Utils.castView(view, R.id.btn_volume, "field 'mBtnVolume'", ImageView.class);
    viewVolume = view;
    // Each listener holds the activity, not this binding, so clicks keep reaching the activity
    // until unbind removes the listener.
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "field 'mBtnFullscreen' and method 'fullscreen'");
    target.mBtnFullscreen = Utils.castView(view, R.id.btn_fullscreen, "field 'mBtnFullscreen'", ImageView.class);
    viewFullscreen = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio' and method 'aspectRatio'");
    target.mBtnAspectRatio = Utils.castView(view, R.id.btn_aspect_ratio, "field 'mBtnAspectRatio'", ImageView.class);
    viewAspectRatio = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.btn_quality, "field 'mBtnQuality' and method 'selectTrack'");
    target.mBtnQuality = Utils.castView(view, R.id.btn_quality, "field 'mBtnQuality'", ImageView.class);
    viewQuality = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$6(target));
    view = Utils.findRequiredView(source, R.id.btn_mod, "field 'mBtnMod' and method 'castToMod'");
    target.mBtnMod = Utils.castView(view, R.id.btn_mod, "field 'mBtnMod'", ImageView.class);
    viewMod = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$7(target));
    view = Utils.findRequiredView(source, R.id.btn_program_list, "field 'mBtnProgramList' and method 'showProgramList'");
    target.mBtnProgramList = Utils.castView(view, R.id.btn_program_list, "field 'mBtnProgramList'", TextView.class);
    viewProgramList = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$8(target));
    view = Utils.findRequiredView(source, R.id.btn_channel, "field 'mBtnChannel' and method 'changeChannel'");
    target.mBtnChannel = Utils.castView(view, R.id.btn_channel, "field 'mBtnChannel'", TextView.class);
    viewChannel = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$9(target));
    view = Utils.findRequiredView(source, R.id.btn_chat_room, "field 'mBtnChatRoom' and method 'showChatRoom'");
    target.mBtnChatRoom = Utils.castView(view, R.id.btn_chat_room, "field 'mBtnChatRoom'", TextView.class);
    viewChatRoom = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$10(target));
    target.mDateTabs = Utils.castView(Utils.findRequiredView(source, R.id.date_tabs, "field 'mDateTabs'"), R.id.date_tabs, "field 'mDateTabs'", LinearLayout.class);
    target.mDateTabContainer = Utils.findRequiredView(source, R.id.date_tab_container, "field 'mDateTabContainer'");
    target.mChannelTabs = Utils.castView(Utils.findRequiredView(source, R.id.channel_tabs, "field 'mChannelTabs'"), R.id.channel_tabs, "field 'mChannelTabs'", LinearLayout.class);
    target.mChannelTabContainer = Utils.findRequiredView(source, R.id.channel_tab_container, "field 'mChannelTabContainer'");
    target.mScrollViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.scrollview_content, "field 'mScrollViewContainer'"), R.id.scrollview_content, "field 'mScrollViewContainer'", LinearLayout.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'retry'");
    target.mBtnRetry = view;
    viewRetry = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$11(target));
    target.mControl2View = Utils.findRequiredView(source, R.id.control2_container, "field 'mControl2View'");
    target.mVolumeView = Utils.findRequiredView(source, R.id.volume_container, "field 'mVolumeView'");
    target.mBrightnessView = Utils.findRequiredView(source, R.id.brightness_container, "field 'mBrightnessView'");
    target.mVolumeTextView = Utils.castView(Utils.findRequiredView(source, R.id.volume_text, "field 'mVolumeTextView'"), R.id.volume_text, "field 'mVolumeTextView'", TextView.class);
    target.mBrightnessTextView = Utils.castView(Utils.findRequiredView(source, R.id.brightness_text, "field 'mBrightnessTextView'"), R.id.brightness_text, "field 'mBrightnessTextView'", TextView.class);
    // HeartLayout comes from the likeview library. If the sticker_container view in the layout is
    // another class, castView throws and binding stops here.
    target.mHeartLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticker_container, "field 'mHeartLayout'"), R.id.sticker_container, "field 'mHeartLayout'", HeartLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'mBtnChat' and method 'showSendChatMessageDialog'");
    target.mBtnChat = view;
    viewChat = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$12(target));
    target.mChatRoomContainer = Utils.castView(Utils.findRequiredView(source, R.id.chat_room_container, "field 'mChatRoomContainer'"), R.id.chat_room_container, "field 'mChatRoomContainer'", LinearLayout.class);
    target.mChatRoomRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.chat_room_recycler_view, "field 'mChatRoomRecyclerView'"), R.id.chat_room_recycler_view, "field 'mChatRoomRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_room_gift, "field 'mBtnChatRoomGift' and method 'sendGift'");
    target.mBtnChatRoomGift = Utils.castView(view, R.id.btn_chat_room_gift, "field 'mBtnChatRoomGift'", ImageView.class);
    viewChatRoomGift = view;
    // The gift button's listener passes the clicked view on to sendGift. The quality and language
    // listeners pass their view to selectTrack and selectLanguage in the same way.
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$13(target));
    target.mContainerView = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'mContainerView'"), R.id.container, "field 'mContainerView'", LinearLayout.class);
    target.mPlayerContainerView = Utils.findRequiredView(source, R.id.player_container, "field 'mPlayerContainerView'");
    target.mContentContainerView = Utils.findRequiredView(source, R.id.content_container, "field 'mContentContainerView'");
    target.mSeekbarContainerView = Utils.findRequiredView(source, R.id.seekbar_container, "field 'mSeekbarContainerView'");
    target.mControl3View = Utils.findRequiredView(source, R.id.control3_container, "field 'mControl3View'");
    target.mRewindView = Utils.findRequiredView(source, R.id.rewind_container, "field 'mRewindView'");
    target.mForwardView = Utils.findRequiredView(source, R.id.forward_container, "field 'mForwardView'");
    target.mRewindTextView = Utils.castView(Utils.findRequiredView(source, R.id.rewind_text, "field 'mRewindTextView'"), R.id.rewind_text, "field 'mRewindTextView'", TextView.class);
    target.mForwardTextView = Utils.castView(Utils.findRequiredView(source, R.id.forward_text, "field 'mForwardTextView'"), R.id.forward_text, "field 'mForwardTextView'", TextView.class);
    target.videoViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.video_view_frame, "field 'videoViewFrame'"), R.id.video_view_frame, "field 'videoViewFrame'", FrameLayout.class);
    target.videoContainer = Utils.castView(Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer'"), R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    // ADViewFrame, videoContainer and videoViewFrame are cast to FrameLayout and videoView to
    // VideoView, so the layout must declare these classes or subclasses of them.
    target.ADViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_frame, "field 'ADViewFrame'"), R.id.ad_view_frame, "field 'ADViewFrame'", FrameLayout.class);
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_myfavorite, "field 'mBtnMyFavorite' and method 'toggleMyFavorite'");
    target.mBtnMyFavorite = Utils.castView(view, R.id.btn_myfavorite, "field 'mBtnMyFavorite'", ImageView.class);
    viewMyFavorite = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$14(target));
    view = Utils.findRequiredView(source, R.id.btn_fs_channel, "field 'mBtnFSChannel' and method 'fs_channel'");
    target.mBtnFSChannel = Utils.castView(view, R.id.btn_fs_channel, "field 'mBtnFSChannel'", TextView.class);
    viewFsChannel = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$15(target));
    target.mProgressChangeCH = Utils.findRequiredView(source, R.id.progress_change_ch, "field 'mProgressChangeCH'");
    target.mProgressChangeBarCH = Utils.findRequiredView(source, R.id.progress_change_bar_ch, "field 'mProgressChangeBarCH'");
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.ad, "field 'adView'"), R.id.ad, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_ad, "field 'mBtnCloseAd' and method 'closeAD'");
    target.mBtnCloseAd = Utils.castView(view, R.id.btn_close_ad, "field 'mBtnCloseAd'", ImageView.class);
    viewCloseAd = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$16(target));
    view = Utils.findRequiredView(source, R.id.btn_language, "field 'mBtnLanguage' and method 'selectLanguage'");
    target.mBtnLanguage = Utils.castView(view, R.id.btn_language, "field 'mBtnLanguage'", TextView.class);
    viewLanguage = view;
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$17(target));
    // Only the click method is named in the description because no activity field is bound. A
    // missing view is still an error, just as for the other ids.
    view = Utils.findRequiredView(source, R.id.btn_support_device, "method 'showSupportDevice'");
    viewSupportDevice = view;
    // Last of the eighteen listeners. The classes are numbered in the order their buttons are
    // bound above, from $1 for playback through $18 here.
    view.setOnClickListener(new ChannelDetailDualActivity_ViewBinding$18(target));
  }

  /**
   * Reverses the constructor: it clears every activity view field, then detaches all eighteen
   * listeners and nulls the binding's own view fields. It may be called only once per binding
   * object.
   */
  @Override
  public final void unbind() {
    ChannelDetailDualActivity target = this.target;
    // A second call finds target already null and throws, rather than calling setOnClickListener
    // on the view* fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer refers to the activity. The
    // local copy is used for the nulling below.
    this.target = null;

    // After these assignments the activity must not read its view fields. Any later use, such as a
    // delayed callback touching mTitleTextView, would dereference null and throw a
    // NullPointerException.
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mRootView = null;
    target.mControlView = null;
    target.mCastMaskView = null;
    target.mCastPositionTextView = null;
    target.mBtnPlayback = null;
    target.mBtnPause = null;
    target.mMbpsTextView = null;
    target.mPlayTimeTextView = null;
    target.mTotalTimeTextView = null;
    target.mTimeSeekBar = null;
    target.mBtnVolume = null;
    target.mBtnFullscreen = null;
    target.mBtnAspectRatio = null;
    target.mBtnQuality = null;
    target.mBtnMod = null;
    target.mBtnProgramList = null;
    target.mBtnChannel = null;
    target.mBtnChatRoom = null;
    target.mDateTabs = null;
    target.mDateTabContainer = null;
    target.mChannelTabs = null;
    target.mChannelTabContainer = null;
    target.mScrollViewContainer = null;
    target.mEmptyContainer = null;
    target.mProgressView = null;
    target.mRetryContainer = null;
    target.mBtnRetry = null;
    target.mControl2View = null;
    target.mVolumeView = null;
    target.mBrightnessView = null;
    target.mVolumeTextView = null;
    target.mBrightnessTextView = null;
    target.mHeartLayout = null;
    target.mBtnChat = null;
    target.mChatRoomContainer = null;
    target.mChatRoomRecyclerView = null;
    target.mBtnChatRoomGift = null;
    target.mContainerView = null;
    target.mPlayerContainerView = null;
    target.mContentContainerView = null;
    target.mSeekbarContainerView = null;
    target.mControl3View = null;
    target.mRewindView = null;
    target.mForwardView = null;
    target.mRewindTextView = null;
    target.mForwardTextView = null;
    target.videoViewFrame = null;
    target.videoContainer = null;
    target.ADViewFrame = null;
    target.videoView = null;
    target.mBtnMyFavorite = null;
    target.mBtnFSChannel = null;
    target.mProgressChangeCH = null;
    target.mProgressChangeBarCH = null;
    target.adView = null;
    target.mBtnCloseAd = null;
    target.mBtnLanguage = null;

    // Listeners are detached through the binding's own fields because the activity's copies are
    // already null, and the support-device view never had an activity copy. Setting each listener
    // to null drops the view's reference to the listener and, through it, to the activity.
    viewPlayback.setOnClickListener(null);
    viewPlayback = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewVolume.setOnClickListener(null);
    viewVolume = null;
    viewFullscreen.setOnClickListener(null);
    viewFullscreen = null;
    viewAspectRatio.setOnClickListener(null);
    viewAspectRatio = null;
    viewQuality.setOnClickListener(null);
    viewQuality = null;
    viewMod.setOnClickListener(null);
    viewMod = null;
    viewProgramList.setOnClickListener(null);
    viewProgramList = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewChatRoom.setOnClickListener(null);
    viewChatRoom = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewChatRoomGift.setOnClickListener(null);
    viewChatRoomGift = null;
    viewMyFavorite.setOnClickListener(null);
    viewMyFavorite = null;
    viewFsChannel.setOnClickListener(null);
    viewFsChannel = null;
    viewCloseAd.setOnClickListener(null);
    viewCloseAd = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    // Last listener removed. After this, target and every view* field are null, so the binding
    // holds no views and no activity.
    viewSupportDevice.setOnClickListener(null);
    viewSupportDevice = null;
  }
}
