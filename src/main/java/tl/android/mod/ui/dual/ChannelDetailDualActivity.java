/*
 * Runs a channel screen with a video player on top and, in portrait, tabbed content below: seven
 * date tabs, channel tabs or a chat room. In landscape the player goes full screen. onCreate reads
 * an element, a product or a bare content id from the intent's "bundle" extra, builds the views
 * and date tabs, then calls init(). init() either requests authorization or calls loadContent,
 * which resolves a stream through fetchContentUrl, or through playCurrent and playStream. Most
 * lookups try mElement first, then mProduct, then mId, and mPlayerMode switches the controls
 * between the local TLHWPlayer (1) and a Cast session (2). A UPnP renderer can also take over
 * playback through castToMod, chat runs over an XMPP multi-user chat whose messages reach
 * chatRoomListener, and every network call is a Flowable chain bound to the activity lifecycle
 * whose result goes to a separate subscriber object.
 */
package tl.android.mod.ui.dual;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cht.tle32.tlhwplayerv4lib.TLHWPlayerV4libIF;

import com.badoo.mobile.util.WeakHandler;
import com.norvato.GestureSelectCH;
import com.norvato.SelectCHPanel;
import com.norvato.TLHWPlayer;
import com.velvozo.ad.AdView;
import com.velvozo.ad.PreRollAdView;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaisengao.likeview.like.HeartLayout;
import com.squareup.picasso.Picasso;

import io.reactivex.Flowable;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.message.header.STAllHeader;
import org.fourthline.cling.registry.RegistryListener;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.ping.PingManager;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;
import org.jxmpp.stringprep.XmppStringprepException;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Channel;
import tl.android.mod.model.ChatMessage;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.EpgCategory;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.Program;
import tl.android.mod.model.Room;
import tl.android.mod.model.RoomInfo;
import tl.android.mod.model.UIInfo;
import tl.android.mod.model.usageRule;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.ui.ChatBottomSheetFragment;
import tl.android.mod.ui.ElementBuilder;
import tl.android.mod.ui.FullscreenBaseActivity;
import tl.android.mod.ui.ItemAdapter;
import tl.android.mod.ui.LoginDialogFragment;
import tl.android.mod.ui.MessageDialogFragment;
import tl.android.mod.ui.PlayerActivity;
import tl.android.mod.ui.PopupBuilder;
import tl.android.mod.ui.SubscribeDialogFragment;
import tl.android.mod.ui.widget.TimeSeekBar;
import tl.android.mod.upnp.ControlManager;
import tl.android.mod.upnp.ServiceManager;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.CastHelper;
import tl.android.mod.util.ChromecastUtils;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.OnTimeoutListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.VolumeManager;
import tl.android.mod.util.XmppManager;

/**
 * The activity is its own listener for several sources: root-view clicks (onClick toggles the
 * controls), player timeouts (onTimeout), Cast progress (onProgressUpdated), channel-panel and
 * gesture events (onProgramEvent, onCommand) and the fullscreen base class's events, which
 * onCreate registers by assigning this to the inherited listener and timeoutListener fields.
 */
public class ChannelDetailDualActivity extends FullscreenBaseActivity implements View.OnClickListener,
        OnTimeoutListener, RemoteMediaClient.ProgressListener, SelectCHPanel.SelectCHPanelEventListener,
        FullscreenBaseActivity.FullscreenBaseActivityEventListener, GestureSelectCH.GestureSelectCHEventListener
{
    public static final int DEFAULT_STATE;
    /**
     * Created in onCreate with a task repeated every 100 ms from time zero; the task runs on the
     * Timer's own thread, not the UI thread. onDestroy cancels it and sets the field to null so
     * nothing fires after the screen is gone.
     */
    public Timer mTimer;
    @BindView(R.id.ADViewFrame) FrameLayout ADViewFrame;
    /**
     * Holds product ids. updateFavoriteIcon and toggleMyFavorite both test contains(productId).
     * While the list is null the icon is left as it is, and toggleMyFavorite counts the product as
     * not a favourite, so it sends a "set" request.
     */
    public List mFavoriteList;
    /**
     * Pixel widths of the channel tab labels in tab order, measured and refilled by
     * buildChannelTabs. scrollChannelTab sums the entries before mCHIndex to find how far the
     * selected tab sits from the left edge.
     */
    public ArrayList mTabWidths;
    /**
     * Sum of the widths of the tabs before the selected one. With widths [120, 80, 100] and
     * mCHIndex 2 it is 120 + 80 = 200; with mCHIndex 0 it stays 0.
     */
    public int mTabOffsets;
    /**
     * Created on first use in showChannelPanel and reused after that; onProgramEvent and
     * onOptionsItemSelected hide it only when it exists.
     */
    public SelectCHPanel mSelectCHPanel;
    /**
     * The item being played, and the first source in the element, product, content-id lookup chain
     * used by loadContent, playCurrent, castCurrent and others. It is set from the intent, by
     * renderUiInfos for section type "7", and by onProgramEvent when the user picks a programme.
     */
    public Element mElement;
    public GestureSelectCH mGestureSelectCH;
    public Product mProduct;
    /**
     * Read from the intent's "is_myfavorite" extra and set to true by onProgramEvent for event
     * 4096 with action 258.
     */
    public boolean mIsMyFavorite;
    /**
     * Stream description for the current item. showResumeDialog and startPlayback read it without
     * a null check, so it must be set before either runs.
     */
    public ContentUrl mContentUrl;
    /**
     * True while the channel-change overlay is in use. onCommand, onResume and onStop clear it
     * together with hiding mProgressChangeCH, so the flag and the overlay stay in step.
     */
    public boolean mProgressChanging;
    /**
     * Channel menu for the current content. Its menu index names the selected channel tab;
     * scrollChannelTab and buildChannelTabs match that index against MenuInfo names to find
     * mCHIndex.
     */
    public EpgCategory mEpgCategory;
    /**
     * When true, pause() covers the paused video with the ad frame in both local and Cast mode.
     */
    public boolean mShowPauseAd;
    public String mId;
    /**
     * startPlayback resets it to false. closeAD then resumes playback instead of reloading
     * content, and onResume gives the retry container the full width instead of wrapping it.
     */
    public boolean mRemoteDialog;
    /**
     * applyOrientationLayout resets it to false. While it is true, fullscreenMode keeps the
     * fullscreen channel-list button hidden.
     */
    public boolean mForNotification;
    /**
     * Pixel height of the video frame, captured at the end of onCreate. resizeAdFrame clamps it to
     * the video_frame_height dimension, and fullscreenMode(false) falls back to that dimension
     * while it is 0.
     */
    public int mVideoHeight;
    public VolumeManager mVolumeManager;
    public PreRollAdView mPreRollView;
    public LoginDialogFragment mLoginDialogFragment;
    public MessageDialogFragment mDialogFragment;
    /**
     * Local player, built in onCreate on mControlView (cast to RelativeLayout) and videoView.
     * Lifecycle callbacks, startPlayback and updateControlsForMode dereference it without a null
     * check, so it must exist before they run.
     */
    public TLHWPlayer mPlayer;
    public SubscribeDialogFragment mSubscribeDialogFragment;
    public MessageDialogFragment mSupportDeviceDialogFragment;
    /**
     * The seven date tabs built in onCreate. Index 0 is two days before today and index 6 is four
     * days ahead, so index 2 (the mDateIndex default) is today.
     */
    public View[] mWeekDayTabViews;
    /**
     * One tab view per menu entry, rebuilt by buildChannelTabs. Callers check length > mCHIndex
     * before performClick, because the array can be shorter than a stale index or empty.
     */
    public View[] mCHTabViews;
    @BindView(R.id.ad_view) AdView adView;
    public ItemAdapter mProgramAdapter;
    public Channel mChannel;
    public int mSelectedIndex;
    public SubscriptionCallback mSubscriptionCallback;
    private RegistryListener mDeviceListener;
    /**
     * Enabled in onCreate and disabled and cleared in onDestroy, so orientation callbacks stop
     * once the screen is destroyed.
     */
    private ChannelDetailDualActivity$12 mOrientationListener;
    @BindView(R.id.brightness_text) TextView mBrightnessTextView;
    @BindView(R.id.brightness_view) View mBrightnessView;
    @BindView(R.id.btn_aspect_ratio) ImageView mBtnAspectRatio;
    @BindView(R.id.btn_channel) TextView mBtnChannel;
    @BindView(R.id.chat_btn) View mBtnChat;
    @BindView(R.id.btn_chatroom) TextView mBtnChatRoom;
    @BindView(R.id.sticker_btn) ImageView mBtnChatRoomGift;
    @BindView(R.id.btn_close_ad) ImageView mBtnCloseAd;
    @BindView(R.id.btn_fschannel_list) TextView mBtnFSChannel;
    @BindView(R.id.btn_fullscreen) ImageView mBtnFullscreen;
    @BindView(R.id.btn_language) TextView mBtnLanguage;
    @BindView(R.id.mod_btn) ImageView mBtnMod;
    @BindView(R.id.btn_my_favorite) ImageView mBtnMyFavorite;
    @BindView(R.id.btn_pause) View mBtnPause;
    @BindView(R.id.btn_playback) View mBtnPlayback;
    @BindView(R.id.btn_programlist) TextView mBtnProgramList;
    @BindView(R.id.btn_quality) ImageView mBtnQuality;
    @BindView(R.id.btn_retry) View mBtnRetry;
    @BindView(R.id.btn_volume) ImageView mBtnVolume;
    @BindView(R.id.cast_mask_view) View mCastMaskView;
    @BindView(R.id.cast_position_text) TextView mCastPositionTextView;
    @BindView(R.id.channel_tab_container) View mChannelTabContainer;
    @BindView(R.id.channel_tabs) LinearLayout mChannelTabs;
    @BindView(R.id.chat_room_container) LinearLayout mChatRoomContainer;
    @BindView(R.id.chat_room_recycler_view) RecyclerView mChatRoomRecyclerView;
    @BindView(R.id.layout_container) LinearLayout mContainerView;
    @BindView(R.id.content_container) View mContentContainerView;
    @BindView(R.id.control2_view) View mControl2View;
    @BindView(R.id.control3_view) View mControl3View;
    @BindView(R.id.control_view) View mControlView;
    @BindView(R.id.date_tab_container) View mDateTabContainer;
    @BindView(R.id.date_tabs) LinearLayout mDateTabs;
    @BindView(R.id.empty_container) View mEmptyContainer;
    @BindView(R.id.forward_text) TextView mForwardTextView;
    @BindView(R.id.forward_view) View mForwardView;
    @BindView(R.id.heart_layout) HeartLayout mHeartLayout;
    @BindView(R.id.rate_text) TextView mMbpsTextView;
    @BindView(R.id.current_time_text) TextView mPlayTimeTextView;
    @BindView(R.id.player_container) View mPlayerContainerView;
    @BindView(R.id.progress_change_bar_ch) View mProgressChangeBarCH;
    @BindView(R.id.progress_change_ch) View mProgressChangeCH;
    @BindView(R.id.progress_view) View mProgressView;
    @BindView(R.id.retry_container) View mRetryContainer;
    @BindView(R.id.rewind_text) TextView mRewindTextView;
    @BindView(R.id.rewind_view) View mRewindView;
    @BindView(R.id.root_view) View mRootView;
    @BindView(R.id.scroll_view_channel_container) LinearLayout mScrollViewContainer;
    @BindView(R.id.seekbar_container_view) View mSeekbarContainerView;
    @BindView(R.id.time_seekbar) TimeSeekBar mTimeSeekBar;
    @BindView(R.id.title_text) TextView mTitleTextView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.total_time_text) TextView mTotalTimeTextView;
    @BindView(R.id.volume_text) TextView mVolumeTextView;
    @BindView(R.id.volume_view) View mVolumeView;
    /**
     * The chat room whose schedule marks the current content as live, chosen by
     * updateChatRoomState. While it is null the chat buttons are hidden and the chat view is not
     * built.
     */
    public Room mRoom;
    /**
     * Built at most once per room by connectChatRoom. showChatRoomListener and onDestroy tear it
     * down: they detach chatRoomListener first, disconnect only if connected, and then drop the
     * reference, so the next connectChatRoom builds a fresh manager.
     */
    public XmppManager mXmppManager;
    public View mRoomView;
    public ItemAdapter mChatAdapter;
    public ItemAdapter mSeasonAdapter;
    /**
     * Content id passed to the JID request in showChatRoomListener. While it is empty that method
     * does nothing.
     */
    public String mChatContentId;
    public ChatBottomSheetFragment mChatBottomSheet;
    /**
     * Used only by sendGift to pick a sticker index at random.
     */
    public SecureRandom mRandom;
    public View mGiftView;
    @BindView(R.id.frame) FrameLayout videoContainer;
    @BindView(R.id.video_view) VideoView videoView;
    @BindView(R.id.video_frame) FrameLayout videoViewFrame;
    /**
     * Selected date tab index. The default 2 is today, because the tab loop in onCreate starts two
     * days back.
     */
    public int mDateIndex = 2;
    /**
     * Selected channel tab index. buildChannelTabs and scrollChannelTab recompute it from the
     * category's menu index, and onProgramEvent resets it to 0.
     */
    public int mCHIndex = 0;
    /**
     * Alias of this, used wherever an activity or context argument is needed, including inside
     * lambdas.
     */
    public final ChannelDetailDualActivity self = this;
    /**
     * onPause sets it and onResume clears it, so the retry overlay in onResume appears only when
     * returning from a pause, not on the first resume after onCreate.
     */
    public boolean seen = false;
    /**
     * 1 plays on the local TLHWPlayer and 2 follows a Cast session. onSessionStarted and
     * updateCastUi set 2, and onSessionEnded sets 1. Seek, pause, volume, language and the control
     * layout all branch on it.
     */
    public int mPlayerMode = 1;
    /**
     * Together with hasManySubtitle, decides whether the quality and language buttons are shown
     * and whether their menus open.
     */
    public boolean mNeedQuality = false;
    public boolean hasManySubtitle = false;
    public boolean mIsFullScreen = false;
    /**
     * Last position reported by onProgressUpdated, in the milliseconds that RemoteMediaClient
     * reports.
     */
    public long mPlayback = 0L;
    public int mUnreadCount = 0;
    public boolean mFetchEpgList = false;
    /**
     * mHandler runs the device-search task, mControlHandler schedules the delayed hiding of
     * control layers, and mDualHandler posts the check that startPlayback runs one second after
     * starting.
     */
    public final WeakHandler mHandler = new WeakHandler();
    public boolean mIsLoading = false;
    public final WeakHandler mControlHandler = new WeakHandler();
    public final WeakHandler mDualHandler = new WeakHandler();
    /**
     * Rewind and forward tap counters. The seek-overlay hide task and hideControlsDelayed reset
     * both to 0, so the next gesture counts from zero.
     */
    public int mRewindCount = 0;
    public int mForwardCount = 0;
    public boolean mThirdControl = false;
    /**
     * mAtBottom follows the chat list's bottom state through its endless-scroll listener. Sending
     * a chat message sets mScrollBottom and mInitScrollBottom to true.
     */
    public boolean mAtBottom = true;
    public boolean mFirstLoad = true;
    public boolean mScrollBottom = true;
    public boolean mInitScrollBottom = true;
    public int mPanelStart = 0;
    public int mChannelPanelIndex = 0;
    public int mPanelEnd = 0;
    /**
     * Value returned by CustomRate.startTiming in onResume and handed back to stopTiming in
     * onPause.
     */
    public long mScore = 0L;
    /**
     * Set by retry() before content is reloaded.
     */
    public boolean mRetried = false;
    /**
     * Mirrors the ad frame's visibility; only showAdView writes it.
     */
    public boolean mAdShowing;
    // Pre-roll state: an ad is playing, a playing ad was closed for a new one, the programme
    // indicator was showing before the ad, and channel clicks are held while the ad starts.
    public boolean prerollPlaying;
    public boolean prerollCancelled;
    public boolean progressWasVisible;
    public boolean switchBusy;
    public boolean resumeAfterAd;
    public boolean firstScrollDone;
    // Counters of the 100 ms timer and of the timeout handler; pendingIndex is the last orientation.
    public long rateValue;
    public int tabSelection;
    public int pendingCount;
    public int pendingIndex;
    public int pendingState;
    /**
     * Hides the second control layer (volume and brightness indicators). It is posted with a delay
     * by hideControlsDelayed, so each view is null-checked before use.
     */
    public final Runnable mHideControlsTask = () -> {
            if (mControl2View != null) {
                mControl2View.setVisibility(View.GONE);
            }

            if (mVolumeView != null) {
                mVolumeView.setVisibility(View.INVISIBLE);
            }

            if (mBrightnessView != null) {
                mBrightnessView.setVisibility(View.INVISIBLE);
            }
        };
    /**
     * Hides the third control layer and its rewind and forward indicators, then clears their texts
     * and counters. hideSeekOverlayDelayed posts it after 1500 ms.
     */
    public final Runnable mHideSeekOverlayTask = () -> {
            if (mControl3View != null) {
                mControl3View.setVisibility(View.GONE);
            }

            if (mRewindView != null) {
                mRewindView.setVisibility(View.INVISIBLE);
            }

            if (mForwardView != null) {
                mForwardView.setVisibility(View.INVISIBLE);
            }

            if (mRewindTextView != null) {
                mRewindTextView.setText("");
            }

            if (mForwardTextView != null) {
                mForwardTextView.setText("");
            }

            mRewindCount = 0;
            mForwardCount = 0;
        };
    /**
     * Listener installed on mTimeSeekBar in onCreate.
     */
    public final RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekBarChangeListener = new SeekBarChangeListener();
    /**
     * Turns time-bar drags into seeks. onMove keeps the controls on screen during the drag, and
     * the value callback seeks and then restarts the default hide timer.
     */
    public final class SeekBarChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
        public final void onDone() {
            scheduleDefaultHide();
        }

        public final void onMove() {
            showControls();
        }

        @Override
        public final void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
            // Only the upper thumb's value is used as the target, and seekTo treats it as
            // milliseconds.
            seekTo(maxValue.longValue());
            // 0.3.0 reports a drag only once, when the thumb is released: the drag is done.
            onDone();
        }
    }
    public boolean mPendingPause = false;
    public boolean mPendingResume = false;
    public boolean mPendingSeek = false;
    public boolean mPendingStop = false;
    /**
     * Handles each incoming room message by parsing its body as a ChatMessage JSON object. Likes
     * and ordinary messages take separate paths, and all view work is handed to runOnUiThread.
     */
    public final MessageListener chatRoomListener = message -> {
            // Messages with a null or empty body are ignored.
            if (message != null && !TextUtils.isEmpty(message.getBody())) {
                try {
                    // A malformed body makes Gson throw. The catch below prints it and the message
                    // is skipped.
                    ChatMessage chatMessage = new Gson().fromJson(message.getBody(), ChatMessage.class);
                    boolean isLike = chatMessage.isLike();
                    ChannelDetailDualActivity activity = ChannelDetailDualActivity.this;
                    if (isLike) {
                        // The XEP-0203 delayed-delivery extension marks a message sent earlier and
                        // replayed. Its stamp is compared against the current time.
                        DelayInformation delay = (DelayInformation) message.getExtension("delay", "urn:xmpp:delay");
                        if (delay != null) {
                            // delayed likes are only shown if they are at most three minutes old
                            if (new DateTime(delay.getStamp()).isAfter(new DateTime().minusMinutes(3))
                                    && Availability.isAvailable(activity)) {
                                activity.runOnUiThread(new ChannelDetailDualActivity$48(activity));
                            }

                            // A delayed like ends here whether or not it was shown, so the
                            // undelayed branch below cannot show it a second time.
                            return;
                        }

                        // A like without a delay stamp is shown whenever the activity is still
                        // available.
                        if (Availability.isAvailable(activity)) {
                            activity.runOnUiThread(new ChannelDetailDualActivity$48(activity));
                        }

                        return;
                    }

                    // An ordinary message is handed to two UI-thread tasks. Each gets its own
                    // one-element list, so neither shares a list with the other.
                    if (Availability.isAvailable(activity)) {
                        ArrayList list = new ArrayList<>();
                        list.add(chatMessage);
                        activity.runOnUiThread(new ChannelDetailDualActivity$49(activity, list));
                    }

                    if (Availability.isAvailable(activity)) {
                        ArrayList list = new ArrayList<>();
                        list.add(chatMessage);
                        activity.runOnUiThread(new ChannelDetailDualActivity$50(activity, list));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    /**
     * Posted by castToMod when ServiceManager reports no renderer.
     */
    public final Runnable mSearchDeviceTask = new ChannelDetailDualActivity$65(this);
    /**
     * Installed as brightnessListener in landscape by onConfigurationChanged. It receives the
     * gesture's brightness progress.
     */
    public final BrightnessManager.BrightnessChangeListener brightnessChangeListener = progress -> {
            // Without the WRITE_SETTINGS grant (Settings.System.canWrite false) the brightness is
            // left unchanged, and only the hide timer below is restarted.
            if (Settings.System.canWrite(self)) {
                int brightness = BrightnessManager.applyBrightness(self, progress);
                mBrightnessTextView.setText(brightness + "%");
            }

            // Restarts the delayed hide, so the brightness indicator stays up while the gesture
            // continues.
            hideControlsDelayed();
        };

    static {
        DEFAULT_STATE = 0;
    }

    // No ad-free state is known to this screen: ads run wherever the content URL allows them.
    public final boolean isAdFree() {
        return false;
    }

    /**
     * The ad frame and the video frame are always set to opposite visibility. INVISIBLE keeps the
     * hidden frame's layout space, so switching does not reflow the player area.
     */
    public final void showAdView(boolean show) {
        if (show) {
            mAdShowing = true;
            ADViewFrame.setVisibility(View.VISIBLE);
            videoViewFrame.setVisibility(View.INVISIBLE);
        } else {
            mAdShowing = false;
            ADViewFrame.setVisibility(View.INVISIBLE);
            videoViewFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes mCHIndex from the category's menu index. With first set and tab widths known, it
     * sums the widths of all tabs before mCHIndex into mTabOffsets and posts a task to the tab
     * container.
     */
    public final void scrollChannelTab(boolean first) {
        EpgCategory category = mEpgCategory;
        int tabIndex = 0;
        if (category != null) {
            String menuIndex = category.getMenuIndex();
            int index = 0;
            // There is no break, so if several MenuInfo names match, the last one wins. With no
            // match, mCHIndex keeps its earlier value.
            for (MenuInfo info : (List<MenuInfo>) mEpgCategory.getMenuInfo()) {
                if (info.getName().equals(menuIndex)) {
                    mCHIndex = index;
                }

                index++;
            }
        }

        if (first) {
            ArrayList tabWidths = mTabWidths;
            if (tabWidths != null) {
                mTabOffsets = 0;
                // tabIndex stops the loop at mCHIndex. For mCHIndex 2 and widths [120, 80, 100] it
                // adds 120 and 80, then breaks before the third width.
                for (Integer width : (ArrayList<Integer>) tabWidths) {
                    if (tabIndex >= mCHIndex) {
                        break;
                    }

                    tabIndex++;
                    mTabOffsets += width.intValue();
                }

                // Posting defers the work to a later turn of the UI thread's queue, after the
                // current pass has finished.
                mChannelTabContainer.post(new ChannelDetailDualActivity$60(this));
            }
        }
    }

    /**
     * Toggles the full-screen channel panel: hides it if it is showing, otherwise hides the
     * controls, loads the category and shows it. The panel is also stored in the inherited
     * selectPanel field.
     */
    public final void showChannelPanel(String menuIndex, List data) {
        if (mSelectCHPanel == null) {
            selectPanel = mSelectCHPanel = new SelectCHPanel(self);
        }

        if (mSelectCHPanel.isShowing()) {
            mSelectCHPanel.hide();
        } else {
            hideControls();
            mSelectCHPanel.setCategory(menuIndex, data);
            mSelectCHPanel.show();
            // Opening the panel starts its channel paging from index 0 again.
            mChannelPanelIndex = 0;
        }
    }

    /**
     * Rebuilds the content list from the server's UI sections, picking a builder by each section's
     * type string. Type "4" is skipped while mFetchEpgList is set; types "6" and "8" share a
     * builder; "7" also picks the playing element; "10" is a simple list.
     */
    public final void renderUiInfos(List infos) {
        if (Availability.isAvailable(this)) {
            // All old views are removed first, so repeated calls replace the list instead of
            // appending to it.
            mScrollViewContainer.removeAllViews();
            mScrollViewContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
            for (UIInfo info : (List<UIInfo>) infos) {
                String type = info.getType();
                switch (type) {
                    case "4":
                        if (!mFetchEpgList) {
                            ElementBuilder.buildSection(self, mScrollViewContainer, null, info,
                                    new ChannelDetailDualActivity$31(this, info));
                        }

                        break;
                    case "6":
                    case "8":
                        ElementBuilder.buildSection(self, mScrollViewContainer, null, info,
                                new ChannelDetailDualActivity$35(this, info));
                        break;
                    case "7":
                        // The first element flagged isPlay becomes current. If none is flagged,
                        // mElement keeps its previous value before the title is refreshed.
                        for (Element element : info.getElements()) {
                            if (element.isPlay()) {
                                mElement = element;
                                break;
                            }
                        }

                        refreshTitle();
                        mProgramAdapter = ElementBuilder.addListAtCurrent(self, mScrollViewContainer, info,
                                new ChannelDetailDualActivity$32(this), new ChannelDetailDualActivity$33(this, info));
                        break;
                    case "10":
                        ElementBuilder.addSimpleList(self, mScrollViewContainer, info.getElements(),
                                new ChannelDetailDualActivity$34(this));
                        break;
                    default:
                        ElementBuilder.buildSection(self, mScrollViewContainer, null, info);
                        break;
                }
            }
        }
    }

    /**
     * Moves the chat connection one step forward: not connected leads to connectAsync, connected
     * but not authenticated leads to loginAsync, and authenticated but outside the room leads to
     * loginAndJoinRoom. Calling it again only repeats the step still missing.
     */
    public final void connectChatRoom() {
        RoomInfo roomInfo = RoomInfo.loadFromPrefs(self);

        // Without stored room info there is nothing to connect to.
        if (roomInfo != null) {
            Room room = mRoom;
            if (room != null && mXmppManager == null) {
                XmppManager manager = new XmppManager();
                manager.context = self;
                manager.roomInfo = roomInfo;
                manager.room = room;
                try {
                    // Building the configuration can throw XmppStringprepException when an address
                    // in the room info cannot be prepared. The exception is printed here.
                    XMPPTCPConnectionConfiguration configuration = manager.createConnectionConfiguration();
                    manager.connection = new XMPPTCPConnection(configuration);
                    manager.connection.addConnectionListener(manager);
                    ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(manager.connection);
                    // Smack retries a lost connection with a fixed delay of 15 seconds. The ping
                    // interval is also in seconds, so 5000 means a ping roughly every 83 minutes.
                    reconnectionManager.enableAutomaticReconnection();
                    reconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
                    reconnectionManager.setFixedDelay(15);
                    PingManager.getInstanceFor(manager.connection).setPingInterval(5000);
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }

                // The manager is stored before its connect listener is set; both happen before any
                // connect call below.
                mXmppManager = manager;
                manager.connectListener = new ChannelDetailDualActivity$71(this);
            }

            if (mXmppManager != null) {
                if (!mXmppManager.isConnected()) {
                    mXmppManager.connectAsync();
                } else {
                    AbstractXMPPConnection connection = mXmppManager.connection;
                    if (connection != null && connection.isAuthenticated()) {
                        if (!mXmppManager.isInRoom()) {
                            mXmppManager.loginAndJoinRoom(null);
                        }
                    } else {
                        mXmppManager.loginAsync();
                    }
                }
            }
        }
    }

    /**
     * Returns "category|subcategory", with empty parts left blank. A product takes precedence over
     * the element; with neither the result is "". Example: product category "News" with no
     * subcategory gives "News|".
     */
    public final String buildTrackingLabel() {
        Element element = mElement;
        String label = element != null
                ? new StringBuilder()
                        .append(!TextUtils.isEmpty(element.getCategory()) ? mElement.getCategory() : "")
                        .append("|")
                        .append(!TextUtils.isEmpty(mElement.getSubcategory()) ? mElement.getSubcategory() : "")
                        .toString()
                : "";
        Product product = mProduct;
        return product != null
                ? new StringBuilder()
                        .append(!TextUtils.isEmpty(product.getCategory()) ? mProduct.getCategory() : "")
                        .append("|")
                        .append(!TextUtils.isEmpty(mProduct.getSubcategory()) ? mProduct.getSubcategory() : "")
                        .toString()
                : label;
    }

    /**
     * Picks the first path that applies. An element with a product id fetches channel info first,
     * and an element without one plays directly. With no element, a product with a product id
     * fetches channel info, otherwise a non-empty mId plays directly, and with none of these
     * nothing happens.
     */
    public final void loadContent() {
        Element element = mElement;
        if (element != null) {
            if (!TextUtils.isEmpty(element.getProductId())) {
                fetchContentUrl(mElement.getProductId());
            } else {
                playCurrent();
            }
        } else {
            Product product = mProduct;
            if (product != null && !TextUtils.isEmpty(product.getProductId())) {
                fetchContentUrl(mProduct.getProductId());
            } else if (!TextUtils.isEmpty(mId)) {
                playCurrent();
            }
        }
    }

    /**
     * Requests channel info for productId on a chain tied to mProgressView and to the activity
     * lifecycle. The subscriber receives the response, and nothing is sent once the activity is no
     * longer available.
     */
    public final void fetchContentUrl(String productId) {
        if (Availability.isAvailable(this)) {
            Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle());
            flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getChannelInfo(self, productId)))
                    .subscribe(new ChannelDetailDualActivity$21(this, mProgressView));
        }
    }

    /**
     * A product's name takes precedence. Otherwise the element's product name is used, or its
     * title when that name is empty, and "" when there is neither.
     */
    public final String resolveTitle() {
        Element element = mElement;
        String title = element != null
                ? !TextUtils.isEmpty(element.getProductName()) ? mElement.getProductName() : mElement.getTitle()
                : "";
        Product product = mProduct;
        return product != null ? product.getProductName() : title;
    }

    /**
     * Asks the server for a content URL with the "chromecast" and "4" arguments, then hands the
     * result to the subscriber together with the account id, the ids and nextListener.
     */
    public final void castStream(String contentId, String productId, OnNextListener nextListener) {
        if (Availability.isAvailable(this)) {
            String userId = AccountManager.getAccountId(self);
            RxHelper.network(mProgressView).compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentUrl(self, contentId, "chromecast", "4", "")))
                    .subscribe(new ChannelDetailDualActivity$37(this, mProgressView, nextListener, userId, contentId, productId));
        }
    }

    /**
     * Uses the same id choice as playCurrent, but the result goes to castStream. A bare mId is
     * sent with an empty product id.
     */
    public final void castCurrent(OnNextListener nextListener) {
        if (Availability.isAvailable(this)) {
            Element element = mElement;
            if (element != null && !TextUtils.isEmpty(element.getContentPk())) {
                Program program = mElement.getCurrentProgram();
                // When the current programme has ended and has a ts id, that id is requested
                // instead of the element's content pk.
                if (program != null && program.isEnded() && program.hasTsId()) {
                    castStream(program.getTsId(), mElement.getProductId(), nextListener);
                } else {
                    castStream(mElement.getContentPk(), mElement.getProductId(), nextListener);
                }
            } else {
                Product product = mProduct;
                if (product != null && !TextUtils.isEmpty(product.getContentPk())) {
                    castStream(mProduct.getContentPk(), mProduct.getProductId(), nextListener);
                } else if (!TextUtils.isEmpty(mId)) {
                    castStream(mId, "", nextListener);
                }
            }
        }
    }

    /**
     * Requests the room schedule only when the cached schedule in preferences has no live room for
     * contentPk. When updateChatRoomState finds one, no request is made.
     */
    public final void loadChatRoom(String contentPk) {
        if (Availability.isAvailable(this) && !TextUtils.isEmpty(contentPk) && !updateChatRoomState(contentPk)) {
            RxHelper.network(self).compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentPkRoomSchedule(self, contentPk)))
                    .subscribe(new ChannelDetailDualActivity$45(this, self, contentPk));
        }
    }

    /**
     * Chooses what to play in the same order as loadContent. Only the ended-programme case passes
     * thirdControl = true, which enables the third control layer in landscape.
     */
    public final void playCurrent() {
        if (Availability.isAvailable(this)) {
            Element element = mElement;
            if (element != null && !TextUtils.isEmpty(element.getContentPk())) {
                Program program = mElement.getCurrentProgram();
                if (program != null && program.isEnded() && program.hasTsId()) {
                    playStream(program.getTsId(), mElement.getProductId(), true);
                } else {
                    playStream(mElement.getContentPk(), mElement.getProductId(), false);
                }
            } else {
                Product product = mProduct;
                if (product != null && !TextUtils.isEmpty(product.getContentPk())) {
                    playStream(mProduct.getContentPk(), mProduct.getProductId(), false);
                } else if (!TextUtils.isEmpty(mId)) {
                    playStream(mId, "", false);
                }
            }
        }
    }

    public final void playStream(String contentId, String productId, boolean thirdControl) {
        if (Availability.isAvailable(this)) {
            // Stored before the request, so layout code running while the response is pending
            // already sees the new value.
            mThirdControl = thirdControl;
            String userId = AccountManager.getAccountId(self);
            // The device type argument is "2" on tablets (R.bool.is_tablet) and "1" otherwise.
            String deviceType = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
            Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentUrl(self, contentId, "", deviceType, "")));
            View progressView = mProgressView;
            List errorCodes = OttResponse.Code.errorCodes;
            flowable.subscribe(new ChannelDetailDualActivity$36(this, progressView, thirdControl, contentId, userId, productId));
        }
    }

    /**
     * Fetches the EPG for a category and product id; the subscriber handles the response under
     * mProgressView.
     */
    public final void fetchRecord(String category, String productId) {
        if (Availability.isAvailable(this)) {
            Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle());
            flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getEpgByContentAndDate(self, category, productId)))
                    .subscribe(new ChannelDetailDualActivity$24(this, mProgressView));
        }
    }

    /**
     * Fetches the EPG category for a content id. changeChannel uses it when no category has been
     * loaded yet.
     */
    public final void loadProgramList(String id) {
        if (Availability.isAvailable(this)) {
            Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle());
            flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getEpgCategory(self, id)))
                    .subscribe(new ChannelDetailDualActivity$25(this, mProgressView, id));
        }
    }

    /**
     * Sends the same EPG category request as loadProgramList but with a different subscriber.
     * fs_channel uses it when no category has been loaded yet.
     */
    public final void loadFullscreenChannels(String id) {
        if (Availability.isAvailable(this)) {
            Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle());
            flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getEpgCategory(self, id)))
                    .subscribe(new ChannelDetailDualActivity$59(this, mProgressView, id));
        }
    }

    /**
     * Resets chat state and asks for fresh JID info using the session id. The subscriber receives
     * the content id and the listener that is completed afterwards.
     */
    public final void showChatRoomListener(OnCompleteListener listener) {
        if (Availability.isAvailable(this) && !TextUtils.isEmpty(mChatContentId)) {
            String contentId = mChatContentId;
            if (Availability.isAvailable(this)) {
                // Clearing mRoom and the adapters makes showChatRoom rebuild the chat view for
                // whatever room is found next.
                mRoom = null;
                mChatAdapter = null;
                mSeasonAdapter = null;
                XmppManager xmppManager = mXmppManager;
                // The message listener is removed before disconnecting, so no message arrives into
                // the state cleared above.
                if (xmppManager != null) {
                    MultiUserChat chat = xmppManager.multiUserChat;
                    if (chat != null) {
                        chat.removeMessageListener(chatRoomListener);
                    }

                    if (mXmppManager.isConnected()) {
                        mXmppManager.disconnectAsync();
                    }

                    // The reference is dropped whether or not a disconnect was needed, so
                    // connectChatRoom will build a new manager.
                    mXmppManager = null;
                }

                Flowable flowable = RxHelper.network(self).compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getJidInfo(self, AccountManager.getSessionId(self))));
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new ChannelDetailDualActivity$44(this, self, contentId, listener));
            }
        }
    }

    /**
     * Requests the favourite channel list only for a signed-in account (non-empty account id).
     * productId goes to the subscriber.
     */
    public final void loadFavoriteList(String productId) {
        if (Availability.isAvailable(this)) {
            if (!TextUtils.isEmpty(AccountManager.getAccountId(self))) {
                Flowable flowable = RxHelper.network(self).compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getMyFavoriteChannel(self, "")));
                View progressView = mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new ChannelDetailDualActivity$27(this, progressView, productId));
            }
        }
    }

    /**
     * Builds a Cast MediaInfo and loads it at the bookmark position. An element uses the element
     * builder, a product gets metadata assembled here, and with neither the default builder is
     * used.
     */
    public final void castMedia(ContentUrl url) {
        Element element = mElement;
        AppCompatActivity activity = self;
        MediaInfo info;
        if (element != null) {
            info = ChromecastUtils.buildElementMediaInfo(activity, element, url);
        } else {
            Product product = mProduct;
            if (product != null) {
                // Movie-type metadata carries the product name as title, the description as
                // subtitle and, when an image id exists, its image URL.
                MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                metadata.putString(MediaMetadata.KEY_TITLE, product.getProductName());
                metadata.putString(MediaMetadata.KEY_SUBTITLE, product.getDescription());
                if (!TextUtils.isEmpty(product.getImageId())) {
                    String imageUrl = OttService.getImage(product.getImageId());
                    metadata.addImage(new WebImage(Uri.parse(imageUrl)));
                }

                ArrayList<MediaTrack> tracks = new ArrayList<>();
                tracks.add(ChromecastUtils.buildTrack(url.getFirstInfoUrl(), product.getProductName()));
                // Live or folder products are sent as STREAM_TYPE_LIVE and everything else as
                // STREAM_TYPE_BUFFERED, which tells the receiver whether the stream has a fixed
                // duration.
                int streamType = product.isLiveOrFolder() ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
                MediaInfo.Builder builder = new MediaInfo.Builder(url.getFirstInfoUrl()).setStreamType(streamType)
                        .setContentType("video/mp4").setMetadata(metadata).setMediaTracks(tracks);
                // Custom data with a "LicenseURL" entry is attached only when the content URL
                // carries a DRM device id. If building the JSON fails, the media is sent without
                // custom data.
                if (url.getDrmDeviceId() != null) {
                    JSONObject customData = new JSONObject();
                    try {
                        customData.put("LicenseURL", "https://widevine.example:8063/?deviceId="
                                + url.getDrmDeviceId());
                        builder.setCustomData(customData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                info = builder.build();
            } else {
                info = ChromecastUtils.buildDefaultMediaInfo(url);
            }
        }

        // A null MediaInfo from a builder means nothing is loaded.
        if (info != null) {
            loadMedia(info, url.getBookmarkMillis());
        }
    }

    /**
     * Hides the seek overlay and its counters at once, then restarts the timer that hides the
     * volume and brightness layer. The delay is 3000 ms while a Cast session is connected and 1500
     * ms otherwise.
     */
    public final void hideControlsDelayed() {
        if (mControl3View != null) {
            mControl3View.setVisibility(View.GONE);
        }

        if (mRewindView != null) {
            mRewindView.setVisibility(View.INVISIBLE);
        }

        if (mForwardView != null) {
            mForwardView.setVisibility(View.INVISIBLE);
        }

        if (mRewindTextView != null) {
            mRewindTextView.setText("");
        }

        if (mForwardTextView != null) {
            mForwardTextView.setText("");
        }

        mRewindCount = 0;
        mForwardCount = 0;
        // Removing the pending task first means repeated calls push the hide back instead of
        // queueing several hides.
        mControlHandler.removeCallbacks(mHideControlsTask);
        mControlHandler.postDelayed(mHideControlsTask, isSessionConnected() ? 3000L : 1500L);
    }

    /**
     * Counterpart of hideControlsDelayed: it hides the volume and brightness layer at once and
     * schedules the seek overlay to hide after 1500 ms, again replacing any pending run.
     */
    public final void hideSeekOverlayDelayed() {
        if (mControl2View != null) {
            mControl2View.setVisibility(View.GONE);
        }

        if (mVolumeView != null) {
            mVolumeView.setVisibility(View.INVISIBLE);
        }

        if (mBrightnessView != null) {
            mBrightnessView.setVisibility(View.INVISIBLE);
        }

        mControlHandler.removeCallbacks(mHideSeekOverlayTask);
        mControlHandler.postDelayed(mHideSeekOverlayTask, 1500L);
    }

    /**
     * A bookmark of 0 starts playback at 0 without asking. Otherwise it opens a resume-or-restart
     * dialog and lets the two listeners choose the start position.
     */
    public final void showResumeDialog() {
        if (mContentUrl.getBookmarkMillis() == 0L) {
            startPlayback(0L);
        } else if (Availability.isAvailable(this)) {
            // Any earlier message dialog still showing is dismissed, so only one such dialog is on
            // screen.
            if (mDialogFragment != null && mDialogFragment.isDialogShowing()) {
                mDialogFragment.dismiss();
            }

            MessageDialogFragment dialog = MessageDialogFragment.newInstance(getString(R.string.resume_playback_title),
                    "", getString(R.string.resume_playback), getString(R.string.restart_playback));
            mDialogFragment = dialog;
            dialog.positiveListener = new ChannelDetailDualActivity$42(this);
            dialog.negativeListener = new ChannelDetailDualActivity$43(this);
            dialog.showDialog(getSupportFragmentManager(), "RESUME_DIALOG");
        }
    }

    /**
     * Starts local playback of mContentUrl's first URL at position. The order matters: the running
     * stream is stopped before the URL and track listener are replaced, and only then does
     * startPlay run.
     */
    public final void startPlayback(long position) {
        // For Widevine content with a DRM device id, the license URL built by PlayerActivity is
        // handed to the player as fallbackUrl.
        if (mContentUrl.isWv() && mContentUrl.getDrmDeviceId() != null) {
            mPlayer.fallbackUrl = PlayerActivity.getLicenseUrl(mContentUrl);
        }

        Util.inferContentType(Uri.parse(mContentUrl.getFirstInfoUrl()).getLastPathSegment());
        // Keeps the gesture channel selector pointed at the element about to play.
        if (mGestureSelectCH != null) {
            mGestureSelectCH.updateSelection(mElement);
        }

        // Shows the pause button and hides the play button, so the controls match the playback
        // that starts below.
        mBtnPlayback.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
        mPlayer.onStop();
        mPlayer.mediaUrl = mContentUrl.getFirstInfoUrl();
        TLHWPlayer player = mPlayer;
        player.trackPrepareListener = new ChannelDetailDualActivity$39(this);
        mRemoteDialog = false;
        player.startPlay(position);
        if (Availability.isAvailable(this)) {
            // A check task runs one second after start, and only while the activity is available.
            ChannelDetailDualActivity$40 checkTask = new ChannelDetailDualActivity$40(this);
            mDualHandler.postDelayed(checkTask, 1000L);
        }
    }

    /**
     * Restarts UPnP discovery. It clears the registry's remote devices and all of its listeners,
     * registers this screen's listener, and searches with an ssdp:all header. The listener is kept
     * in mDeviceListener so onDestroy can remove it.
     */
    public final void searchDevices() {
        ChannelDetailDualActivity$64 deviceListener = new ChannelDetailDualActivity$64(this);
        mDeviceListener = deviceListener;
        ServiceManager manager = ServiceManager.getInstance();
        manager.upnpService.getRegistry().removeAllRemoteDevices();
        // Every registered listener is removed, not only earlier ones from this screen, so
        // afterwards only the new listener receives device events.
        if (manager.upnpService.getRegistry().getListeners() != null) {
            for (RegistryListener listener : manager.upnpService.getRegistry().getListeners()) {
                manager.upnpService.getRegistry().removeListener(listener);
            }
        }

        manager.upnpService.getRegistry().addListener(deviceListener);
        manager.upnpService.getControlPoint().search(new STAllHeader());
    }

    /**
     * In Cast mode it seeks the remote client to position (milliseconds) and calls play, so a
     * paused remote stream resumes. Locally it seeks in whole seconds, and integer division drops
     * the rest: 125999 ms becomes 125 s.
     */
    public final void seekTo(long position) {
        if (2 == mPlayerMode) {
            RemoteMediaClient remoteMediaClient = CastHelper.getRemoteMediaClient(self);
            if (remoteMediaClient != null) {
                remoteMediaClient.seek(position);
                remoteMediaClient.play();
            }
        } else {
            TLHWPlayerV4libIF player = mPlayer;
            Log.d("Tracer", "seekTo()");
            player.seekToSeconds(position / 1000L);
        }
    }

    /**
     * Dispatches channel-panel and gesture events by number. 258 refreshes the gesture selector's
     * category. 4096 with action 3585 logs out; with 257 it switches element; with 258 it clears
     * the menu index and sets mIsMyFavorite; with 259 it resets panel paging. 4097 with 257
     * switches element and also clears the menu index and mCHIndex.
     */
    @Override
    public final void onProgramEvent(int event, int action, Element element) {
        if (event != 258) {
            if (event != 4096) {
                if (event == 4097 && action == 257) {
                    mElement = element;
                    refreshTitle();
                    loadContent();
                    loadChatRoom(element.getContentPk());
                    if (mEpgCategory != null) {
                        mEpgCategory.setMenuIndex(null);
                    }

                    mCHIndex = 0;
                }
            } else if (action == 3585) {
                if (mSelectCHPanel != null) {
                    mSelectCHPanel.hide();
                }

                mFetchEpgList = false;
                // After the panel is hidden and mFetchEpgList cleared, the logout request runs;
                // the doFinally callback runs whether it succeeds or fails.
                if (Availability.isAvailable(this)) {
                    RxHelper.network(self).compose(bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(self, OttService.logout(self)))
                            .doFinally(new ChannelDetailDualActivity$23(this))
                            .subscribe(new RxHelper.ProgressDisposableSubscriber(self));
                }
            } else if (action == 257) {
                mElement = element;
                mProgressChanging = true;
                refreshTitle();
                loadContent();
                loadChatRoom(element.getContentPk());
            } else if (action == 258) {
                if (mEpgCategory != null) {
                    mEpgCategory.setMenuIndex(null);
                }

                mCHIndex = 0;
                mIsMyFavorite = true;
            } else if (action == 259) {
                mChannelPanelIndex = 0;
            }
        } else {
            if (mGestureSelectCH != null) {
                mGestureSelectCH.setCategory(mEpgCategory, mElement);
            }
        }
    }

    /**
     * Sends the text as a JSON ChatMessage under the room nickname. Without a manager nothing is
     * sent; with one, mRoom must be set.
     */
    public final void sendChatMessage(String message) {
        if (mXmppManager != null) {
            mXmppManager.sendMessage(new Gson().toJson(new ChatMessage(mRoom.getNickname(), message)));
        }
    }

    /**
     * Flips fitToScreen, relays the player out for the new mode and swaps the icon to match.
     */
    @OnClick
    public void aspectRatio() {
        TLHWPlayer player = mPlayer;
        if (player != null) {
            player.fitToScreen = !player.fitToScreen;
            player.adjustLayoutToDisplay(player.fitToScreen);
            mBtnAspectRatio.setImageResource(player.fitToScreen ? R.mipmap.button_aspect_ratio_exit
                    : R.mipmap.button_aspect_ratio);
        }
    }

    /**
     * Command 257 moves the gesture selection forward and 258 moves it back, each showing the
     * change overlay. Any other command hides the overlay and clears mProgressChanging. On 257 a
     * missing selector hides the overlay instead.
     */
    @Override
    public final void onCommand(int command) {
        if (command == 257) {
            mProgressChangeCH.setVisibility(View.VISIBLE);
            if (mGestureSelectCH == null) {
                mProgressChangeCH.setVisibility(View.INVISIBLE);
                mProgressChanging = false;
                return;
            }

            mGestureSelectCH.moveSelection(true);
        } else {
            if (command != 258) {
                mProgressChangeCH.setVisibility(View.INVISIBLE);
                mProgressChanging = false;
                return;
            }

            mProgressChangeCH.setVisibility(View.VISIBLE);
            mGestureSelectCH.moveSelection(false);
        }

        // In Cast mode the overlay is hidden again right after the move, so it only flashes on the
        // remote path.
        if (mPlayerMode != 2) {
            return;
        }

        mProgressChangeCH.setVisibility(View.INVISIBLE);
        mProgressChanging = false;
    }

    /**
     * Sizes the ad frame, centred and wrap-content wide. Full screen gives it the parent's height;
     * otherwise it takes the smaller of the video frame height and mVideoHeight, after
     * mVideoHeight has been clamped to video_frame_height.
     */
    public final void resizeAdFrame(boolean fullScreen) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ADViewFrame.getLayoutParams();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        if (fullScreen) {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            // Example: with the dimension at 600 px, an mVideoHeight of 700 is clamped to 600, and
            // a frame height of 540 then sets the ad height to 540.
            int maxHeight = (int) getResources().getDimension(R.dimen.video_frame_height);
            if (mVideoHeight > maxHeight) {
                mVideoHeight = maxHeight;
            }

            int frameHeight = ((FrameLayout.LayoutParams) videoViewFrame.getLayoutParams()).height;
            if (frameHeight >= mVideoHeight) {
                params.height = mVideoHeight;
            } else {
                params.height = frameHeight;
            }
        }

        // The layout params are changed in place, so a layout request is needed for the new height
        // to take effect.
        ADViewFrame.requestLayout();
    }

    /**
     * Applies or leaves full screen and does nothing without a player. The ad frame, video frame,
     * pre-roll view, fullscreen icon and channel button are all resized or toggled together, and
     * the controls' default hide is rescheduled.
     */
    public final void fullscreenMode(boolean enable) {
        TLHWPlayer player = mPlayer;
        if (player != null) {
            mIsFullScreen = enable;
            FrameLayout.LayoutParams videoFrameParams = (FrameLayout.LayoutParams) videoViewFrame.getLayoutParams();
            ((FrameLayout.LayoutParams) videoView.getLayoutParams()).gravity = Gravity.CENTER;
            videoView.requestLayout();
            resizeAdFrame(mIsFullScreen);
            // In full screen the frame wraps the video, and the channel-list button appears unless
            // the screen is marked mForNotification.
            if (mIsFullScreen) {
                videoFrameParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                if (!mForNotification) {
                    mBtnFSChannel.setVisibility(View.VISIBLE);
                } else {
                    mBtnFSChannel.setVisibility(View.GONE);
                }
            } else {
                // Leaving full screen restores mVideoHeight, or the video_frame_height dimension
                // while mVideoHeight is still 0.
                if (mVideoHeight == 0) {
                    videoFrameParams.height = (int) getResources().getDimension(R.dimen.video_frame_height);
                } else {
                    videoFrameParams.height = mVideoHeight;
                }

                mBtnFSChannel.setVisibility(View.GONE);
            }

            // The pre-roll ad view copies the frame height, so a pre-roll covers the same area as
            // the video in both modes.
            mPreRollView.getLayoutParams().height = videoFrameParams.height;
            mBtnFullscreen.setImageResource(enable ? R.mipmap.button_fullscreen_exit : R.mipmap.button_fullscreen);
            scheduleDefaultHide();
        }
    }

    /**
     * Hands playback to the UPnP renderer that ServiceManager knows, or starts a device search
     * when there is none. Any exception from these calls is printed and the click does nothing
     * more.
     */
    @OnClick
    public void castToMod() {
        try {
            if (ServiceManager.getInstance().hasDevice()) {
                // With the renderer playing (status "2") it is stopped and playback comes back here;
                // any other status casts the current item directly.
                if ("2".equals(ControlManager.playerStatus)) {
                    ControlManager.stop(new ChannelDetailDualActivity$62(this));
                } else {
                    self.runOnUiThread(new ChannelDetailDualActivity$63(this));
                }
            } else {
                mHandler.post(mSearchDeviceTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the lower pane to channel tabs. With built tabs the selected tab is clicked again;
     * with only a category the tabs are built; otherwise the EPG category is fetched by element,
     * product or mId.
     */
    @OnClick
    public void changeChannel() {
        mBtnChatRoom.setSelected(false);
        mBtnProgramList.setSelected(false);
        mBtnChannel.setSelected(true);
        mDateTabContainer.setVisibility(View.GONE);
        mChannelTabContainer.setVisibility(View.VISIBLE);
        mChatRoomContainer.setVisibility(View.GONE);
        EpgCategory category = mEpgCategory;
        // The length check keeps a stale mCHIndex from indexing past a shorter tab array.
        if (category != null && mCHTabViews != null && mCHTabViews.length > mCHIndex) {
            mCHTabViews[mCHIndex].performClick();
        } else if (category != null) {
            buildChannelTabs(category.getMenuIndex(), mEpgCategory.getMenuInfo());
        } else {
            Element element = mElement;
            if (element != null && !TextUtils.isEmpty(element.getContentPk())) {
                loadProgramList(mElement.getContentPk());
            } else {
                Product product = mProduct;
                if (product != null && !TextUtils.isEmpty(product.getContentPk())) {
                    loadProgramList(mProduct.getContentPk());
                } else if (!TextUtils.isEmpty(mId)) {
                    loadProgramList(mId);
                }
            }
        }

        // Scrolls only once tabs exist, because the widths summed by scrollChannelTab come from
        // buildChannelTabs.
        if (mCHTabViews != null && mCHTabViews.length > mCHIndex) {
            scrollChannelTab(true);
        }
    }

    /**
     * Closes the pause ad. In Cast mode it resumes the remote stream and brings back the mask, the
     * position text and the controls. Locally it either reloads content, when mRemoteDialog is
     * set, or resumes the local player.
     */
    @OnClick
    public void closeAD() {
        if (mPlayerMode == 2) {
            mBtnPlayback.setVisibility(View.GONE);
            mBtnPause.setVisibility(View.VISIBLE);
            resumePlayback();
            mCastMaskView.setVisibility(View.VISIBLE);
            mCastPositionTextView.setVisibility(View.VISIBLE);
            showAdView(false);
            showControls();
        } else {
            showAdView(false);
            if (mRemoteDialog) {
                hideControls();
                loadContent();
            } else {
                playback();
            }
        }
    }

    /**
     * Opens an edit dialog for a new nickname, using argument keys the dialog reads. The edit
     * listener receives nameText as the view to update, and any visible message dialog is
     * dismissed first.
     */
    public final void showNicknameDialog(TextView nameText) {
        if (Availability.isAvailable(this)) {
            if (mDialogFragment != null && mDialogFragment.isDialogShowing()) {
                mDialogFragment.dismiss();
            }

            String title = getString(R.string.change_nickname);
            String hint = getString(R.string.change_nickname_hint);
            String confirmMessage = getString(R.string.confirm);
            String cancelMessage = getString(R.string.cancel);
            MessageDialogFragment dialog = new MessageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("message", hint);
            bundle.putBoolean("edit", true);
            bundle.putCharSequence("confirm_message", confirmMessage);
            bundle.putCharSequence("cancel_message", cancelMessage);
            dialog.setArguments(bundle);
            mDialogFragment = dialog;
            dialog.editListener = new ChannelDetailDualActivity$46(this, nameText);
            dialog.showDialog(getSupportFragmentManager(), "CHANGE_NICKNAME_DIALOG");
        }
    }

    /**
     * runOnUiThread runs the timeout handling on the UI thread whatever thread reports the
     * timeout.
     */
    @Override
    public final void onTimeout() {
        runOnUiThread(new ChannelDetailDualActivity$75(this));
    }

    /**
     * Replaces any visible login dialog with a new one whose callback is nextListener.
     */
    public final void showLoginDialog(OnNextListener nextListener) {
        if (Availability.isAvailable(this)) {
            if (mLoginDialogFragment != null && mLoginDialogFragment.isDialogShowing()) {
                mLoginDialogFragment.dismiss();
            }

            LoginDialogFragment dialog = LoginDialogFragment.newInstance();
            mLoginDialogFragment = dialog;
            dialog.callback = nextListener;
            FragmentHelper.addDialog(getSupportFragmentManager(), dialog, "LOGIN_DIALOG");
        }
    }

    /**
     * Replaces any visible subscribe dialog with a new one for title and productId, with
     * nextListener as its callback.
     */
    public final void showSubscribeDialog(String title, String message, String productId, String price,
                                          OnNextListener nextListener) {
        if (Availability.isAvailable(this)) {
            if (mSubscribeDialogFragment != null && mSubscribeDialogFragment.isDialogShowing()) {
                mSubscribeDialogFragment.dismiss();
            }

            SubscribeDialogFragment dialog = SubscribeDialogFragment.newInstance(title, "", productId, "");
            mSubscribeDialogFragment = dialog;
            dialog.callback = nextListener;
            FragmentHelper.addDialog(getSupportFragmentManager(), dialog, "SUBSCRIBE_DIALOG");
        }
    }

    /**
     * Opens the full-screen channel panel from the loaded category. Without one, it fetches the
     * category through the element, product, mId chain.
     */
    @OnClick
    public void fs_channel() {
        EpgCategory category = mEpgCategory;
        if (category != null) {
            showChannelPanel(category.getMenuIndex(), mEpgCategory.getMenuInfo());
        } else {
            Element element = mElement;
            if (element != null && !TextUtils.isEmpty(element.getContentPk())) {
                loadFullscreenChannels(mElement.getContentPk());
            } else {
                Product product = mProduct;
                if (product != null && !TextUtils.isEmpty(product.getContentPk())) {
                    loadFullscreenChannels(mProduct.getContentPk());
                } else if (!TextUtils.isEmpty(mId)) {
                    loadFullscreenChannels(mId);
                }
            }
        }
    }

    /**
     * Flips mIsFullScreen and requests sensor landscape or sensor portrait. The layout itself
     * switches when the configuration change reaches onConfigurationChanged, which calls
     * fullscreenMode.
     */
    @OnClick
    public void fullscreen() {
        TLHWPlayer player = mPlayer;
        if (player != null) {
            boolean fullscreen = !mIsFullScreen;
            mIsFullScreen = fullscreen;
            setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Cast mode hides the local-only controls (fullscreen, quality, MOD and aspect ratio), covers
     * the player with the cast mask and shows a rate of "0". Local mode restores them; quality and
     * language follow mNeedQuality and hasManySubtitle.
     */
    public final void updateControlsForMode() {
        if (mPlayerMode == 2) {
            mBtnVolume.setVisibility(View.VISIBLE);
            mBtnFullscreen.setVisibility(View.GONE);
            mPlayer.setViewVisibility(View.INVISIBLE);
            mCastMaskView.setVisibility(View.VISIBLE);
            mCastPositionTextView.setVisibility(View.VISIBLE);
            mMbpsTextView.setText(String.format(self.getString(R.string.mbps_pattern), "0"));
            mBtnQuality.setVisibility(View.GONE);
            mBtnMod.setVisibility(View.GONE);
            mBtnAspectRatio.setVisibility(View.GONE);
            showControls();
        } else {
            mBtnVolume.setVisibility(View.VISIBLE);
            mBtnFullscreen.setVisibility(View.VISIBLE);
            mBtnQuality.setVisibility(mNeedQuality ? View.VISIBLE : View.GONE);
            mBtnLanguage.setVisibility(hasManySubtitle ? View.VISIBLE : View.GONE);
            mPlayer.setViewVisibility(View.VISIBLE);
            mCastMaskView.setVisibility(View.GONE);
            mCastPositionTextView.setVisibility(View.GONE);
            // The MOD button appears only while ServiceManager reports a UPnP device.
            mBtnMod.setVisibility(ServiceManager.getInstance().hasDevice() ? View.VISIBLE : View.GONE);
            mBtnAspectRatio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In Cast mode the quality button is hidden in landscape; in every other case it follows
     * mNeedQuality.
     */
    public final void updateQualityButton() {
        if (mPlayerMode == 2) {
            if (Utils.isLandscape(self)) {
                mBtnQuality.setVisibility(View.GONE);
            } else {
                mBtnQuality.setVisibility(mNeedQuality ? View.VISIBLE : View.GONE);
            }
        } else {
            mBtnQuality.setVisibility(mNeedQuality ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds the channel tabs from data. mCHIndex is reset to 0 and then set to the tab whose
     * name equals menuIndex (the last match wins), and the selected tab is clicked so its content
     * loads.
     */
    public final void buildChannelTabs(String menuIndex, List data) {
        mChannelTabs.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(self);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.tab_size));
        mCHIndex = 0;
        mCHTabViews = new View[data.size()];
        TextView[] textViews = new TextView[data.size()];
        TextView[] lineViews = new TextView[data.size()];
        // The width list is reused across rebuilds and cleared, so it has exactly one entry per
        // new tab.
        if (mTabWidths == null) {
            mTabWidths = new ArrayList<>();
        }

        mTabWidths.clear();
        int index = 0;
        for (MenuInfo info : (List<MenuInfo>) data) {
            if (info.getName().equals(menuIndex)) {
                mCHIndex = index;
            }

            View tabView = inflater.inflate(R.layout.tab_with_underline, null);
            TextView textView = (TextView) tabView.findViewById(R.id.tab);
            TextView lineView = (TextView) tabView.findViewById(R.id.underline);
            textView.setText(info.getName());
            // Measuring with an unspecified spec gives the label's natural width before layout,
            // which scrollChannelTab needs for its offsets.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mTabWidths.add(Integer.valueOf(textView.getMeasuredWidth()));
            "99901".equals(info.getMenuId());
            // Each tab's click listener gets the shared text and underline arrays, so selecting
            // one tab can restyle the others.
            tabView.setOnClickListener(new ChannelDetailDualActivity$19(this, textViews, lineViews, textView, lineView, info));
            mCHTabViews[index] = tabView;
            textViews[index] = textView;
            lineViews[index] = lineView;
            mChannelTabs.addView(tabView, params);
            index++;
        }

        // With empty data the array has length 0, so no tab is clicked.
        if (mCHTabViews.length > mCHIndex) {
            mCHTabViews[mCHIndex].performClick();
        }
    }

    /**
     * With a product id (from the element, else the product) and a signed-in account,
     * authorization is requested first, and the subscriber continues with the user and product id.
     * Otherwise mFetchEpgList is cleared and content loads directly.
     */
    public final void init() {
        Element element = mElement;
        String productId;
        if (element != null) {
            productId = element.getProductId();
        } else {
            Product product = mProduct;
            if (product != null) {
                productId = product.getProductId();
            } else {
                productId = "";
            }
        }

        String userId = AccountManager.getAccountId(self);
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(userId)) {
            if (Availability.isAvailable(this)) {
                Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getAuthorization(self, productId)));
                View progressView = mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new ChannelDetailDualActivity$20(this, progressView, userId, productId));
            }
        } else {
            mFetchEpgList = false;
            loadContent();
        }
    }

    /**
     * Clears mRoom, then looks for a room live for contentPk in the JSON array stored under
     * "schedule_rooms"; the first live room found is kept. Malformed JSON is printed and treated
     * as no rooms. It updates the chat buttons and returns whether a room was found.
     */
    public final boolean updateChatRoomState(String contentPk) {
        Room[] rooms = null;
        mRoom = null;
        if (Prefs.hasValue(self, "schedule_rooms")) {
            String json = Prefs.getString(self, "schedule_rooms");
            try {
                rooms = new Gson().fromJson(json, Room[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        if (rooms != null) {
            for (Room room : rooms) {
                if (room.isLive(contentPk)) {
                    mRoom = room;
                    break;
                }
            }
        }

        if (Availability.isAvailable(this)) {
            mBtnChatRoom.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
            // The landscape chat button is updated only in full screen; in portrait it is set
            // elsewhere.
            if (mIsFullScreen) {
                mBtnChat.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
            }
        }

        return mRoom != null;
    }

    /**
     * Shows the element's product name, or its title when that is empty. Without an element the
     * title text is cleared; the product is not consulted here.
     */
    public final void refreshTitle() {
        Element element = mElement;
        String title = element != null
                ? !TextUtils.isEmpty(element.getProductName()) ? mElement.getProductName() : mElement.getTitle()
                : "";
        mTitleTextView.setText(title);
    }

    /**
     * Sets the split layout for the current orientation. Portrait stacks a 16:9 player above the
     * content pane and turns off the landscape gestures. Landscape gives the player all the space,
     * hides the content pane, installs double-tap, touch and brightness handlers, and enters full
     * screen.
     */
    public final void applyOrientationLayout() {
        AppCompatActivity activity = self;
        Point displayPoint = Utils.getScreenSize(activity);
        mForNotification = false;
        if (!Utils.isLandscape(activity)) {
            mContainerView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams playerContainerParams = (LinearLayout.LayoutParams) mPlayerContainerView.getLayoutParams();
            playerContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Integer division runs first: a 1080 px wide screen gives 1080 / 16 = 67, times 9 =
            // 603 px, not 607.5.
            playerContainerParams.height = displayPoint.x / 16 * 9;
            playerContainerParams.weight = 0.0F;
            LinearLayout.LayoutParams contentContainerParams = (LinearLayout.LayoutParams) mContentContainerView.getLayoutParams();
            contentContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Height 0 with weight 1 lets the content pane take all the height left under the
            // player.
            contentContainerParams.height = 0;
            contentContainerParams.weight = 1.0F;
            mContentContainerView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams castMaskParams = (RelativeLayout.LayoutParams) mCastMaskView.getLayoutParams();
            castMaskParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            castMaskParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            ((CoordinatorLayout.LayoutParams) mProgressChangeCH.getLayoutParams()).height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            FrameLayout.LayoutParams progressChangeBarParams = (FrameLayout.LayoutParams) mProgressChangeBarCH.getLayoutParams();
            progressChangeBarParams.topMargin = 0;
            // A 50 dp square: at density 3.0 this is 150 × 150 px, centred.
            progressChangeBarParams.width = progressChangeBarParams.height = (int) (displayMetrics.density * 50.0F);
            progressChangeBarParams.gravity = Gravity.CENTER;
            // Clearing these listeners switches off double-tap seeking and brightness gestures in
            // portrait.
            doubleTapListener = null;
            brightnessListener = null;
            setTouchViews(videoViewFrame, mControlView);
            fullscreenMode(false);
            updateQualityButton();
        } else {
            mContainerView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams playerContainerParams = (LinearLayout.LayoutParams) mPlayerContainerView.getLayoutParams();
            playerContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerContainerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            playerContainerParams.weight = 1.0F;
            LinearLayout.LayoutParams contentContainerParams = (LinearLayout.LayoutParams) mContentContainerView.getLayoutParams();
            contentContainerParams.width = 0;
            contentContainerParams.height = 0;
            contentContainerParams.weight = 0.0F;
            mContentContainerView.setVisibility(View.GONE);
            ((CoordinatorLayout.LayoutParams) mProgressChangeCH.getLayoutParams()).height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            FrameLayout.LayoutParams progressChangeBarParams = (FrameLayout.LayoutParams) mProgressChangeBarCH.getLayoutParams();
            progressChangeBarParams.topMargin = 0;
            progressChangeBarParams.width = progressChangeBarParams.height = (int) (displayMetrics.density * 50.0F);
            progressChangeBarParams.gravity = Gravity.CENTER;
            RelativeLayout.LayoutParams castMaskParams = (RelativeLayout.LayoutParams) mCastMaskView.getLayoutParams();
            castMaskParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            castMaskParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The double-tap handler is given the screen size, measured when this layout was
            // applied.
            doubleTapListener = new ChannelDetailDualActivity$14(this, displayPoint);
            mPlayerContainerView.setOnTouchListener(new ChannelDetailDualActivity$15(this));
            brightnessListener = new ChannelDetailDualActivity$16(this);
            // The third control layer is passed in only when mThirdControl is set, that is, when
            // playing an ended programme's ts id.
            if (mThirdControl) {
                setupViews(videoViewFrame, mControlView, mControl2View, mControl3View, mVolumeView, mVolumeTextView,
                        mBrightnessView);
            } else {
                setupViews(videoViewFrame, mControlView, mControl2View, null, mVolumeView, mVolumeTextView, mBrightnessView);
            }

            fullscreenMode(true);
            updateQualityButton();
        }
    }

    /**
     * Picks the product id (the element's, else the product's, else "") and shows the white or
     * normal favourite icon by list membership. While the list is null the icon is left unchanged.
     */
    public final void updateFavoriteIcon() {
        Element element = mElement;
        String productId;
        if (element != null && !TextUtils.isEmpty(element.getProductId())) {
            productId = mElement.getProductId();
        } else {
            Product product = mProduct;
            productId = product != null && !TextUtils.isEmpty(product.getProductId()) ? mProduct.getProductId() : "";
        }

        if (mFavoriteList != null) {
            if (mFavoriteList.contains(productId)) {
                mBtnMyFavorite.setImageResource(R.mipmap.button_favorite_white);
            } else {
                mBtnMyFavorite.setImageResource(R.mipmap.button_favorite);
            }
        }
    }

    /**
     * Moves the screen into renderer mode: the local player stops, mPlayerMode becomes 2 and the
     * controls follow. The title and cast position text use the element title, else the product
     * name, else "", together with the renderer's friendly name.
     */
    public final void updateCastUi() {
        if (Availability.isAvailable(this)) {
            // Local playback is stopped first so the video does not keep playing under the cast
            // mask.
            mPlayer.onStop();
            mPlayerMode = 2;
            updateControlsForMode();
            mBtnMod.setVisibility(View.VISIBLE);
            Element element = mElement;
            if (element != null) {
                mTitleTextView.setText(element.getTitle());
                mCastPositionTextView.setText(String.format(getString(R.string.cast_position_pattern),
                        mElement.getTitle(), ServiceManager.getInstance().device.getDetails().getFriendlyName()));
            } else {
                Product product = mProduct;
                if (product != null) {
                    mTitleTextView.setText(product.getProductName());
                    mCastPositionTextView.setText(String.format(getString(R.string.cast_position_pattern),
                            mProduct.getProductName(), ServiceManager.getInstance().device.getDetails().getFriendlyName()));
                } else {
                    mTitleTextView.setText("");
                    mCastPositionTextView.setText(String.format(getString(R.string.cast_position_pattern),
                            "", ServiceManager.getInstance().device.getDetails().getFriendlyName()));
                }
            }
        }
    }

    /**
     * Clicks on the root view show or hide the player controls.
     */
    @Override
    public void onClick(View v) {
        toggleControls();
    }

    /**
     * Rebuilds the screen for the new orientation without recreating the activity. Portrait closes
     * the chat sheet, hides the chat overlay, removes the brightness gesture, reselects the
     * channel tab and leaves full screen. Landscape shows the chat overlay only when a room
     * exists, installs the gestures and enters full screen.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point displayPoint = Utils.getScreenSize(self);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            DialogFragment chatSheet = mChatBottomSheet;
            // The bottom-sheet chat is used only in landscape, so a sheet still showing is
            // dismissed when turning to portrait.
            if (chatSheet != null && chatSheet.getDialog() != null && chatSheet.getDialog().isShowing()) {
                mChatBottomSheet.dismiss();
            }

            mBtnChat.setVisibility(View.GONE);
            mBtnChatRoomGift.setVisibility(View.GONE);
            mChatRoomRecyclerView.setVisibility(View.GONE);
            brightnessListener = null;
            setTouchViews(videoViewFrame, mControlView);
            // Reselecting the channel tab after the offsets are recomputed brings the portrait tab
            // strip back to the current channel.
            scrollChannelTab(true);
            if (mCHTabViews != null && mCHTabViews.length > mCHIndex) {
                mCHTabViews[mCHIndex].performClick();
            }

            fullscreenMode(false);
            updateQualityButton();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Chat overlay, gift button and chat list appear only when updateChatRoomState has
            // found a live room.
            mBtnChat.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
            mBtnChatRoomGift.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
            mChatRoomRecyclerView.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
            doubleTapListener = new ChannelDetailDualActivity$72(this, displayPoint);
            mPlayerContainerView.setOnTouchListener(new ChannelDetailDualActivity$73(this));
            // Unlike applyOrientationLayout, this path installs the shared
            // brightnessChangeListener.
            brightnessListener = brightnessChangeListener;
            if (mThirdControl) {
                setupViews(videoViewFrame, mControlView, mControl2View, mControl3View, mVolumeView, mVolumeTextView,
                        mBrightnessView);
            } else {
                setupViews(videoViewFrame, mControlView, mControl2View, null, mVolumeView, mVolumeTextView, mBrightnessView);
            }

            fullscreenMode(true);
            updateQualityButton();
        }

        // Both orientations re-apply the current fit mode so the video matches the new display
        // size; other orientation values only do this.
        mPlayer.adjustLayoutToDisplay(mPlayer.fitToScreen);
    }

    /**
     * Sets up the screen in a fixed order. Views are bound, the intent is read and stale chat
     * preferences cleared; then the timer, the player and the date tabs are built, the orientation
     * layout applied and init() run; finally come the EPG and device requests and the ad frame
     * sizing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail_dual);
        // ButterKnife binds @BindView fields from the content view, so it must follow
        // setContentView and come before any field use.
        ButterKnife.bind(this);
        mPreRollView = (PreRollAdView) findViewById(R.id.preroll);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Parcelables of app classes need their class loader set on the bundle before
            // getParcelable can rebuild them.
            bundle.setClassLoader(Element.class.getClassLoader());
            mElement = (Element) bundle.getParcelable("element");
            bundle.setClassLoader(Product.class.getClassLoader());
            mProduct = (Product) bundle.getParcelable("product");
            mId = bundle.getString("content_id");
            // A notification click is logged only when a non-empty notification id came with the
            // intent.
            if (bundle.getString("notification_id") != null && !bundle.getString("notification_id").equals("")) {
                OttService.logNotificationClick(this, bundle.getString("notification_id"));
            }
        }

        // The "bundle" extra is read again outside the extras check to get the favourite flag.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bundle.setClassLoader(Element.class.getClassLoader());
        mIsMyFavorite = bundle.getBoolean("is_myfavorite");
        if (mContentUrl != null) {
            usageRule rule = mContentUrl.getUsageRule();
            if (rule != null) {
                String versionLabels = rule.getVersionLabels();
                versionLabels.contains("v4");
                versionLabels.contains("v5");
            }
        }

        // Logs and then restores the scheduled alarms.
        AlarmScheduler.logAllAlarms(self);
        AlarmScheduler.restoreAlarms(self);
        // Chat room info and schedules are cleared on every start, so rooms from an earlier screen
        // are not reused before fresh data arrives.
        Prefs.set(getApplicationContext(), "room_info", "");
        Prefs.set(getApplicationContext(), "schedule_rooms", "");
        // Without the WRITE_SETTINGS grant the user is asked for it; until then brightness
        // gestures leave the brightness unchanged.
        if (!Settings.System.canWrite(self)) {
            BrightnessManager.requestWritePermission(self);
        }

        setOnWideModeChangeListener(new ChannelDetailDualActivity$3(this));
        mTimer = new Timer();
        // The task runs every 100 ms starting at once, on the Timer thread.
        mTimer.schedule(new ChannelDetailDualActivity$4(this), 0L, 100L);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRandom = new SecureRandom();
        Point point = Utils.getScreenSize(self);
        FrameLayout.LayoutParams videoViewFrameParams = (FrameLayout.LayoutParams) videoViewFrame.getLayoutParams();
        // The initial video frame height is 16:9 of the screen width, computed the same way as in
        // applyOrientationLayout. The pre-roll view copies it.
        videoViewFrameParams.height = point.x / 16 * 9;
        mPreRollView.getLayoutParams().height = videoViewFrameParams.height;
        mVolumeManager = new VolumeManager(self, 0);
        volumeListener = new ChannelDetailDualActivity$5(this);
        listener = this;
        setTouchViews(videoViewFrame, mControlView);
        // GestureSelectCH calls back into this activity through onCommand and onProgramEvent.
        mGestureSelectCH = new GestureSelectCH(this);
        // The player takes mControlView as a RelativeLayout, so the control_view layout must stay
        // a RelativeLayout.
        mPlayer = new TLHWPlayer(this, (RelativeLayout) mControlView, videoView);
        timeoutListener = this;
        // With the root view's listener set to this, a tap anywhere outside other clickable views
        // toggles the controls.
        mRootView.setOnClickListener(this);
        mPlayer.preparedListener = new ChannelDetailDualActivity$6(this);
        mPlayer.seekBarListener = new ChannelDetailDualActivity$7(this);
        mTimeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekBarChangeListener);
        mBtnProgramList.setSelected(true);
        int itemMarginSize = getResources().getDimensionPixelSize(R.dimen.item_margin);
        RelativeLayout.LayoutParams chatContentParams = (RelativeLayout.LayoutParams) mChatRoomRecyclerView.getLayoutParams();
        // The chat list is about 12/25 of the longer screen side, less 17 px. For 2340 × 1080,
        // 2340 / 25 = 93, times 12 = 1116, minus 17 = 1099 px.
        chatContentParams.width = point.y > point.x ? point.y / 25 * 12 - 17 : point.x / 25 * 12 - 17;
        mChatRoomRecyclerView.setPadding(0, itemMarginSize, 0, itemMarginSize);
        mChatRoomRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mChatRoomRecyclerView.setHasFixedSize(true);
        mChatRoomRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mChatRoomRecyclerView.setNestedScrollingEnabled(false);
        mChatRoomRecyclerView.addOnScrollListener(new ChannelDetailDualActivity$9(this));
        // The endless-scroll listener's callback receives the chat list's scroll events.
        mChatRoomRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(new ChannelDetailDualActivity$10(this)));
        mChatRoomRecyclerView.addOnItemTouchListener(new ChannelDetailDualActivity$11(this));
        // The orientation listener is enabled here and disabled in onDestroy.
        mOrientationListener = new ChannelDetailDualActivity$12(this, this);
        mOrientationListener.enable();
        refreshCastSession();
        mDateTabs.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(self);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Utils.dpToPx(self, 80));
        params.weight = 1.0F;
        mWeekDayTabViews = new View[7];
        TextView[] textViews = new TextView[7];
        TextView[] dateViews = new TextView[7];
        TextView[] dayViews = new TextView[7];
        TextView[] lineViews = new TextView[7];
        DateTime today = new DateTime();
        String todayStr = DateTimeFormat.forPattern("yyyy-MM-dd").print(today);
        // tabs cover two days back up to four days ahead
        int i = 0;
        while (i < 7) {
            // i - 2 gives offsets -2 to +4, so tab 2 is today; a "yyyy-MM-dd" string is built for
            // each day and handed to its tab listener.
            DateTime date = today.plusDays(i - 2);
            String dateStr = DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
            String weekDay = Utils.getDayName(self, date.getDayOfWeek());
            String day = DateTimeFormat.forPattern("dd").print(date);
            View dateTabView = inflater.inflate(R.layout.tab_weekday, null);
            TextView dayText = (TextView) dateTabView.findViewById(R.id.month_day_text);
            TextView weekDayText = (TextView) dateTabView.findViewById(R.id.week_day_text);
            TextView todayText = (TextView) dateTabView.findViewById(R.id.today_text);
            TextView lineText = (TextView) dateTabView.findViewById(R.id.underline);
            dayText.setText(day);
            weekDayText.setText(weekDay);
            // Each tab's listener gets its own date string and views plus the shared arrays, so
            // selecting one day can restyle the other six.
            dateTabView.setOnClickListener(new ChannelDetailDualActivity$18(this, i, dateViews, dayViews, lineViews, dateStr,
                    dayText, weekDayText, todayText, todayStr, lineText));
            mWeekDayTabViews[i] = dateTabView;
            textViews[i] = todayText;
            dateViews[i] = dayText;
            dayViews[i] = weekDayText;
            lineViews[i] = lineText;
            mDateTabs.addView(dateTabView, params);
            i++;
        }

        // Clicking today's tab loads the default day's programme list as the screen opens.
        if (mWeekDayTabViews.length > mDateIndex) {
            mWeekDayTabViews[mDateIndex].performClick();
        }

        HashMap cache = App.cache;
        // The layout must be applied before init(), so the player area has its size when content
        // starts loading.
        applyOrientationLayout();
        init();
        if (Availability.isAvailable(this)) {
            Element element = mElement;
            String contentPk;
            if (element != null && !TextUtils.isEmpty(element.getContentPk())) {
                contentPk = mElement.getContentPk();
            } else {
                Product product = mProduct;
                if (product != null && !TextUtils.isEmpty(product.getContentPk())) {
                    contentPk = mProduct.getContentPk();
                } else if (!TextUtils.isEmpty(mId)) {
                    contentPk = mId;
                } else {
                    contentPk = "";
                }
            }

            // The EPG category is requested only when some content id (element, product or mId) is
            // available.
            if (!TextUtils.isEmpty(contentPk)) {
                RxHelper.network(mProgressView).compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getEpgCategory(self, contentPk)))
                        .subscribe(new ChannelDetailDualActivity$26(this, mProgressView, contentPk));
            }
        }

        // Device discovery starts only when the UPnP service exists.
        if (ServiceManager.getInstance().upnpService != null) {
            searchDevices();
        }

        // By now fullscreenMode, called from applyOrientationLayout, has replaced the 16:9 height:
        // in portrait with the video_frame_height dimension, because mVideoHeight was still 0, and
        // in landscape with WRAP_CONTENT.
        mVideoHeight = ((FrameLayout.LayoutParams) videoViewFrame.getLayoutParams()).height;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resizeAdFrame(true);
        } else {
            resizeAdFrame(false);
        }
    }

    /**
     * Releases everything this screen started: the player, the UPnP subscription, the chat
     * connection, the stored chat preferences, the renderer status, the timer, the orientation
     * listener, the device listener and the banner ad.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        mPlayer.onDestroy();
        // The subscription is ended and then detached from its callback.
        if (mSubscriptionCallback != null) {
            mSubscriptionCallback.end();
            mSubscriptionCallback.setSubscription(null);
        }

        // As in showChatRoomListener, the message listener is detached before the disconnect.
        if (mXmppManager != null) {
            MultiUserChat chat = mXmppManager.multiUserChat;
            if (chat != null) {
                chat.removeMessageListener(chatRoomListener);
            }

            if (mXmppManager.isConnected()) {
                mXmppManager.disconnectAsync();
            }
        }

        mXmppManager = null;
        mChatAdapter = null;
        mRoomView = null;
        mSeasonAdapter = null;
        Prefs.set(self, "room_info", "");
        Prefs.set(self, "schedule_rooms", "");
        // playerStatus is static, so it is cleared here; a later screen does not then see this
        // screen's renderer status in volume() or castToMod().
        ControlManager.playerStatus = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }

        // The device listener can be removed only while the UPnP service exists; the field is
        // cleared afterwards.
        if (mDeviceListener != null && ServiceManager.getInstance().upnpService != null) {
            ServiceManager.getInstance().upnpService.getRegistry().removeListener(mDeviceListener);
            mDeviceListener = null;
        }

        if (adView != null) {
            adView.releaseAd();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The home button hides the channel panel, then in full screen goes back to portrait instead
     * of leaving the screen. Other menu items go to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        if (mSelectCHPanel != null) {
            mSelectCHPanel.hide();
        }

        if (mIsFullScreen) {
            fullscreen();
        } else {
            onBackPressed();
        }

        return true;
    }

    /**
     * Stops the session timer with the score from onResume, marks the screen as seen so onResume
     * shows the retry overlay, and pauses local playback.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CustomRate.stopTiming(this, mScore);
        seen = true;
        mPlayer.onPause();
    }

    /**
     * Called with Cast progress. It stores the position and keeps the play and pause buttons in
     * step with the remote state. If the remote stream plays while the ad frame is visible, it is
     * paused so the ad is not shown over running playback.
     */
    @Override
    public final void onProgressUpdated(long position, long duration) {
        mPlayback = position;
        if (isPlaying()) {
            if (ADViewFrame.getVisibility() == View.VISIBLE) {
                pausePlayback();
                mBtnPlayback.setVisibility(View.VISIBLE);
                mBtnPause.setVisibility(View.GONE);
            } else {
                mBtnPlayback.setVisibility(View.GONE);
                mBtnPause.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnPlayback.setVisibility(View.VISIBLE);
            mBtnPause.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the session timer. After a pause, with no ad showing and in local mode, it shows
     * the retry container in the centre, because the local player was paused or stopped in onPause
     * and onStop.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("Tracer", "onResume()");
        mScore = CustomRate.startTiming(this);
        if (seen) {
            seen = false;
            if (mRetryContainer != null) {
                View adFrame = ADViewFrame;
                if (adFrame != null && adFrame.getVisibility() != View.VISIBLE) {
                    if (mPlayerMode == 1) {
                        mRetryContainer.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRetryContainer.getLayoutParams();
                        // The container wraps its content when mRemoteDialog is set and otherwise
                        // spans the full width.
                        if (mRemoteDialog) {
                            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        }

                        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }

                    if (mProgressChangeCH != null) {
                        mProgressChangeCH.setVisibility(View.INVISIBLE);
                    }

                    mProgressChanging = false;
                }
            }
        }
    }

    /**
     * A Cast session ended, so the screen returns to local mode and restarts local playback from
     * position 0.
     */
    @Override
    public final void onSessionEnded(Session session, int error) {
        mPlayerMode = 1;
        updateControlsForMode();
        startPlayback(0L);
    }

    /**
     * Stores the new session and switches to mode 2. The current item is cast only once the
     * session reports connected.
     */
    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        castSession = (CastSession) session;
        mPlayerMode = 2;
        if (isSessionConnected()) {
            castCurrent(new ChannelDetailDualActivity$38(this));
        }
    }

    /**
     * Hides the channel-change overlay, clears its flag and stops local playback, so nothing keeps
     * playing while the screen is not visible.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mProgressChangeCH != null) {
            mProgressChangeCH.setVisibility(View.INVISIBLE);
        }

        mProgressChanging = false;
        mPlayer.onStop();
    }

    /**
     * Swaps to the play button and pauses the remote or local stream. With mShowPauseAd set, the
     * ad frame covers the video and the controls hide. In local mode the play button is hidden
     * too, so closeAD is the way to resume.
     */
    @OnClick
    public void pause() {
        mBtnPlayback.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);
        if (mPlayerMode == 2) {
            pausePlayback();
            // In Cast mode the mask and position text are hidden so the ad frame is not covered.
            if (mShowPauseAd) {
                mCastMaskView.setVisibility(View.GONE);
                mCastPositionTextView.setVisibility(View.GONE);
                showAdView(true);
                hideControls();
            }
        } else {
            TLHWPlayer player = mPlayer;
            if (player != null) {
                player.onPause();
                if (mShowPauseAd) {
                    showAdView(true);
                    hideControls();
                    mBtnPlayback.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the pause button and resumes the remote stream in Cast mode, or the local player
     * otherwise.
     */
    @OnClick
    public void playback() {
        mBtnPlayback.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
        if (mPlayerMode == 2) {
            resumePlayback();
        } else {
            TLHWPlayer player = mPlayer;
            if (player != null) {
                player.resumePlay();
            }
        }
    }

    /**
     * Marks the retry and reloads through the same path as the first load.
     */
    @OnClick
    public void retry() {
        mRetried = true;
        loadContent();
    }

    /**
     * Local mode opens the player's audio menu when several subtitle tracks are flagged. With a
     * connected Cast session it lists the remote text tracks and activates the chosen track's id.
     */
    @OnClick
    public void selectLanguage(View view) {
        if (mPlayerMode == 1) {
            TLHWPlayer player = mPlayer;
            if (player != null && hasManySubtitle) {
                player.showAudioMenu(view);
            }
        } else if (isSessionConnected()) {
            final ArrayList tracks = getTextTracks();
            String[] names = new String[tracks.size()];
            int i = 0;
            for (MediaTrack track : (ArrayList<MediaTrack>) tracks) {
                // Tracks without a name are listed by language code instead.
                names[i] = !TextUtils.isEmpty(track.getName()) ? track.getName() : track.getLanguage();
                i++;
            }

            PopupBuilder.buildPopupMenu(self, view, names, position -> {
                    List list = (List) tracks;
                    ((MediaTrack) list.get(position)).getId();
                    long trackId = ((MediaTrack) list.get(position)).getId();
                    setActiveTrack(trackId);
                }).show();
        }
    }

    /**
     * Opens the player's resolution menu only when a quality choice was flagged.
     */
    @OnClick
    public void selectTrack(View view) {
        TLHWPlayer player = mPlayer;
        if (player != null && mNeedQuality) {
            player.showResolutionMenu(view);
        }
    }

    /**
     * Floats a random sticker from the room's list up from the gift button's window position.
     * Without a room, sticker data or any images nothing is drawn.
     */
    @OnClick
    public void sendGift(View view) {
        Room room = mRoom;
        if (room != null && room.getSticker() != null) {
            showControls();
            scheduleDefaultHide();
            List images = mRoom.getSticker().getOthers();
            if (!images.isEmpty()) {
                // nextInt(n) returns 0 to n - 1, so with three images the index is 0, 1 or 2.
                int index = mRandom.nextInt(images.size());
                if (images.size() > index) {
                    String imageUrl = OttService.getImage((String) images.get(index));
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    mHeartLayout.addHeart(location[0], location[1], imageUrl);
                }
            }
        }
    }

    /**
     * Opens the chat pane. Signed-out users get the login dialog; without stored room info, fresh
     * JID info is requested and this method runs again on completion. Otherwise the tabs switch to
     * chat, the chat view is built if needed, the gift icon set and the connection advanced.
     */
    @OnClick
    public void showChatRoom() {
        RoomInfo roomInfo = RoomInfo.loadFromPrefs(self);
        if (TextUtils.isEmpty(AccountManager.getAccountId(self))) {
            showLoginDialog(new ChannelDetailDualActivity$51(this));
        } else if (roomInfo == null) {
            // The completion callback calls showChatRoom again, so it re-checks login and room
            // info from the start.
            showChatRoomListener(() -> {
                    showChatRoom();
                });
        } else {
            mBtnChatRoom.setSelected(true);
            mBtnProgramList.setSelected(false);
            mBtnChannel.setSelected(false);
            mDateTabContainer.setVisibility(View.GONE);
            mChannelTabContainer.setVisibility(View.GONE);
            mScrollViewContainer.removeAllViews();
            mChatRoomContainer.setVisibility(View.VISIBLE);
            // The chat view is built once per room. showChatRoomListener nulls the adapter, which
            // forces a rebuild here.
            if (mRoom != null && (mChatAdapter == null || mRoomView == null)) {
                mChatRoomContainer.removeAllViews();
                Pair chatRoomView = ElementBuilder.addChatRoom(self, mChatRoomContainer, mRoom, new ArrayList<>(),
                        object -> {
                                if (object instanceof String) {
                                    showNicknameDialog((TextView) mRoomView.findViewById(R.id.sender_text));
                                }
                            }, object -> {
                                if (object instanceof String) {
                                    String content = object.toString();
                                    sendChatMessage(content);
                                    mScrollBottom = true;
                                    mInitScrollBottom = true;
                                }
                            }, () -> {
                                Room room = mRoom;
                                if (room != null && room.getSticker() != null) {
                                    if (mXmppManager != null) {
                                        mXmppManager.sendMessage(new Gson().toJson(ChatMessage.createLike(mRoom.getNickname())));
                                    }
                                }
                            });
                View roomView = mRoomView = (View) chatRoomView.first;
                mChatAdapter = (ItemAdapter) chatRoomView.second;
                ((RecyclerView) roomView.findViewById(R.id.recycler_view)).addOnScrollListener(
                        new EndlessRecyclerOnScrollListener(atBottom -> {
                                // Records whether the chat list is scrolled to the bottom.
                                mAtBottom = atBottom;
                            }));
                mGiftView = mRoomView.findViewById(R.id.btn_gift);
            }

            Room room = mRoom;
            // The gift button shows the room's default sticker when there is one and the built-in
            // like icon otherwise.
            if (room != null && room.getSticker() != null && !TextUtils.isEmpty(mRoom.getSticker().getDefaultSticker())) {
                String iconUrl = OttService.getImage(mRoom.getSticker().getDefaultSticker());
                Picasso.get().load(iconUrl).into(mBtnChatRoomGift);
            } else {
                mBtnChatRoomGift.setImageResource(R.mipmap.ic_like_default);
            }

            connectChatRoom();
        }
    }

    /**
     * Switches the lower pane to the date tabs and clicks the selected day again to reload its
     * programme list.
     */
    @OnClick
    public void showProgramList() {
        mBtnChatRoom.setSelected(false);
        mBtnProgramList.setSelected(true);
        mBtnChannel.setSelected(false);
        mDateTabContainer.setVisibility(View.VISIBLE);
        mChannelTabContainer.setVisibility(View.GONE);
        mChatRoomContainer.setVisibility(View.GONE);
        if (mWeekDayTabViews != null && mWeekDayTabViews.length > mDateIndex) {
            mWeekDayTabViews[mDateIndex].performClick();
        }
    }

    /**
     * Opens the landscape chat bottom sheet titled with the room nickname. Without stored room
     * info it only requests JID info and connects; the sheet is not opened on that call.
     */
    @OnClick
    public void showSendChatMessageDialog() {
        if (Availability.isAvailable(this)) {
            showControls();
            scheduleDefaultHide();
            if (RoomInfo.loadFromPrefs(self) != null) {
                DialogFragment chatSheet = mChatBottomSheet;
                if (chatSheet != null && chatSheet.getDialog() != null && chatSheet.getDialog().isShowing()) {
                    mChatBottomSheet.dismiss();
                }

                // mRoom must be set here, because the nickname is read from it.
                String nickname = mRoom.getNickname();
                ChatBottomSheetFragment fragment = new ChatBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("title", nickname);
                fragment.setArguments(bundle);
                mChatBottomSheet = fragment;
                // Keeps the player controls visible while the user types, restarting the hide
                // timer before each change.
                class ChatTextWatcher implements TextWatcher {
                    @Override
                    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        showControls();
                        scheduleDefaultHide();
                    }

                    @Override
                    public final void afterTextChanged(Editable s) {
                    }

                    @Override
                    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }
                }
                fragment.textWatcher = new ChatTextWatcher();
                fragment.nameCallback = nameText -> {
                        showControls();
                        scheduleDefaultHide();
                        showNicknameDialog(nameText);
                    };
                fragment.nextListener = object -> {
                        if (object instanceof String) {
                            showControls();
                            scheduleDefaultHide();
                            sendChatMessage(object.toString());
                            mScrollBottom = true;
                            mInitScrollBottom = true;
                        }
                    };
                // The sheet is shown before the connection step, so it can open while the
                // connection is still being made.
                fragment.show(getSupportFragmentManager(), "ChatBottomSheetDialog");
                connectChatRoom();
            } else {
                showChatRoomListener(() -> {
                        connectChatRoom();
                    });
            }
        }
    }

    /**
     * With channel info loaded, shows the list of supported devices when the channel lists any.
     * Otherwise it fetches channel info by product id, and its listener calls this method again
     * once a non-null result arrives.
     */
    @OnClick
    public void showSupportDevice() {
        if (mChannel != null) {
            if (Availability.isAvailable(this) && !TextUtils.isEmpty(mChannel.getAuthDevices())) {
                DialogFragment dialog = mSupportDeviceDialogFragment;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    mSupportDeviceDialogFragment.dismiss();
                }

                // The dialog opens only when both the raw device string and the parsed list exist;
                // any earlier copy is dismissed first.
                if (!TextUtils.isEmpty(mChannel.getAuthDevices()) && mChannel.getAuthDeviceList() != null) {
                    String[] items = mChannel.getAuthDeviceList();
                    MessageDialogFragment fragment = new MessageDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_status_bar", false);
                    bundle.putCharSequenceArray("items", items);
                    fragment.setArguments(bundle);
                    mSupportDeviceDialogFragment = fragment;
                    FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "SUPPORT_DEVICE_DIALOG");
                }
            }
        } else {
            // A null result stops the retry, so a failed fetch does not loop.
            OnNextListener nextListener = object -> {
                    if (object != null) {
                        showSupportDevice();
                    }
                };
            Element element = mElement;
            String productId;
            if (element != null && !TextUtils.isEmpty(element.getProductId())) {
                productId = mElement.getProductId();
            } else {
                Product product = mProduct;
                productId = product != null && !TextUtils.isEmpty(product.getProductId()) ? mProduct.getProductId() : "";
            }

            if (Availability.isAvailable(this)) {
                Flowable flowable = RxHelper.network(mProgressView).compose(bindToLifecycle());
                flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getChannelInfo(self, productId)))
                        .subscribe(new ChannelDetailDualActivity$22(this, mProgressView, nextListener));
            }
        }
    }

    /**
     * Picks the product id (element, else product, else "") and sends "delete" when it is already
     * a favourite and "set" otherwise. Each subscriber gets the product id; nothing is sent for
     * signed-out users.
     */
    @OnClick
    public void toggleMyFavorite() {
        Element element = mElement;
        String productId;
        if (element != null && !TextUtils.isEmpty(element.getProductId())) {
            productId = mElement.getProductId();
        } else {
            Product product = mProduct;
            if (product != null && !TextUtils.isEmpty(product.getProductId())) {
                productId = mProduct.getProductId();
            } else {
                productId = "";
            }
        }

        boolean isFavorite = mFavoriteList != null && mFavoriteList.contains(productId);
        if (Availability.isAvailable(this)) {
            if (!TextUtils.isEmpty(AccountManager.getAccountId(self))) {
                if (isFavorite) {
                    Flowable flowable = RxHelper.network(self).compose(bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(self, OttService.favoriteChannelAction(self, "delete", productId)));
                    View progressView = mProgressView;
                    List errorCodes = OttResponse.Code.errorCodes;
                    flowable.subscribe(new ChannelDetailDualActivity$57(this, progressView, productId));
                } else {
                    Flowable flowable = RxHelper.network(self).compose(bindToLifecycle())
                            .flatMap(RxHelper.applyIfAvailable(self, OttService.favoriteChannelAction(self, "set", productId)));
                    View progressView = mProgressView;
                    List errorCodes = OttResponse.Code.errorCodes;
                    flowable.subscribe(new ChannelDetailDualActivity$58(this, progressView, productId));
                }
            }
        }
    }

    /**
     * A UPnP renderer with status "2" is muted remotely. In local mode the device volume is muted
     * or restored, and in Cast mode the session's mute is toggled, with the icon following the
     * result.
     */
    @OnClick
    public void volume() {
        if (ServiceManager.getInstance().hasDevice() && "2".equals(ControlManager.playerStatus)) {
            ControlManager.mute();
        } else if (mPlayerMode == 1) {
            VolumeManager manager = mVolumeManager;
            if (manager != null) {
                if (mVolumeManager.isMuted()) {
                    mVolumeManager.restoreVolume();
                    // If the restored volume is 0 the mute icon stays, since restoring brought
                    // back no sound.
                    if (mVolumeManager.getVolume() > 0) {
                        mBtnVolume.setImageResource(R.mipmap.button_volume_up);
                    }
                } else {
                    mVolumeManager.mute();
                    mBtnVolume.setImageResource(R.mipmap.button_mute);
                }
            }
        } else {
            // The button icon follows the mute state that toggleMute returns.
            boolean muted = toggleMute();
            mBtnVolume.setImageResource(!muted ? R.mipmap.button_volume_up : R.mipmap.button_mute);
        }
    }
}
