/*
 * Runs a video-on-demand screen that plays content on the local TLHWPlayer or, while a Google Cast
 * session is connected, on the cast receiver, with playbackMode 1 for local and 2 for cast.
 * onCreate unpacks the launch bundle and builds the player, then either calls init or first runs a
 * pre-roll ad that ends in showResumeDialog. Play URLs come from OttService and reach
 * startPlayback. Product, purchase, favourite and record fetches feed bindProductInfo and
 * buildEpisodeTabs, which share episodeMap keyed by 1-based display order. Switching content,
 * pausing and cast changes save bookmarks in seconds and report the licence session state.
 */
package tl.android.mod.ui.dual;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cht.tle32.tlhwplayerv4lib.TLHWPlayerV4libIF;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.badoo.mobile.util.WeakHandler;
import com.norvato.TLHWPlayer;
import com.velvozo.ad.AdView;
import com.velvozo.ad.PreRollAdView;
import com.velvozo.ad.Listener.AdViewListener;
import com.velvozo.ad.Listener.PreRollViewLinstener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.joda.time.base.AbstractDateTime;
import org.json.JSONObject;

import tl.android.mod.API;
import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.Rated;
import tl.android.mod.model.Vod;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.model.VodOpeningEndingInfo;
import tl.android.mod.model.VodPoster;
import tl.android.mod.model.VodPreview;
import tl.android.mod.model.usageRule;
import tl.android.mod.ui.BannerAdapter;
import tl.android.mod.ui.ElementBuilder;
import tl.android.mod.ui.FullscreenBaseActivity;
import tl.android.mod.ui.LoginDialogFragment;
import tl.android.mod.ui.MessageDialogFragment;
import tl.android.mod.ui.PopupBuilder;
import tl.android.mod.ui.SearchActivity;
import tl.android.mod.ui.SubscribeDialogFragment;
import tl.android.mod.ui.widget.TimeSeekBar;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.CastHelper;
import tl.android.mod.util.ChromecastUtils;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.model.PlayingRecord;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.menu.util.HttpClient;
import tl.android.mod.util.IntentBuilder;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.OnSpanClickListener;
import tl.android.mod.util.OnTimeoutListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.ValueParser;
import tl.android.mod.util.VolumeManager;

/**
 * The activity is its own click listener, so any click routed here toggles the controls. It is
 * also the timeout listener that the 100 ms timer from onCreate drives, and the cast progress
 * listener whose onProgressUpdated feeds the seek bar and the skip and next-episode buttons.
 */
public class PlayerDualActivity extends FullscreenBaseActivity implements View.OnClickListener, OnTimeoutListener, RemoteMediaClient.ProgressListener
{
    /**
     * Its only assignment is in the static block below, so it is always 0.
     */
    public static final int AD_PLACE_TAG;

    static
    {
        AD_PLACE_TAG = 0;
    }

    /**
     * Alias for this activity, used inside anonymous listeners that need the outer instance as a
     * Context.
     */
    public final PlayerDualActivity self = this;

    @BindView(R.id.activity_root)
    View mRootView;
    @BindView(R.id.video_player_frame)
    FrameLayout videoViewFrame;
    @BindView(R.id.player)
    VideoView videoView;
    @BindView(R.id.container_player)
    View mPlayerContainerView;
    @BindView(R.id.container_content)
    View mContentContainerView;
    @BindView(R.id.text_title)
    TextView mTitleTextView;
    @BindView(R.id.text_subtitle)
    TextView mSubtitleTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container_control)
    View mControlView;

    @BindView(R.id.container_playback)
    View mControl2View;
    @BindView(R.id.button_pause)
    View mBtnPause;
    @BindView(R.id.button_playback)
    View mBtnPlayback;
    @BindView(R.id.text_time_play)
    TextView mPlayTimeTextView;
    @BindView(R.id.text_time_total)
    TextView mTotalTimeTextView;
    @BindView(R.id.text_time_dismounted)
    TextView mDismountedTimeText;
    @BindView(R.id.seekbar_time)
    TimeSeekBar mTimeSeekBar;
    @BindView(R.id.button_volume)
    ImageView mBtnVolume;
    @BindView(R.id.view_volume)
    View mVolumeView;
    @BindView(R.id.text_volume)
    TextView mVolumeTextView;
    @BindView(R.id.view_brightness)
    View mBrightnessView;
    @BindView(R.id.text_brightness)
    TextView mBrightnessTextView;
    @BindView(R.id.text_bitrate)
    TextView mMbpsTextView;
    @BindView(R.id.button_quality)
    ImageView mBtnQuality;
    @BindView(R.id.button_language)
    TextView mBtnLanguage;
    @BindView(R.id.button_speed)
    TextView mBtnSpeed;
    @BindView(R.id.button_aspect_ratio)
    ImageView mBtnAspectRatio;
    @BindView(R.id.button_favorite)
    ImageView mBtnFavorite;
    @BindView(R.id.button_episode)
    ImageView mBtnEpisode;
    @BindView(R.id.container_cast_mask)
    View mCastMaskView;
    @BindView(R.id.text_cast_position)
    TextView mCastPositionTextView;
    @BindView(R.id.button_next)
    TextView mBtnNext;
    @BindView(R.id.button_skip)
    TextView mBtnSkip;

    @BindView(R.id.container_playback2)
    View mControl3View;
    @BindView(R.id.button_rewind)
    ImageView mBtnRewind;
    @BindView(R.id.view_rewind)
    View mRewindView;
    @BindView(R.id.text_rewind)
    TextView mRewindTextView;
    @BindView(R.id.button_forward)
    ImageView mBtnForward;
    @BindView(R.id.view_forward)
    View mForwardView;
    @BindView(R.id.text_forward)
    TextView mForwardTextView;

    @BindView(R.id.view_intro_image)
    View mIntroImage;
    @BindView(R.id.view_progress)
    View mProgressView;

    @BindView(R.id.frame_ad)
    FrameLayout ADViewFrame;
    @BindView(R.id.ad)
    AdView adView;
    @BindView(R.id.button_close_ad)
    ImageView mBtnCloseAd;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife. onCreate gives it
     * the listener that hides the ad frame and starts the resume flow.
     */
    public PreRollAdView preRollAd;

    @BindView(R.id.text_poster_category)
    TextView mCategoryTextView;
    @BindView(R.id.text_poster_score)
    TextView mScoreTextView;
    @BindView(R.id.container_score)
    View mScoreContainerView;
    @BindView(R.id.container_director)
    View mDirectorContainerView;
    @BindView(R.id.text_director)
    TextView mDirectorTextView;
    @BindView(R.id.text_actors)
    TextView mActorsTextView;
    @BindView(R.id.text_description)
    TextView mDescriptionTextView;
    @BindView(R.id.image_cover)
    ImageView mPosterImageView;
    @BindView(R.id.pager_cover)
    AutoScrollViewPager mCoverPager;
    @BindView(R.id.container_playback_content)
    View mBtnContentPlayback;
    @BindView(R.id.text_trial_playback)
    TextView mBtnTrialPlayback;
    @BindView(R.id.container_episode)
    LinearLayout mEpisodeContainerView;
    @BindView(R.id.container_episode_title)
    LinearLayout mEpisodeTitleContainerView;
    @BindView(R.id.container_episode_content)
    LinearLayout mEpisodeContentContainerView;
    @BindView(R.id.text_video_title)
    TextView mVideoTitleTextView;
    @BindView(R.id.text_video_title_en)
    TextView mVideoTitleEnTextView;
    @BindView(R.id.text_video_subtitle)
    TextView mVideoSubtitleTextView;

    @BindView(R.id.text_playback_indicator)
    TextView mPlaybackIndicator;
    @BindView(R.id.text_playback_text)
    TextView mPlaybackText;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBarView;
    @BindView(R.id.text_rating)
    TextView mRatingTextView;
    @BindView(R.id.rating_bar_my_score)
    RatingBar mMyRatingBarView;
    @BindView(R.id.container_playback_content_title)
    LinearLayout mContentEpisodeTitleContainerView;
    @BindView(R.id.container_playback_content_list)
    LinearLayout mContentEpisodeContainerView;
    @BindView(R.id.container_related)
    LinearLayout mRelatedVodContainerView;

    public Element element;
    public Content currentContent;
    public Vod vod;
    public String extraContentId;
    /**
     * Playback descriptor from the server: stream URL, bookmark, licence session id, usage rule
     * and intro/outro info. Each successful fetchPlayUrl or requestContentPlayback replaces it,
     * and checkVersionRules and parseSkipInfo must be rerun after every replacement.
     */
    public ContentUrl contentUrl;
    public String extraProductId;
    public String categoryStyle;
    /**
     * When true, the activity plays the preview clip instead of the full content. It also hides
     * the episode navigation buttons, and the cast paths send a preview URL.
     */
    public boolean isTrial = false;
    public boolean isReplay = false;
    /**
     * When true, showResumeDialog starts at the bookmark without asking. Episode buttons and the
     * next button set it, and nothing in this class clears it again.
     */
    public boolean skipResumeAlert = false;
    /**
     * Set by onPause and consumed by onResume, which turns it into restartOnResume.
     */
    public boolean isPausedByUser = false;
    /**
     * 1 plays on the local player and 2 drives the cast receiver. onSessionStarted and
     * onSessionEnded are the only places that change it.
     */
    public int playbackMode = 1;
    /**
     * Read by updateCastControls and updateQualityControls to decide whether the quality and
     * language buttons are shown. selectTrack and selectLanguage also require them before opening
     * the player's menus.
     */
    public boolean hasQualityOptions = false;
    public boolean hasLanguageOptions = false;
    public VolumeManager volumeManager;
    /**
     * Episode Content by Integer display order starting at 1, filled by buildEpisodeTabs. Next and
     * previous lookups add or subtract 1 from the current display order. Entries are added or
     * overwritten, never removed.
     */
    public final HashMap episodeMap = new HashMap<>();
    public LoginDialogFragment loginDialog;
    public MessageDialogFragment resumeDialog;
    public SubscribeDialogFragment subscribeDialog;
    /**
     * Last cast progress in milliseconds from onProgressUpdated. It is used for cast bookmarks,
     * for double-tap seeks while casting, and as the local start position when the cast session
     * ends.
     */
    public long castPosition = 0L;
    /**
     * Cast stream duration in milliseconds from onProgressUpdated, clamped to 0 or more.
     * saveCurrentPosition compares it with castPosition to detect a finished stream.
     */
    public long duration = 0L;
    public int seekOffset = 0;
    /**
     * Schedules hideControlsRunnable and hideSeekRunnable. Each scheduling first removes the
     * pending copy, so a new post restarts the delay instead of adding a second run.
     */
    public final WeakHandler controlHandler = new WeakHandler();
    /**
     * Delays the hand-over to the cast receiver by one second after a local start while a session
     * is connected.
     */
    public final WeakHandler seekHandler = new WeakHandler();
    /**
     * Seconds accumulated by consecutive double taps on each side, shown in the rewind and forward
     * labels. hideSeekRunnable and resetControlTimers reset both to 0.
     */
    public int rewindSeconds = 0;
    public int forwardSeconds = 0;
    /**
     * True from playContent until startPlayback runs or the next cast progress update arrives.
     */
    public boolean isSwitchingContent = false;
    public Content lastContent;
    public Rated rated;
    public final HashMap tabMap = new HashMap<>();
    /**
     * PlayingRecord by content id from fetchPlaybackRecord. bindProductInfo matches it against the
     * product's contents to offer a resume label and to choose the first episode tab.
     */
    public final HashMap playingRecordMap = new HashMap<>();
    /**
     * Set by fetchPurchaseStatus and fetchPurchaseInfo. bindProductInfo reads it to decide whether
     * the play button asks for a purchase.
     */
    public boolean isPurchased = false;
    public int lastIndex;
    /**
     * Zero-based tab of 20 episodes that bindProductInfo opens first. It becomes index / 20 of the
     * content with a matching playing record.
     */
    public int episodeTabIndex = 0;
    public MessageDialogFragment supportDeviceDialog;
    /**
     * Derived from the usage rule's version labels by checkVersionRules. Every local start passes
     * them to the player, v4 as hdLimited and v5 as sdLimited.
     */
    public boolean hasV4Rule = false;
    public boolean hasV5Rule = false;
    /**
     * Playing licence of the current ContentUrl. It stays empty until the first fetch, and
     * reportPlayerState sends nothing while it is empty.
     */
    public String lastSessionId = "";
    /**
     * Intro and outro positions in seconds, kept as strings and filled by parseSkipInfo. The
     * Length fields hold the end positions from getIntroEnd and getOutroEnd, not durations.
     */
    public String skipIntroStart;
    public String skipIntroLength;
    public String skipOutroStart;
    public String skipOutroLength;
    /**
     * True only when both values of the pair are present and the start is before the end.
     * onProgressUpdated parses the strings only after checking these flags.
     */
    public Boolean hasIntroSkip = Boolean.FALSE;
    public Boolean hasOutroSkip = Boolean.FALSE;

    public TLHWPlayer player;
    /**
     * Run by the player's onStop. startPlayback sets it to show the next-episode button, and
     * startContentPlayer sets it to bring back the play button.
     */
    public Runnable playCompleteListener;
    /**
     * When true, the next playback() restarts the stream from pausedPosition with startPlayback
     * instead of resuming the player. It is set by onResume after a pause and cleared when used.
     */
    public boolean restartOnResume = false;
    /**
     * Local position in milliseconds, captured by onPause while playing. playContent resets it to
     * 0 for new content.
     */
    public long pausedPosition;
    /**
     * Fires onTimeout every 100 ms from a background thread; onDestroy cancels it.
     */
    public Timer timer;
    public int rewindTotal = 0;
    public int forwardTotal = 0;
    public int unusedCounter = 0;
    /**
     * Read by pause(): when true, pausing swaps the video or cast mask for the ad frame and hides
     * the controls.
     */
    public boolean adEnabled;
    /**
     * Follows the ad frame visibility set by showAdView. The other ad checks in this class read
     * the frame's visibility directly.
     */
    public boolean isAdShowing;
    /**
     * When true, closing the ad starts playback at pausedPosition instead of resuming.
     * startPlayback and startContentPlayer clear it.
     */
    public boolean awaitingPlayback;
    public boolean playbackCompleted;
    public boolean noFreeze;
    public boolean freeze;
    public boolean layoutPending;
    /**
     * Token from CustomRate.startTiming in onResume, handed back to stopTiming in onPause.
     */
    public long rateValue = 0L;

    /**
     * Hides the playback controls and the volume and brightness overlays. resetControlTimers
     * schedules it after 1.5 s locally or 3 s while casting.
     */
    public final Runnable hideControlsRunnable = new Runnable()
    {
        @Override
        public final void run()
        {
            if (mControl2View != null) { mControl2View.setVisibility(View.GONE); }
            if (mVolumeView != null) { mVolumeView.setVisibility(View.INVISIBLE); }
            if (mBrightnessView != null) { mBrightnessView.setVisibility(View.INVISIBLE); }
        }
    };

    /**
     * Ends a burst of double-tap seeks. It hides both overlays and clears their labels and
     * counters, so the next double tap starts counting from 10 again.
     */
    public final Runnable hideSeekRunnable = new Runnable()
    {
        @Override
        public final void run()
        {
            if (mControl3View != null) { mControl3View.setVisibility(View.GONE); }
            if (mRewindView != null) { mRewindView.setVisibility(View.INVISIBLE); }
            if (mForwardView != null) { mForwardView.setVisibility(View.INVISIBLE); }
            if (mRewindTextView != null) { mRewindTextView.setText(""); }
            if (mForwardTextView != null) { mForwardTextView.setText(""); }
            rewindSeconds = 0;
            forwardSeconds = 0;
        }
    };

    /**
     * Turns a seek bar drag into a seek. The bar's selected max value is the position in
     * milliseconds, which seekTo sends to the local player or the receiver.
     */
    public final RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Number>()
    {
        public final void onDone()
        {
            scheduleDefaultHide();
        }

        // Keeps the controls on screen while the thumb is moving.
        public final void onMove()
        {
            showControls();
        }

        @Override
        public final void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue)
        {
            seekTo(maxValue.longValue());
            // 0.3.0 reports a drag only once, when the thumb is released: the drag is done.
            onDone();
        }
    };

    /**
     * Installed only in landscape, by onCreate and onConfigurationChanged. A double tap on the
     * left half seeks back 10 s, one on the right half seeks forward 10 s, and it returns true so
     * the tap counts as handled.
     */
    public final GestureDetector.OnDoubleTapListener seekDoubleTapListener = new GestureDetector.OnDoubleTapListener()
    {
        @Override
        public final boolean onDoubleTap(MotionEvent event)
        {
            // The start position is the last cast progress while a session is connected, otherwise
            // the local player's position.
            Point screen = Utils.getScreenSize(self);
            long position = isSessionConnected() ? castPosition : player.getPositionMs();
            long duration = player.getDurationMs();

            hideControls();
            // While casting, the receiver's stream duration replaces the local player's, and it
            // bounds the forward seek.
            if (2 == playbackMode)
            {
                RemoteMediaClient remoteMediaClient = CastHelper.getRemoteMediaClient(self);
                if (null != remoteMediaClient)
                {
                    duration = remoteMediaClient.getStreamDuration();
                }
            }
            if (mControl3View != null) { mControl3View.setVisibility(View.VISIBLE); }

            // Each tap seeks 10 s from the current position and adds 10 to the label. So three
            // taps on the left within the hide delay show 30, and three on the right show 30 in
            // the forward label.
            if (event.getX() < screen.x / 2)
            {
                if (mForwardView != null) { mForwardView.setVisibility(View.INVISIBLE); }
                if (mRewindView != null) { mRewindView.setVisibility(View.VISIBLE); }
                position = position - 10 * 1000;
                rewindSeconds += 10;
                if (mRewindTextView != null) { mRewindTextView.setText(String.format(getString(R.string.seek_pattern), rewindSeconds)); }
                // Clamped at 0, so rewinding from 4 s seeks to the start instead of a negative
                // position.
                if (position < 0) { position = 0; }
                seekTo(position);
            }
            else
            {
                if (mRewindView != null) { mRewindView.setVisibility(View.INVISIBLE); }
                if (mForwardView != null) { mForwardView.setVisibility(View.VISIBLE); }
                position = position + 10 * 1000;
                forwardSeconds += 10;
                if (mForwardTextView != null) { mForwardTextView.setText(String.format(getString(R.string.seek_pattern), forwardSeconds)); }
                // Clamped at the duration. For local playback, seekTo then keeps the target at
                // least 15 s before the end.
                if (position > duration) { position = duration; }
                seekTo(position);
            }

            if (mControl2View != null) { mControl2View.setVisibility(View.GONE); }
            if (mVolumeView != null) { mVolumeView.setVisibility(View.INVISIBLE); }
            if (mBrightnessView != null) { mBrightnessView.setVisibility(View.INVISIBLE); }
            // Restarting the 1.5 s hide on every tap keeps the overlay and its accumulated seconds
            // alive while taps continue.
            controlHandler.removeCallbacks(hideSeekRunnable);
            controlHandler.postDelayed(hideSeekRunnable, 1500);

            return true;
        }

        // Reporting the rest of the double-tap gesture as handled keeps it from being treated as
        // anything else.
        @Override
        public final boolean onDoubleTapEvent(MotionEvent event) { return true; }

        // Single taps are left unhandled here, so other touch handling can use them.
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) { return false; }
    };

    /**
     * Landscape-only brightness gesture callback. It shows the level as a percentage only when the
     * app may write system settings, and it restarts the control hide timer in every case.
     */
    public final BrightnessManager.BrightnessChangeListener brightnessPercentListener = new BrightnessManager.BrightnessChangeListener()
    {
        @Override
        public final void onBrightnessChanged(int value)
        {
            if (Settings.System.canWrite(self))
            {
                int percent = BrightnessManager.getBrightnessPercent(self, value);
                mBrightnessTextView.setText(percent + "%");
            }

            resetControlTimers();
        }
    };

    /**
     * Derives the player's limits from the usage rule of contentUrl. While contentUrl exists the
     * flags can only be set here, never cleared; they go back to false only when contentUrl is
     * null. Callers run it after replacing contentUrl and before startPlayback or
     * startContentPlayer read the flags.
     */
    public final void checkVersionRules()
    {
        if (contentUrl != null)
        {
            usageRule rule = contentUrl.getUsageRule();
            if (rule != null)
            {
                String osVersion = rule.getVersionLabels();
                // This is a substring match on the version labels, so a value containing both tags
                // sets both flags.
                if (osVersion.contains("v4")) { hasV4Rule = true; }
                if (osVersion.contains("v5")) { hasV5Rule = true; }
            }
        }
        else
        {
            hasV5Rule = false;
            hasV4Rule = false;
        }
    }

    // Switches between the ad frame and the video frame
    public final void showAdView(boolean show)
    {
        // The frames are swapped with INVISIBLE rather than GONE, so each keeps its place in the
        // layout, and isAdShowing follows the ad frame.
        if (show)
        {
            isAdShowing = true;
            ADViewFrame.setVisibility(View.VISIBLE);
            videoViewFrame.setVisibility(View.INVISIBLE);
        }
        else
        {
            isAdShowing = false;
            ADViewFrame.setVisibility(View.INVISIBLE);
            videoViewFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to another episode. It reports the old licence session as released, optionally
     * stores the old position, clears all position state, rebuilds the episode tabs for the new
     * current content and fetches its play URL. The URL's arrival starts playback at the server
     * bookmark.
     */
    public final void playContent(Content content, boolean saveCurrentPosition)
    {
        if (null != mBtnNext) { mBtnNext.setVisibility(View.GONE); }

        // The release report uses the previous lastSessionId; fetchPlayUrl replaces it once the
        // new URL arrives.
        if (null != player)
        {
            try
            {
                reportPlayerState(lastSessionId, "release");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Saving before currentContent changes writes the bookmark to the episode being left.
        // saveCurrentPosition also reports a suspend and stops the local player.
        if (saveCurrentPosition) { saveCurrentPosition(); }
        isSwitchingContent = true;
        castPosition = 0L;
        duration = 0L;
        pausedPosition = 0L;
        restartOnResume = false;
        // Shows zero on the seek bar and time label while the new URL loads.
        updateTimeDisplay(0L, 0.0);
        currentContent = content;
        buildEpisodeTabs();
        fetchPlayUrl(content.getContentId(), content.getProductId());
    }

    /**
     * Looks up display order + 1 in episodeMap, so current episode 3 plays the entry keyed 4. With
     * no such entry, as on the last episode or before the map is filled, it leaves the screen
     * through onBackPressed.
     */
    public final void playNextEpisode(boolean saveCurrentPosition)
    {
        if (currentContent != null && episodeMap != null && episodeMap.containsKey(currentContent.getDisplayOrderValue() + 1))
        {
            playContent((Content) episodeMap.get(currentContent.getDisplayOrderValue() + 1), saveCurrentPosition);
        }
        else
        {
            onBackPressed();
        }
    }

    /**
     * Builds "category|subcategory" from the product and writes empty text for an empty part, so a
     * product with only the category Movies gives "Movies|". With no vod loaded it returns an
     * empty string.
     */
    public final String getAnalyticsLabel()
    {
        String label = "";

        if (vod != null)
        {
            label += !TextUtils.isEmpty(vod.getProduct().getCategory()) ? vod.getProduct().getCategory() : "";
            label += "|" + (!TextUtils.isEmpty(vod.getProduct().getSubcategory()) ? vod.getProduct().getSubcategory() : "");
        }

        return label;
    }

    /**
     * Returns a category style, not a content id: the element's when it is non-empty, otherwise
     * the one from the launch extras, which may be null. showResumeDialog compares it with "1",
     * and share uses it as a fallback category style.
     */
    public final String getCurrentContentId()
    {
        return element != null && !TextUtils.isEmpty(element.getCategoryStyle()) ? element.getCategoryStyle() : categoryStyle;
    }

    /**
     * Fetch cast url
     * @param contentId Content Id
     * @param productId Product Id
     * @param callback OnNextListener
     */
    public final void fetchCastUrl(final String contentId, final String productId, final OnNextListener callback)
    {
        // Offline, nothing is requested and the callback never runs.
        if (Availability.network(this))
        {
            final String token = AccountManager.getSessionId(self);

            // The URL is requested with the cast-specific arguments. The callback receives only
            // non-null results, and errors are only printed, so a failed fetch leaves the receiver
            // as it was.
            RxHelper.network(self)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentUrl(self, contentId, "chromecast", "4", "")))
                    .subscribe(new DisposableSubscriber<ContentUrl>()
                    {
                        @Override
                        public void onNext(ContentUrl url)
                        {
                            if (url != null && callback != null)
                            {
                                callback.onNext(url);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable)
                        {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete()
                        {
                        }
                    });
        }
    }

    /**
     * Fetch content url
     * @param contentId Content Id
     * @param productId Product Id (optional)
     */
    public final void fetchPlayUrl(final String contentId, final String productId)
    {
        if (Availability.network(this))
        {
            final String token = AccountManager.getSessionId(self);
            // The server tells tablets ("2") apart from other devices ("1") by this terminal type.
            String terminalType = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";

            Flowable flowable = RxHelper.network(self)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentUrl(self, contentId, "", terminalType, "")));

            List errorCodes = OttResponse.Code.errorCodes;
            flowable.subscribe(new DisposableSubscriber<ContentUrl>()
            {
                @Override
                public void onNext(ContentUrl url)
                {
                    if (url != null)
                    {
                        // The version flags and skip info are derived from the new URL before
                        // startPlayback hands the flags to the player and cast progress reads the
                        // skip positions. Playback starts at the server bookmark with no resume
                        // prompt.
                        contentUrl = url;
                        lastSessionId = url.getPlayingLicense();
                        checkVersionRules();
                        parseSkipInfo();
                        startPlayback(url.getBookmarkMillis());
                    }
                }

                @Override
                public void onError(Throwable throwable)
                {
                    // A failed fetch is only logged, so nothing starts playing.
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete()
                {
                }
            });
        }
    }

    /**
     * Request VOD Playback
     *
     * @param content Content
     */
    public final void requestContentPlayback(final Content content)
    {
        if (Availability.network(this))
        {
            final String token = AccountManager.getSessionId(self);

            final String terminalType = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
            // Non-free content needs a login. The login dialog's callback retries this request
            // when it reports a non-null result; free content skips the check.
            if (!content.isFree() && TextUtils.isEmpty(token))
            {
                showLoginDialog(new OnNextListener()
                {
                    @Override
                    public void onNext(Object data)
                    {
                        if (data != null) { requestContentPlayback(content); }
                    }
                });
            }
            else
            {
                // Here the network wrapper is given the progress view, and both terminal callbacks
                // hide it again.
                Flowable flowable = RxHelper.network(mProgressView)
                        .compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getContentUrl(self, content.getContentId(), "", terminalType, "")));

                final View progressView = mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new DisposableSubscriber<ContentUrl>()
                {
                    @Override
                    public void onNext(ContentUrl url)
                    {
                        if (url != null)
                        {
                            contentUrl = url;
                            lastSessionId = url.getPlayingLicense();
                            checkVersionRules();
                            // Unlike fetchPlayUrl, success goes through showResumeDialog, which
                            // may ask whether to resume at the bookmark.
                            currentContent = content;
                            parseSkipInfo();
                            showResumeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        progressView.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Treats any non-null bookmark response for the id as purchased and then re-renders the
     * product info. Without network or a login token nothing is requested and isPurchased keeps
     * its value.
     */
    public final void fetchPurchaseStatus(final String bookmarkId)
    {
        final String token = AccountManager.getSessionId(self);

        if (Availability.network(this) && !TextUtils.isEmpty(token))
        {
            Flowable flowable = RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getMyBookmark(self, token, bookmarkId)));

            final View progressView = mProgressView;
            List errorCodes = OttResponse.Code.errorCodes;
            flowable.subscribe(new DisposableSubscriber<Object>()
            {
                @Override
                public void onNext(Object data)
                {
                    isPurchased = data != null;
                    bindProductInfo();
                }

                @Override
                public void onError(Throwable throwable)
                {
                    progressView.setVisibility(View.GONE);
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete()
                {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Changes nothing on the server. It loads the favourite list (argument "1") and gives the
     * callback true when an Element in it has the given product id, otherwise false. setMyFavorite
     * passes that answer to setFavoriteState, which removes a listed item and adds an unlisted
     * one. Without a login token nothing happens.
     */
    public final void toggleFavorite(final String bookmarkId, final OnNextListener callback)
    {
        if (Availability.network(this))
        {
            if (!TextUtils.isEmpty(AccountManager.getSessionId(self)))
            {
                Flowable flowable = RxHelper.network(mProgressView)
                        .compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getMyFavoriteVod(self, "1")));

                final View progressView = mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new DisposableSubscriber<Object>()
                {
                    @Override
                    public void onNext(Object data)
                    {
                        boolean liked = false;
                        // A response that is not a List counts as not liked.
                        if (data instanceof List)
                        {
                            for (Object item : (List) data)
                            {
                                if (item instanceof Element && bookmarkId.equals(((Element) item).getProductId()))
                                {
                                    liked = true;
                                }
                            }
                        }

                        if (callback != null)
                        {
                            callback.onNext(liked);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        progressView.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Loads every playing record of the account, whatever id is passed, and indexes them by
     * content id so bindProductInfo can offer a resume label. A later record with the same content
     * id replaces an earlier one. bindProductInfo runs even when the list is null.
     */
    public final void fetchPlaybackRecord(final String bookmarkId)
    {
        final String token = AccountManager.getSessionId(self);

        if (Availability.network(this) && !TextUtils.isEmpty(token))
        {
            Flowable flowable = RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, tl.android.mod.menu.OttService.getMyPlayingRecord(self)));

            final View progressView = mProgressView;
            List errorCodes = OttResponse.Code.errorCodes;
            flowable.subscribe(new DisposableSubscriber<List<PlayingRecordCategory>>()
            {
                @Override
                public void onNext(List<PlayingRecordCategory> records)
                {
                    if (records != null)
                    {
                        for (PlayingRecordCategory category : records) for (PlayingRecord record : category.getPlayingRecords())
                        {
                            playingRecordMap.put(record.getContentId(), record);
                        }
                    }

                    bindProductInfo();
                }

                @Override
                public void onError(Throwable throwable)
                {
                    progressView.setVisibility(View.GONE);
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete()
                {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Picks the first non-empty product id in this order: launch extra, current content, element.
     * With no extra and a current content of product P7 the answer is P7, and with none of them it
     * returns an empty string.
     */
    public final String getBookmarkId()
    {
        String bookmarkId = "";

        if (!TextUtils.isEmpty(extraProductId))
        {
            bookmarkId = extraProductId;
        }
        else if (currentContent != null && !TextUtils.isEmpty(currentContent.getProductId()))
        {
            bookmarkId = currentContent.getProductId();
        }
        else if (element != null && !TextUtils.isEmpty(element.getProductId()))
        {
            bookmarkId = element.getProductId();
        }

        return bookmarkId;
    }

    /**
     * Finds the first preview whose device is "tv" when isTv is set, otherwise "pad" on tablets
     * and "phone" elsewhere. It returns an empty string when the metadata is not VodMetaData, has
     * no previews, nothing matches, or the match has no URL. castMedia asks for the tv form;
     * startCastSession and startContentPlayer ask for the device form.
     */
    public final String getPreviewUrl(Content content, boolean isTv)
    {
        String previewUrl = "";

        if (content.getMetadata() != null && content.getMetadata() instanceof VodMetaData)
        {
            VodMetaData vodMetaData = (VodMetaData) content.getMetadata();

            List<VodPreview> previewList = vodMetaData.getVodPreviews();

            if (previewList != null)
            {
                String deviceType = isTv ? "tv" : (getResources().getBoolean(R.bool.is_tablet) ? "pad" : "phone");

                VodPreview vodPreview = null;
                for (VodPreview data : previewList)
                {
                    if (data.getDevice().equals(deviceType))
                    {
                        vodPreview = data;
                        break;
                    }
                }

                if (vodPreview != null && !TextUtils.isEmpty(vodPreview.getUrl())) { previewUrl = vodPreview.getUrl(); }
            }
        }

        return previewUrl;
    }

    /**
     * Fetches product details only when a bookmark id exists. The second argument picks the
     * content id for the later playing-record lookup: the current content's id, the element's
     * primary key, or the launch extra. A null extra becomes an empty string, which makes
     * fetchProductDetails skip the record lookup.
     */
    public final void loadVodDetails()
    {
        if (currentContent != null && !TextUtils.isEmpty(getBookmarkId()))
        {
            fetchProductDetails(getBookmarkId(), currentContent.getContentId(), categoryStyle);
        }
        else if (element != null && !TextUtils.isEmpty(getBookmarkId()))
        {
            fetchProductDetails(getBookmarkId(), element.getContentPk(), element.getCategoryStyle());
        }
        else if (!TextUtils.isEmpty(getBookmarkId()))
        {
            if (TextUtils.isEmpty(extraContentId)) { extraContentId = ""; }
            fetchProductDetails(getBookmarkId(), extraContentId, categoryStyle);
        }
    }

    /**
     * @param bookmarkId the eid for bookmark or favorite api, but could be empty
     * @param contentId   the caid for playing record api
     */
    public final void fetchProductDetails(final String bookmarkId, final String contentId, final String categoryStyle)
    {
        if (Availability.network(this))
        {
            RxHelper.network(self)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getVodInfo(self, bookmarkId)))
                    .subscribe(new DisposableSubscriber<Vod>()
                    {
                        @Override
                        public void onNext(Vod data)
                        {
                            // The vod is also cached as JSON under "vod". On a later launch with a
                            // full launch bundle, init reads this cache back to build tabs and
                            // start playback before the network answers.
                            vod = data;
                            Prefs.set(self, "vod", new Gson().toJson(data));

                            buildEpisodeTabs();
                            bindProductInfo();

                            // Playing records are fetched only after the vod is stored, because
                            // their handler re-renders product info from vod.
                            if (!TextUtils.isEmpty(contentId)) { fetchPlaybackRecord(contentId); }
                        }

                        @Override
                        public void onError(Throwable throwable)
                        {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete()
                        {
                        }
                    });
        }
    }

    /**
     * Sends a ContentUrl to the cast receiver. With a current content it builds movie metadata
     * with title, subtitle and poster, a single track and a stream type. Without one,
     * ChromecastUtils builds the MediaInfo from the element or from the URL alone. The receiver
     * starts at the URL's bookmark only when needReload is set, otherwise at 0.
     */
    public final void castMedia(ContentUrl url, boolean needReload)
    {
        // Trials cast the tv preview instead of the full stream, and this rewrites the ContentUrl
        // object itself.
        if (isTrial && !TextUtils.isEmpty(getPreviewUrl(currentContent, true)))
        {
            url.setContentUrl(getPreviewUrl(currentContent, true));
        }

        Content content = currentContent;
        MediaInfo mediaInfo;
        if (content != null)
        {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, content.getContentTitle());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, content.getMetadataTitle());
            if (content.getMetadata() != null)
            {
                Object metaData = content.getMetadata();
                if (metaData instanceof VodMetaData)
                {
                    VodMetaData data = (VodMetaData) metaData;
                    if (!TextUtils.isEmpty(data.getPosterImageId()))
                    {
                        String imageUrl = OttService.getImage(data.getPosterImageId());
                        metadata.addImage(new WebImage(Uri.parse(imageUrl)));
                    }
                }
            }

            ArrayList<MediaTrack> tracks = new ArrayList<>();
            tracks.add(ChromecastUtils.buildTrack(url.getPreferredUrl(), content.getContentTitle()));
            // Only the content type "live_channel" is cast as a live stream; everything else is
            // buffered.
            int streamType = "live_channel".equals(content.getContentType()) ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
            MediaInfo.Builder builder = new MediaInfo.Builder(url.getPreferredUrl())
                    .setStreamType(streamType)
                    .setContentType("video/mp4")
                    .setMetadata(metadata)
                    .setMediaTracks(tracks);
            // When the URL carries a DRM device id, the media's custom data gets a licence address
            // that includes that id. A JSON failure drops only the custom data, and the media
            // still loads.
            if (url.getDrmDeviceId() != null)
            {
                JSONObject customData = new JSONObject();
                try
                {
                    customData.put("LicenseURL", "https://license.example:8063/?deviceId=" + url.getDrmDeviceId());
                    builder.setCustomData(customData);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            mediaInfo = builder.build();
        }
        else if (element != null)
        {
            mediaInfo = ChromecastUtils.buildElementMediaInfo(self, element, url);
        }
        else
        {
            mediaInfo = ChromecastUtils.buildDefaultMediaInfo(url);
        }

        long playPosition = needReload ? url.getBookmarkMillis() : 0L;
        if (mediaInfo != null)
        {
            loadMedia(mediaInfo, playPosition);
        }
    }

    /**
     * Ends any double-tap seek overlay at once and restarts the control hide delay: 3 s while a
     * cast session is connected, 1.5 s otherwise. The brightness gesture calls it on every change,
     * so the overlay stays up while the user adjusts.
     */
    public final void resetControlTimers()
    {
        if (mControl3View != null) { mControl3View.setVisibility(View.GONE); }
        if (mRewindView != null) { mRewindView.setVisibility(View.INVISIBLE); }
        if (mForwardView != null) { mForwardView.setVisibility(View.INVISIBLE); }
        if (mRewindTextView != null) { mRewindTextView.setText(""); }
        if (mForwardTextView != null) { mForwardTextView.setText(""); }
        rewindSeconds = 0;
        forwardSeconds = 0;
        controlHandler.removeCallbacks(hideControlsRunnable);
        controlHandler.postDelayed(hideControlsRunnable, isSessionConnected() ? 3000L : 1500L);
    }

    /**
     * Starts contentUrl at the chosen position: from 0 when the bookmark is 0, from the bookmark
     * when skipResumeAlert is set, otherwise through a dialog whose buttons pick the bookmark or
     * the start. With a bookmark, no skip flag and no network, nothing starts. A resume dialog
     * already on screen is not shown a second time.
     */
    public final void showResumeDialog()
    {
        // Usage recording is best effort: any exception here, such as a null currentContent, is
        // swallowed so the start logic below still runs.
        try
        {
            CustomRate.recordContent(this, currentContent.getContentId());
            // The SeenPaidVideo flag is stored only for non-free content whose category style is
            // "1".
            if (!currentContent.isFree() && getCurrentContentId().equals("1"))
            {
                Prefs.set(this, "SeenPaidVideo", "1");
            }
        }
        catch (Exception e)
        {
        }

        if (contentUrl.getBookmarkMillis() == 0L)
        {
            startPlayback(0L);
        }
        else if (skipResumeAlert)
        {
            startPlayback(contentUrl.getBookmarkMillis());
        }
        else if (Availability.network(this))
        {
            if (resumeDialog == null || !resumeDialog.isDialogShowing())
            {
                resumeDialog = MessageDialogFragment.newInstance(getString(R.string.resume_playback_title), "", getString(R.string.resume_playback), getString(R.string.restart_playback));
                resumeDialog.positiveListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startPlayback(contentUrl.getBookmarkMillis());
                    }
                };

                resumeDialog.negativeListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startPlayback(0L);
                    }
                };

                // Dismissing without choosing a button starts nothing.
                resumeDialog.dismissListener = new MessageDialogFragment.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                    }
                };

                resumeDialog.showDialog(getSupportFragmentManager(), "RESUME_DIALOG");
            }
        }
    }

    /**
     * Starts the local player on contentUrl at playTime milliseconds and locks the screen to
     * sensor landscape. contentUrl and the version flags must already be set. When a cast session
     * is connected, playback moves to the receiver one second later through startCastSession with
     * a reload, so the receiver starts at the URL's bookmark.
     */
    public final void startPlayback(final long playTime)
    {
        if (mBtnNext != null) { mBtnNext.setVisibility(View.GONE); }
        if (mBtnSkip != null) { mBtnSkip.setVisibility(View.GONE); }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // When isWv() holds and a playing licence exists, the player's licence URL is built from
        // the ContentUrl before the media URL is set.
        if (contentUrl.isWv() && contentUrl.getPlayingLicense() != null)
        {
            player.licenseUrl = API.buildLicenseUrl(self, contentUrl);
        }

        Util.inferContentType(Uri.parse(contentUrl.getPreferredUrl()).getLastPathSegment());

        playbackCompleted = false;
        player.setViewVisibility(View.VISIBLE);
        player.mediaUrl = contentUrl.getPreferredUrl();
        // When this stream stops, the next-episode button appears if episodeMap holds a next
        // episode.
        playCompleteListener = new Runnable()
        {
            @Override
            public void run()
            {
                showNextButton(true);
            }
        };
        awaitingPlayback = false;
        // Usage-rule flags are handed over before startPlay so they apply to this stream.
        player.hdLimited = hasV4Rule;
        player.sdLimited = hasV5Rule;
        player.startPlay(playTime);

        isSwitchingContent = false;

        // The delayed runnable checks player again because the activity may be torn down within
        // the second.
        if (Availability.network(this) && isSessionConnected())
        {
            Runnable runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    if (player != null)
                    {
                        startCastSession(true);
                    }
                }
            };
            seekHandler.postDelayed(runnable, 1000L);
        }
    }

    // Show age group restriction
    public final void checkAgeRestriction(final Content theContent)
    {
        // Used for trials. It shows the titles and episode tabs, then for rating "4" asks for
        // confirmation before startContentPlayer plays the preview, and the negative button leaves
        // the screen. Other ratings start the preview at once, and content without metadata starts
        // nothing. The rating is read from currentContent, which init passes in as theContent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

        if (theContent != null)
        {
            mTitleTextView.setText(theContent.getContentTitle());
            mSubtitleTextView.setText(theContent.getMetadataTitle());
        }

        buildEpisodeTabs();

        if (theContent.getMetadata() != null)
        {
            if (((VodMetaData) currentContent.getMetadata()).getRating().equals("4"))
            {
                new AlertDialog.Builder(self)
                        .setMessage("分級為 18+ 限制級，本內容涉及恐怖、血腥、暴力、犯罪、情色等情節議題，列為限制級影片，未滿十八歲不得觀賞")
                        .setCancelable(true)
                        .setPositiveButton("是，我已滿18歲", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                startContentPlayer(theContent);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("否，我未滿18歲", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                PlayerDualActivity.this.onBackPressed();
                            }
                        })
                        .show();
            }
            else
            {
                startContentPlayer(theContent);
            }
        }
    }

    /**
     * Asks for authorizations covering the comma-separated product ids. Any non-empty list marks
     * the product purchased; the product info is then re-rendered and the callback runs. On error
     * only the progress view is hidden and the callback is not called.
     */
    public final void fetchPurchaseInfo(final String token, String productIds, final OnCompleteListener callback)
    {
        if (Availability.network(this))
        {
            Flowable flowable = RxHelper.network(mProgressView)
                    .compose(bindToLifecycle());
            Flowable authorizationFlowable = flowable.flatMap(RxHelper.applyIfAvailable(self, OttService.getAuthorization(self, productIds)));

            final View progressView = mProgressView;
            List errorCodes = OttResponse.Code.errorCodes;
            authorizationFlowable.subscribe(new DisposableSubscriber<List>()
            {
                @Override
                public void onNext(List authorizations)
                {
                    isPurchased = authorizations != null && authorizations.size() > 0;
                    bindProductInfo();

                    if (callback != null)
                    {
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(Throwable throwable)
                {
                    progressView.setVisibility(View.GONE);
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete()
                {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Collects the distinct related product ids of every content in the product and joins them
     * with commas. Contents related to P1, P2 and P1 give two ids, such as "P1,P2", in HashSet
     * order. Without a login token or product contents it only re-renders the product info.
     */
    public final void checkProductPurchase(OnCompleteListener callback)
    {
        final String token = AccountManager.getSessionId(self);
        if (vod != null && vod.getProduct() != null && vod.getProduct().getContents() != null && !TextUtils.isEmpty(token))
        {
            StringBuilder sb = new StringBuilder();
            HashSet products = new HashSet<>();

            for (Content channel : vod.getProduct().getContents())
            {
                if (channel.getRelativeProducts() != null)
                {
                    for (Product data : channel.getRelativeProducts())
                    {
                        products.add(data.getProductId());
                    }
                }
            }

            int index = 0;
            for (String productId : (HashSet<String>) products)
            {
                if (index > 0) { sb.append(","); }
                sb.append(productId);
                index++;
            }

            fetchPurchaseInfo(token, sb.toString(), callback);
        }
        else
        {
            bindProductInfo();
        }
    }

    /**
     * Stores the record through the bookmark service with the product id in both id slots and "0"
     * as the time. Without a login it opens the login dialog and retries when the dialog reports a
     * non-null result; offline it does nothing.
     */
    public final void recordPlayback(final String contentId, final String productId)
    {
        if (Availability.network(this))
        {
            if (!TextUtils.isEmpty(AccountManager.getSessionId(self)))
            {
                // A content's playing record is kept through its bookmark.
                final View progressView = mProgressView;
                progressView.setVisibility(View.VISIBLE);
                OttService.setBookmark(self, productId, productId, contentId, "0", new HttpClient.HttpResponse()
                {
                    @Override
                    public void onSuccess(String record)
                    {
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error)
                    {
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
            else
            {
                showLoginDialog(new OnNextListener()
                {
                    @Override
                    public void onNext(Object data)
                    {
                        if (data != null) { recordPlayback(contentId, productId); }
                    }
                });
            }
        }
    }

    /**
     * The licence service's replies are ignored, so a failed report never affects playback.
     */
    public final void reportPlayerState(final String sessionId, final String state)
    {
        final String token = AccountManager.getSessionId(self);

        // Nothing is reported without a playing licence and a login token. This activity sends
        // "obtain", "suspend" and "release".
        if (sessionId != null && !sessionId.equals("") && !TextUtils.isEmpty(token))
        {
            OttService.renewPlayingLicense(self, token, sessionId, state, new HttpClient.HttpResponse()
            {
                @Override
                public void onSuccess(String response)
                {
                }

                @Override
                public void onError(String error)
                {
                }
            });
        }
    }

    /**
     * Writes 1 as the position for the current content id. Without current content it uses the
     * element's current program id in replay mode or the element's primary key otherwise, and an
     * empty id when there is no element.
     */
    public final void saveBookmark()
    {
        String bookmarkId = currentContent != null ? currentContent.getContentId() : (element != null ? (isReplay && element.getCurrentProgram() != null ? element.getCurrentProgram().getId() : element.getContentPk()) : "");
        setMyBookmark(bookmarkId, 1L);
    }

    /**
     * Takes milliseconds. While casting it seeks the receiver and then tells it to play. Locally
     * the target is kept at least 15 s before the end and converted to whole seconds.
     */
    public final void seekTo(long position)
    {
        if (2 == playbackMode)
        {
            RemoteMediaClient remoteMediaClient = CastHelper.getRemoteMediaClient(self);
            if (null != remoteMediaClient)
            {
                remoteMediaClient.seek(position);
                remoteMediaClient.play();
            }
        }
        else
        {
            // With a 600000 ms stream, 590000 becomes 585000 and seekToSeconds(585); 120500 stays
            // as it is and becomes 120 after integer division.
            long target = position + 15000L > player.getDurationMs() ? player.getDurationMs() - 15000L : position;
            TLHWPlayerV4libIF playerInterface = player;
            Log.d("Robin", "seekTo()");
            playerInterface.seekToSeconds(target / 1000L);
        }
    }

    /**
     * Flips fitToScreen, relayouts the player to match and swaps the button icon for the new
     * state.
     */
    @OnClick(R.id.button_aspect_ratio)
    public void aspectRatio()
    {
        if (player != null)
        {
            player.fitToScreen = !player.fitToScreen;
            player.adjustLayoutToDisplay(player.fitToScreen);
            mBtnAspectRatio.setImageResource(player.fitToScreen ? R.mipmap.button_aspect_ratio_exit : R.mipmap.button_aspect_ratio);
        }
    }

    /**
     * Centres the ad frame at full height with its width wrapping its content, then asks the video
     * view to lay out again.
     */
    public final void setPlayerLayout(boolean portrait)
    {
        FrameLayout.LayoutParams screenParams = (FrameLayout.LayoutParams) videoViewFrame.getLayoutParams();
        FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) ADViewFrame.getLayoutParams();

        adParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        adParams.gravity = Gravity.CENTER;
        adParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        videoView.requestLayout();
    }

    @OnClick(R.id.back)
    public void back()
    {
        onBackPressed();
    }

    /**
     * Build video player views
     * Including video view and controlView
     */
    public final void buildViews()
    {
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Volume changes switch to the mute icon at 0 and show the percentage returned by
        // setVolume.
        volumeManager = new VolumeManager(self, 0);
        volumeListener = new VolumeManager.VolumeChangeListener()
        {
            @Override
            public void onVolumeChanged(int value)
            {
                mBtnVolume.setImageResource(value == 0 ? R.mipmap.button_mute : R.mipmap.button_volume_up);
                int percent = volumeManager.setVolume(value);
                mVolumeTextView.setText(percent + "%");
            }
        };
        setTouchViews(videoViewFrame, mControlView);

        // The player renders into videoView and uses the control container, which must be a
        // RelativeLayout in the layout.
        player = new TLHWPlayer(this, (RelativeLayout) mControlView, videoView);
        timeoutListener = this;

        player.preparedListener = new TLHWPlayer.OnPreparedCompleteListener()
        {
            @Override
            public void onPrepared()
            {
                mBtnPlayback.setVisibility(View.VISIBLE);
                mBtnPause.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted(long duration)
            {
            }

            // The player reports an error and the end of the stream both as a stop.
            @Override
            public void onStop()
            {
                // A stop while the ad frame is visible returns to the video and resumes it through
                // playback().
                if (ADViewFrame.getVisibility() == View.VISIBLE)
                {
                    showAdView(false);
                    playback();
                }
                mBtnPlayback.setVisibility(View.GONE);
                mBtnPause.setVisibility(View.VISIBLE);
                // Then the completion action set by startPlayback or startContentPlayer runs.
                if (playCompleteListener != null) { playCompleteListener.run(); }
            }
        };

        mTimeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekListener);

        Utils.tintRatingBar(mRatingBarView);
        Utils.tintRatingBar(mMyRatingBarView);
        mMyRatingBarView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
            }
        });

        // Cast state, titles and episode tabs are refreshed once the player exists.
        refreshCastSession();
        updateTitleViews();
        buildEpisodeTabs();
    }

    /**
     * Stores the position of the content being left as a bookmark in whole seconds, so 125400 ms
     * is saved as 125. Locally it reports a suspend, saves when the position is above 0, and then
     * stops the player. While casting it saves castPosition the same way and leaves the receiver
     * playing.
     */
    public final void saveCurrentPosition()
    {
        String bookmarkId = "";
        if (currentContent != null) { bookmarkId = currentContent.getContentId(); }
        else if (element != null) { bookmarkId = isReplay && element.getCurrentProgram() != null ? element.getCurrentProgram().getId() : element.getContentPk(); }
        long seconds = 0;
        if (playbackMode == 1)
        {
            if (null != player)
            {
                try
                {
                    reportPlayerState(lastSessionId, "suspend");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(bookmarkId) && player.getPositionMs() > 0)
                {
                    // A position equal to the duration means the stream finished, so 0 is saved
                    // and the next start is from the beginning.
                    seconds = (player.getDurationMs() != player.getPositionMs()) ? player.getPositionMs() : 0;
                    seconds /= 1000;
                    setMyBookmark(bookmarkId, seconds);
                }
                player.stopPlay();
            }
        }
        else if (playbackMode == 2 && !TextUtils.isEmpty(bookmarkId))
        {
            if (castPosition > 0)
            {
                seconds = duration != castPosition ? castPosition : 0;
                seconds /= 1000;
                setMyBookmark(bookmarkId, seconds);
            }
        }
    }

    /**
     * Close advertisement
     */
    @OnClick(R.id.button_close_ad)
    public void closeAD()
    {
        // While casting, closing the ad resumes the receiver and brings back the cast mask, the
        // position label and the controls. Locally, a pending start begins at pausedPosition;
        // otherwise playback() resumes or restarts, as restartOnResume decides.
        if (playbackMode == 2)
        {
            mBtnPlayback.setVisibility(View.GONE);
            mBtnPause.setVisibility(View.VISIBLE);
            resumePlayback();
            mCastMaskView.setVisibility(View.VISIBLE);
            mCastPositionTextView.setVisibility(View.VISIBLE);
            showAdView(false);
            showControls();
        }
        else
        {
            showAdView(false);
            if (awaitingPlayback)
            {
                mBtnPause.setVisibility(View.VISIBLE);
                hideControls();
                awaitingPlayback = false;
                restartOnResume = false;
                startPlayback(pausedPosition);
            }
            else
            {
                playback();
            }
        }
    }

    /**
     * Sends "delete" when liked is true and "set" otherwise, so passing the current state flips
     * it; the reply body is ignored. Without a login it opens the login dialog and retries on a
     * non-null result.
     */
    public final void setFavoriteState(final String productId, final boolean liked)
    {
        if (Availability.network(this))
        {
            if (!TextUtils.isEmpty(AccountManager.getSessionId(self)))
            {
                String cmd = liked ? "delete" : "set";
                Flowable flowable = RxHelper.network(mProgressView)
                        .compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.setMyFavoriteVod(self, productId, cmd)));

                final View progressView = mProgressView;
                List errorCodes = OttResponse.Code.errorCodes;
                flowable.subscribe(new DisposableSubscriber<Object>()
                {
                    @Override
                    public void onNext(Object message)
                    {
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        progressView.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
            else
            {
                showLoginDialog(new OnNextListener()
                {
                    @Override
                    public void onNext(Object data)
                    {
                        if (data != null) { setFavoriteState(productId, liked); }
                    }
                });
            }
        }
    }

    /**
     * Called every 100 ms from the timer's background thread, so the view work is posted to the UI
     * thread. It updates the time label and seek bar range only for local playback once the player
     * reports a positive duration; cast progress arrives through onProgressUpdated.
     */
    @Override
    public final void onTimeout()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (player != null && playbackMode == 1 && player.getDurationMs() > 0)
                {
                    updateTimeDisplay(player.getPositionMs(), 0.0);
                    mTimeSeekBar.setRangeValues(0, player.getDurationMs());
                }
            }
        });
    }

    /**
     * Moves the seek bar thumb and prints the position and a bandwidth figure with two decimals.
     * Each call in this class passes 0.0, which prints as 0.00.
     */
    public final void updateTimeDisplay(long position, double bandwidth)
    {
        mTimeSeekBar.setSelectedMaxValue(position);

        // The seek bar's label format, as for the total duration, prints the position as elapsed
        // HH:mm:ss.
        mPlayTimeTextView.setText(mTimeSeekBar.valueToString(position));

        mMbpsTextView.setText(String.format(self.getString(R.string.mbps_pattern), String.format("%.2f", bandwidth)));
    }

    /**
     * Plays the device preview ("pad" or "phone") from its start on the local player and reports
     * the licence session as obtained. When the preview stops, the play button returns instead of
     * the next-episode button. Content without such a preview starts nothing.
     */
    public final void startContentPlayer(Content content)
    {
        String url = getPreviewUrl(content, false);
        if (!TextUtils.isEmpty(url))
        {
            Util.inferContentType(Uri.parse(url).getLastPathSegment());

            player.setViewVisibility(View.VISIBLE);
            player.mediaUrl = url;
            playCompleteListener = new Runnable()
            {
                @Override
                public void run()
                {
                    mBtnPlayback.setVisibility(View.VISIBLE);
                    mBtnPause.setVisibility(View.GONE);
                }
            };
            awaitingPlayback = false;
            player.hdLimited = hasV4Rule;
            player.sdLimited = hasV5Rule;
            player.startPlay(0L);

            try
            {
                reportPlayerState(lastSessionId, "obtain");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves to the next episode and saves the current position; on the last episode it leaves the
     * screen.
     */
    @OnClick(R.id.button_forward)
    public void forward()
    {
        playNextEpisode(true);
    }

    /**
     * Shows the intro overlay only on the first player launch. The flag is stored as soon as the
     * overlay is shown, so later launches hide it even if it was never tapped.
     */
    public final void showIntroImage()
    {
        if (Prefs.hasValue(self, "first_launch_player") && "1".equals(Prefs.getString(self, "first_launch_player")))
        {
            mIntroImage.setVisibility(View.GONE);
        }
        else
        {
            mIntroImage.setVisibility(View.VISIBLE);
            mIntroImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mIntroImage.setVisibility(View.GONE);
                }
            });

            Prefs.set(self, "first_launch_player", "1");
        }
    }

    /**
     * Shows login dialog
     * @param callback OnNextListener
     */
    public final void showLoginDialog(OnNextListener callback)
    {
        // Any login dialog still on screen is replaced, so only the newest callback receives the
        // result. Offline no dialog appears and the callback never runs.
        if (Availability.network(this))
        {
            if (loginDialog != null && loginDialog.isDialogShowing())
            {
                loginDialog.dismiss();
            }

            LoginDialogFragment fragment = LoginDialogFragment.newInstance();
            loginDialog = fragment;
            fragment.callback = callback;
            FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "LOGIN_DIALOG");
        }
    }

    @OnClick(R.id.view_episode)
    public void hideEpisode()
    {
        // Fades the episode panel out and removes it from the layout.
        mEpisodeContainerView.setAnimation(AnimationUtils.loadAnimation(mEpisodeContainerView.getContext(), R.anim.alpha_gone));
        mEpisodeContainerView.setVisibility(View.GONE);
    }

    /**
     * When display order + 1 exists in episodeMap, shows the next-episode button titled with that
     * episode's metadata title. In every other case, including show == false, the button is
     * hidden. A tap sets skipResumeAlert and switches episodes with the current position saved.
     */
    public final void showNextButton(boolean show)
    {
        if (show)
        {
            if (currentContent != null && episodeMap != null && episodeMap.containsKey(currentContent.getDisplayOrderValue() + 1))
            {
                final Content nextContent = (Content) episodeMap.get(currentContent.getDisplayOrderValue() + 1);
                if (mBtnNext != null)
                {
                    mBtnNext.setVisibility(View.VISIBLE);
                    mBtnNext.setText(String.format(getString(R.string.playback_next_pattern), nextContent.getMetadataTitle()));
                    mBtnNext.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            skipResumeAlert = true;
                            playContent(nextContent, true);
                        }
                    });
                }

                return;
            }
        }

        if (mBtnNext != null)
        {
            mBtnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the start path from the launch data, in this order. Trials check the age rating and
     * load details. A launch carrying content, URL and category style shows titles, starts from
     * the cached vod and refreshes details. A product launch (element action type "2" with a
     * product id, or a product id extra) only loads details and starts nothing. Anything else
     * fetches a play URL by replay program, element key, content id or content id extra.
     */
    public final void init()
    {
        if (isTrial)
        {
            checkAgeRestriction(currentContent);
            loadVodDetails();
        }
        else if (currentContent != null && contentUrl != null && categoryStyle != null)
        {
            updateTitleViews();

            if (Prefs.hasValue(self, "vod"))
            {
                try
                {
                    // Playback starts in this branch only when the cache exists and parses; a bad
                    // cache is logged and skipped.
                    vod = new Gson().fromJson(Prefs.getString(self, "vod"), Vod.class);
                    buildEpisodeTabs();
                    showResumeDialog();
                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }

            loadVodDetails();
        }
        else if ((element != null && "2".equals(element.getActionType()) && !TextUtils.isEmpty(element.getProductId())) || !TextUtils.isEmpty(extraProductId))
        {
            loadVodDetails();
        }
        else
        {
            if (isReplay && element != null && element.getCurrentProgram() != null)
            {
                // Replay mode plays the element's current program rather than the element itself.
                fetchPlayUrl(element.getCurrentProgram().getId(), element.getProductId());
            }
            else if (element != null && !TextUtils.isEmpty(element.getContentPk()))
            {
                fetchPlayUrl(element.getContentPk(), element.getProductId());
            }
            else if (currentContent != null && !TextUtils.isEmpty(currentContent.getContentId()))
            {
                fetchPlayUrl(currentContent.getContentId(), currentContent.getProductId());
            }
            else if (!TextUtils.isEmpty(extraContentId))
            {
                fetchPlayUrl(extraContentId, "");
            }

            loadVodDetails();
        }
    }

    /**
     * Shows the skip button with a click that seeks to the given absolute second and hides the
     * button. The click target is bound only when the button becomes visible, so repeated calls
     * while it is shown keep the first target. Passing false hides it.
     */
    public final void showSkipButton(boolean show, final long seekTo)
    {
        if (mBtnSkip != null)
        {
            if (show)
            {
                if (mBtnSkip.getVisibility() != View.VISIBLE)
                {
                    mBtnSkip.setVisibility(View.VISIBLE);
                    mBtnSkip.setText(getString(R.string.skip_intro_outro));
                    mBtnSkip.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // seekTo is an absolute position in seconds, so it is converted to
                            // milliseconds for seekTo.
                            seekTo(seekTo * 1000);
                            showSkipButton(false, 0);
                        }
                    });
                }
            }
            else if (mBtnSkip.getVisibility() == View.VISIBLE)
            {
                mBtnSkip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show subscribe dialog
     *
     * @param message  Message
     * @param object   Object
     * @param callback OnNextListener
     */
    public final void showSubscribeDialog(String message, String object, String productId, String price, OnNextListener callback)
    {
        // A subscribe dialog still on screen is replaced; offline nothing is shown.
        if (Availability.network(this))
        {
            if (subscribeDialog != null && subscribeDialog.isDialogShowing())
            {
                subscribeDialog.dismiss();
            }

            SubscribeDialogFragment fragment = SubscribeDialogFragment.newInstance(message, object, productId, price);
            subscribeDialog = fragment;
            fragment.callback = callback;
            FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "SUBSCRIBE_DIALOG");
        }
    }

    /**
     * Casting hides the titles, the aspect ratio, quality, language and speed buttons and the
     * local video, and shows the cast mask and its label. Local mode restores them, shows quality
     * and language only when options exist, and rebuilds the episode tabs.
     */
    public final void updateCastControls()
    {
        if (playbackMode == 2)
        {
            mTitleTextView.setVisibility(View.GONE);
            mSubtitleTextView.setVisibility(View.GONE);
            mBtnAspectRatio.setVisibility(View.GONE);
            player.setViewVisibility(View.INVISIBLE);
            mCastMaskView.setVisibility(View.VISIBLE);
            mCastPositionTextView.setVisibility(View.VISIBLE);
            mBtnQuality.setVisibility(View.GONE);
            mBtnLanguage.setVisibility(View.GONE);
            mBtnSpeed.setVisibility(View.GONE);
            showControls();
        }
        else
        {
            mTitleTextView.setVisibility(View.VISIBLE);
            mSubtitleTextView.setVisibility(View.VISIBLE);
            mBtnAspectRatio.setVisibility(View.VISIBLE);
            mBtnQuality.setVisibility(hasQualityOptions ? View.VISIBLE : View.GONE);
            mBtnLanguage.setVisibility(hasLanguageOptions ? View.VISIBLE : View.GONE);
            player.setViewVisibility(View.VISIBLE);
            mCastMaskView.setVisibility(View.GONE);
            mCastPositionTextView.setVisibility(View.GONE);
            mBtnSpeed.setVisibility(View.VISIBLE);
            buildEpisodeTabs();
        }
    }

    /**
     * Run on orientation changes. While casting, the quality, language and speed buttons hide in
     * landscape and follow the option flags in portrait. Locally they follow the flags in both
     * orientations.
     */
    public final void updateQualityControls()
    {
        if (playbackMode == 2)
        {
            if (Utils.isLandscape(self))
            {
                mBtnQuality.setVisibility(View.GONE);
                mBtnLanguage.setVisibility(View.GONE);
                mBtnSpeed.setVisibility(View.GONE);
            }
            else
            {
                mBtnQuality.setVisibility(hasQualityOptions ? View.VISIBLE : View.GONE);
                mBtnLanguage.setVisibility(hasLanguageOptions ? View.VISIBLE : View.GONE);
                mBtnSpeed.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            mBtnQuality.setVisibility(hasQualityOptions ? View.VISIBLE : View.GONE);
            mBtnLanguage.setVisibility(hasLanguageOptions ? View.VISIBLE : View.GONE);
            mBtnSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves playback to the cast receiver and returns at once without a connected session. Trials
     * stop the local player, release the licence and cast the device preview. Full content first
     * resolves currentContent from the vod's contents, then fetches a cast URL for the current
     * program, current content or content id extra; castMedia loads it, at its bookmark when
     * needReload is set.
     */
    public final void startCastSession(final boolean needReload)
    {
        if (!isSessionConnected()) { return; }

        if (isTrial)
        {
            player.stopPlay();

            try
            {
                reportPlayerState(lastSessionId, "release");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            updateCastControls();

            if (currentContent != null)
            {
                mTitleTextView.setText(currentContent.getContentTitle());
                mCastPositionTextView.setText(String.format(getString(R.string.cast_position_pattern), currentContent.getContentTitle(), getCastDeviceName()));
            }

            // The status callback is empty; cast progress reaches the activity through
            // onProgressUpdated instead.
            registerMediaListeners(this, new RemoteMediaClient.Callback()
            {
                @Override
                public void onStatusUpdated()
                {
                }
            });

            Content content = currentContent;
            String previewUrl = getPreviewUrl(content, false);
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, content.getContentTitle());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, content.getMetadataTitle());
            if (content.getMetadata() != null)
            {
                Object metaData = content.getMetadata();
                if (metaData instanceof VodMetaData)
                {
                    VodMetaData data = (VodMetaData) metaData;
                    if (!TextUtils.isEmpty(data.getPosterImageId()))
                    {
                        String imageUrl = OttService.getImage(data.getPosterImageId());
                        metadata.addImage(new WebImage(Uri.parse(imageUrl)));
                    }
                }
            }

            ArrayList<MediaTrack> tracks = new ArrayList<>();
            tracks.add(ChromecastUtils.buildTrack(previewUrl, content.getContentTitle()));
            int streamType = "live_channel".equals(content.getContentType()) ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
            MediaInfo mediaInfo = new MediaInfo.Builder(previewUrl)
                    .setStreamType(streamType)
                    .setContentType("video/mp4")
                    .setMetadata(metadata)
                    .setMediaTracks(tracks)
                    .build();
            // The trial preview continues on the receiver at the local player's position.
            long playPosition = player != null ? player.getPositionMs() : 0L;
            if (mediaInfo != null)
            {
                loadMedia(mediaInfo, playPosition);
            }
        }
        else
        {
            OnNextListener castListener = new OnNextListener()
            {
                @Override
                public void onNext(Object data)
                {
                    if (data != null)
                    {
                        castMedia((ContentUrl) data, needReload);
                    }
                }
            };

            if (vod != null && element != null)
            {
                Product product = vod.getProduct();
                if (product != null && product.getContents() != null)
                {
                    for (Content channel : product.getContents())
                    {
                        // In replay mode a content matching the current program wins; otherwise
                        // the one matching the element's primary key is chosen, and the first
                        // match ends the search.
                        if (isReplay && element.getCurrentProgram() != null && element.getCurrentProgram().getId().equals(channel.getContentId()))
                        {
                            currentContent = channel;
                            break;
                        }
                        else if (channel.getContentId().equals(element.getContentPk()))
                        {
                            currentContent = channel;
                            break;
                        }
                    }
                }
            }

            // A current program on the element takes precedence here even outside replay mode.
            if (element != null && element.getCurrentProgram() != null)
            {
                fetchCastUrl(element.getCurrentProgram().getId(), element.getProductId(), castListener);
            }
            else if (currentContent != null && !TextUtils.isEmpty(currentContent.getContentId()))
            {
                fetchCastUrl(currentContent.getContentId(), currentContent.getProductId(), castListener);
            }
            else if (!TextUtils.isEmpty(extraContentId))
            {
                fetchCastUrl(extraContentId, "", castListener);
            }
        }
    }

    public final void updateTitleViews()
    {
        if (currentContent != null)
        {
            mTitleTextView.setText(currentContent.getContentTitle());
            mSubtitleTextView.setText(currentContent.getMetadataTitle());
        }
    }

    /**
     * View Click Events
     */
    @Override
    public void onClick(View v)
    {
        // Any click routed to this listener toggles the controls.
        toggleControls();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        // Re-applies the window layout, then wires the gestures for the new orientation. Portrait
        // drops the double-tap seek and brightness gestures; landscape installs them together with
        // the volume and brightness overlays. The player layout is fitted again last, and any
        // failure there is only logged.
        super.onConfigurationChanged(newConfig);

        setWindowLayout();

        switch (newConfig.orientation)
        {
            case Configuration.ORIENTATION_PORTRAIT:
                doubleTapListener = null;
                brightnessListener = null;
                setTouchViews(videoViewFrame, mControlView);
                updateQualityControls();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                doubleTapListener = seekDoubleTapListener;
                brightnessListener = brightnessPercentListener;

                setupViews(videoViewFrame, mControlView, mControl2View, null, mVolumeView, mVolumeTextView, mBrightnessView);

                // The root touch listener returns false, so touches still reach the views beneath
                // it.
                mRootView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent event)
                    {
                        return false;
                    }
                });

                updateQualityControls();
                break;
        }

        try
        {
            player.adjustLayoutToDisplay(player.fitToScreen);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            setContentView(R.layout.activity_player_dual);
            ButterKnife.bind(this);

            preRollAd = (PreRollAdView) findViewById(R.id.preroll);

            // Launch data travels in a nested Bundle under "bundle", and each parcelable is read
            // after pointing the class loader at its type. Any failure in this block, such as an
            // absent nested bundle, is logged and onCreate returns before any view or player is
            // built.
            if (getIntent().getExtras() != null)
            {
                Bundle extras = getIntent().getBundleExtra("bundle");
                extras.setClassLoader(Element.class.getClassLoader());
                element = (Element) extras.getParcelable("element");
                extras.setClassLoader(Vod.class.getClassLoader());
                extras.setClassLoader(Content.class.getClassLoader());
                currentContent = (Content) extras.getParcelable("content");
                extras.setClassLoader(ContentUrl.class.getClassLoader());
                contentUrl = (ContentUrl) extras.getParcelable("content_url");
                isTrial = extras.getBoolean("trial");
                isReplay = extras.getBoolean("replay");
                skipResumeAlert = extras.getBoolean("no_resume_alert");
                extraContentId = extras.getString("content_id");
                extraProductId = extras.getString("product_id");
                categoryStyle = extras.getString("category_style");

                // A notification id marks a launch from a notification, and the click is logged to
                // the server.
                String notificationId = extras.getString("notification_id");
                if (notificationId != null && !notificationId.equals(""))
                {
                    OttService.logNotificationClick(this, notificationId);
                }
            }

            checkVersionRules();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        try
        {
            // The brightness gesture shows its level only with permission to write system
            // settings, so the permission is requested up front.
            if (!Settings.System.canWrite(self))
            {
                BrightnessManager.requestWritePermission(self);
            }

            setOnWideModeChangeListener(new FullscreenBaseActivity.OnWideModeChangeListener()
            {
                @Override
                public void onWideModeChanged()
                {
                    setWindowLayout();
                }
            });

            // Drives onTimeout every 100 ms from now until onDestroy cancels the timer.
            timer = new Timer();
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    onTimeout();
                }
            }, 0L, 100L);

            showIntroImage();

            setWindowLayout();

            // The player is created in buildViews, so everything after this line may use it.
            buildViews();

            hideControls();

            parseSkipInfo();

            int playerHeight = ((FrameLayout.LayoutParams) videoViewFrame.getLayoutParams()).height;

            setPlayerLayout(true);

            // The activity initialises directly when casting, when it has no content URL, or when
            // its ad display is "0". Otherwise the pre-roll ad plays first and completing it
            // leads to showResumeDialog.
            if (isSessionConnected())
            {
                init();
            }
            else if (contentUrl == null)
            {
                init();
            }
            else if (contentUrl.getAdDisplay().equals("0"))
            {
                Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                init();
            }
            else
            {
                Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

                // For rating "4" the ad is set up only after the viewer confirms the restriction
                // prompt, and the negative button leaves the screen. In both branches the ad
                // listeners are the same: a finished ad hides the ad frame and showResumeDialog
                // starts the content.
                if (((VodMetaData) currentContent.getMetadata()).getRating().equals("4"))
                {
                    new AlertDialog.Builder(this)
                            .setMessage("分級為 18+ 限制級，本內容涉及恐怖、血腥、暴力、犯罪、情色等情節議題，列為限制級影片，未滿十八歲不得觀賞")
                            .setCancelable(true)
                            .setPositiveButton("是，我已滿18歲", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    preRollAd.setOnPreRollViewLoaded(new PreRollViewLinstener()
                                    {
                                        @Override
                                        public void onStartPlayVideo()
                                        {
                                                showAdView(false);
                                                showResumeDialog();
                                        }

                                        @Override
                                        public void onMidRollPlayStartContentPause()
                                        {
                                        }

                                        @Override
                                        public void onFailedToPreRollAd()
                                        {
                                            // A failed ad load takes the same path as a finished
                                            // one, so the content still starts.
                                            onStartPlayVideo();
                                        }
                                    });
                                    preRollAd.setAdPlay(PlayerDualActivity.this);
                                    adView.setOnAdViewLoaded(new AdViewListener()
                                    {
                                        @Override
                                        public void OnAdViewLoadSuccess()
                                        {
                                        }

                                        @Override
                                        public void OnAdViewLoadFail()
                                        {
                                        }

                                        @Override
                                        public void OnAdViewClickToAd()
                                        {
                                        }
                                    });

                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("否，我未滿18歲", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    PlayerDualActivity.this.onBackPressed();
                                }
                            })
                            .show();
                }
                else
                {
                    preRollAd.setOnPreRollViewLoaded(new PreRollViewLinstener()
                    {
                        @Override
                        public void onStartPlayVideo()
                        {
                                showAdView(false);
                                showResumeDialog();
                        }

                        @Override
                        public void onMidRollPlayStartContentPause()
                        {
                        }

                        @Override
                        public void onFailedToPreRollAd()
                        {
                            onStartPlayVideo();
                        }
                    });
                    preRollAd.setAdPlay(this);
                    adView.setOnAdViewLoaded(new AdViewListener()
                    {
                        @Override
                        public void OnAdViewLoadSuccess()
                        {
                        }

                        @Override
                        public void OnAdViewLoadFail()
                        {
                        }

                        @Override
                        public void OnAdViewClickToAd()
                        {
                        }
                    });
                }
            }

            // Wires gestures for the starting orientation the same way onConfigurationChanged
            // does; landscape returns early.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                doubleTapListener = seekDoubleTapListener;
                brightnessListener = brightnessPercentListener;

                setupViews(videoViewFrame, mControlView, mControl2View, null, mVolumeView, mVolumeTextView, mBrightnessView);
                return;
            }

            doubleTapListener = null;
            brightnessListener = null;
            setTouchViews(videoViewFrame, mControlView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy()
    {
        // Reports the licence session as released, destroys the player, stops the progress timer
        // and frees the banner ad.
        super.onDestroy();
        try
        {
            reportPlayerState(lastSessionId, "release");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        player.onDestroy();

        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        if (adView != null)
        {
            adView.releaseAd();
        }
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Stops the usage timing started in onResume.
        CustomRate.stopTiming(this, rateValue);

        // Local mode captures the position for the restart and, unless the ad is up, shows the
        // play button and the controls.
        if (playbackMode == 1)
        {
            if (player != null && isPlaying())
            {
                pausedPosition = player.getPositionMs();
            }

            if (ADViewFrame.getVisibility() != View.VISIBLE)
            {
                mBtnPlayback.setVisibility(View.VISIBLE);
                mBtnPause.setVisibility(View.GONE);
                showControls();
            }
        }

        // Saving while still playing writes the bookmark and also stops the local player through
        // saveCurrentPosition.
        if (player != null && isPlaying())
        {
            saveCurrentPosition();
        }
        // This makes onResume set restartOnResume. The next playback() then calls
        // startPlayback(pausedPosition) instead of player.resumePlay(), since the player was stopped
        // while paused.
        isPausedByUser = true;
        player.onPause();
    }

    /**
     * Cast progress callback in milliseconds. It stores position and duration for bookmarks and
     * seeks, chooses between the next and skip buttons by time window, sizes the seek bar, and
     * keeps the play and pause buttons in line with the receiver state.
     */
    @Override
    public final void onProgressUpdated(long progressMs, long totalDurationMs)
    {
        isSwitchingContent = false;

        castPosition = progressMs;
        if (totalDurationMs <= 0) { totalDurationMs = 0; }
        duration = totalDurationMs;
        if (totalDurationMs > 0)
        {
            // In the last 10 s the skip button gives way to the next-episode button; for an
            // 1800000 ms stream this starts at 1790000 ms.
            if ((totalDurationMs - progressMs) < 10 * 1000)
            {
                if (mBtnSkip.getVisibility() == View.VISIBLE)
                {
                    showSkipButton(false, 0);
                }

                showNextButton(true);
            }
            else if (hasIntroSkip && progressMs >= Integer.parseInt(skipIntroStart) * 1000 && progressMs <= (Integer.parseInt(skipIntroStart) + 10) * 1000)
            {
                // The intro window runs from the intro start to 10 s after it. With start 30 and
                // end 95, progress between 30000 and 40000 ms offers a skip to second 95.
                showSkipButton(true, Integer.parseInt(skipIntroLength));
            }
            else if (hasOutroSkip && progressMs >= (Integer.parseInt(skipOutroStart) - 5) * 1000 && progressMs <= (Integer.parseInt(skipOutroStart) + 5) * 1000)
            {
                // The outro window is 5 s either side of the outro start, and it applies only
                // while the next button is hidden. An outro end at or past the stream's end offers
                // the next episode, or a skip to the last second when there is none; otherwise the
                // skip goes to the outro end. With start 1700 and end 1760 on an 1800000 ms
                // stream, 1695000 to 1705000 ms offers a skip to second 1760.
                if (mBtnNext.getVisibility() != View.VISIBLE)
                {
                    if (Integer.parseInt(skipOutroLength) * 1000 >= duration)
                    {
                        if (episodeMap.containsKey(currentContent.getDisplayOrderValue() + 1))
                        {
                            showNextButton(true);
                        }
                        else
                        {
                            showSkipButton(true, duration / 1000);
                        }
                    }
                    else
                    {
                        showSkipButton(true, Integer.parseInt(skipOutroLength));
                    }
                }
            }
            else
            {
                // Outside every window the skip button is hidden.
                showSkipButton(false, 0);
            }
        }

        // The seek bar's label format prints elapsed time: 3723000 ms prints as 01:02:03, and HH
        // wraps at 24 hours.
        String durationString = mTimeSeekBar.valueToString(duration);
        mTotalTimeTextView.setText(durationString);
        mTimeSeekBar.setRangeValues(0, duration);

        if (isPlaying())
        {
            // A receiver that plays while the ad frame is up is paused, and the buttons show the
            // paused state.
            if (ADViewFrame.getVisibility() == View.VISIBLE)
            {
                pausePlayback();
                mBtnPlayback.setVisibility(View.VISIBLE);
                mBtnPause.setVisibility(View.GONE);
            }
            else
            {
                mBtnPlayback.setVisibility(View.GONE);
                mBtnPause.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            mBtnPlayback.setVisibility(View.VISIBLE);
            mBtnPause.setVisibility(View.GONE);
        }

        updateTimeDisplay(progressMs, 0.0);
    }

    @Override
    public final void onResume()
    {
        // Restarts usage timing. After a pause it marks the next playback() to restart from
        // pausedPosition, since onPause stopped the player, and reports the licence session as
        // obtained again. The landscape lock is applied again on every resume.
        super.onResume();

        rateValue = CustomRate.startTiming(this);

        if (isPausedByUser)
        {
            isPausedByUser = false;
            restartOnResume = true;
            try
            {
                reportPlayerState(lastSessionId, "obtain");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public final void onSessionEnded(Session session, int error)
    {
        // Returns from casting. The cast position is bookmarked, the mode switches to local, and
        // the local player starts at the last cast position before the local controls are
        // restored.
        CastSession endedSession = (CastSession) session;
        saveCurrentPosition();
        playbackMode = 1;
        startPlayback(castPosition);
        updateCastControls();
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId)
    {
        // saveCurrentPosition runs while still in local mode, so it bookmarks and stops the local
        // player. Then the mode switches, and the receiver loads the content at its server
        // bookmark.
        castSession = (CastSession) session;
        saveCurrentPosition();
        playbackMode = 2;
        startCastSession(true);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        player.stopPlay();
    }

    /**
     * Renders the detail panel for one content from its VodMetaData; other metadata types leave
     * the panel unchanged. It also wires the main play button to the product's first content and
     * the trial button to this content's preview.
     */
    public final void bindContentInfo(boolean isSeries, int episodeCount, String episodeLabel, final Content content, boolean reload)
    {
        if (content.getMetadata() != null)
        {
            Object metaData = content.getMetadata();
            if (metaData instanceof VodMetaData)
            {
                final VodMetaData data = (VodMetaData) metaData;
                // The subtitle joins its fields with a fullwidth full stop (U+FF0E). A product
                // with more than one episode shows year, series text and rating; a single item
                // shows year, country, length and rating.
                String series = isSeries ? String.format(getString(R.string.series_pattern), String.valueOf(episodeCount))
                        : String.format(getString(R.string.series_pattern2), episodeLabel);
                String subtitle = episodeCount > 1
                        ? data.getPublishYear() + "\uff0e" + series + "\uff0e" + data.getRatingText(self)
                        : data.getPublishYear() + "\uff0e" + data.getCountry() + "\uff0e"
                        + String.format(getString(R.string.length_pattern), data.getLengthMinutes()) + "\uff0e"
                        + data.getRatingText(self);
                mVideoSubtitleTextView.setText(subtitle);
                mCategoryTextView.setText(data.getSubcategory());
                mScoreTextView.setText(String.valueOf(data.getImdbRating()));
                if (!TextUtils.isEmpty(data.getDirector()))
                {
                    // Director and actor names become clickable spans, and each opens a search for
                    // the tapped name.
                    Utils.setClickableSpans(mDirectorTextView, data.getDirector(), data.getDirectorList(), new OnSpanClickListener()
                    {
                        @Override
                        public void onSpanClick(String keyword)
                        {
                            self.startActivity(SearchActivity.buildIntent(self, keyword));
                        }
                    });
                }
                if (!TextUtils.isEmpty(data.getActors()))
                {
                    Utils.setClickableSpans(mActorsTextView, data.getActors(), data.getActorsList(), new OnSpanClickListener()
                    {
                        @Override
                        public void onSpanClick(String keyword)
                        {
                            self.startActivity(SearchActivity.buildIntent(self, keyword));
                        }
                    });
                }
                mDescriptionTextView.setText(data.getDescription());
                mDescriptionTextView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Tapping the description toggles its selected state, which the layout can
                        // use to expand or collapse it.
                        v.setSelected(!v.isSelected());
                    }
                });

                if (!TextUtils.isEmpty(data.getPosterImageId()))
                {
                    String imageUrl = OttService.getImage(data.getPosterImageId());
                    Picasso.get().load(imageUrl).into(mPosterImageView);
                }
                else
                {
                    mPosterImageView.setImageBitmap(null);
                }

                // The poster carousel uses the metadata's poster list when it has entries,
                // otherwise the product poster alone, or nothing. It auto-scrolls every 5 s only
                // with more than one image.
                ArrayList posters = new ArrayList<>();
                if (data.getVodPosterInfo() != null && data.getVodPosterInfo().size() > 0)
                {
                    for (VodPoster poster : (List<VodPoster>) data.getVodPosterInfo())
                    {
                        posters.add(poster.getImageId());
                    }
                    mCoverPager.setAdapter(new BannerAdapter(self, posters, false));
                }
                else
                {
                    if (!TextUtils.isEmpty(vod.getProduct().getPosterImageId()))
                    {
                        posters.add(vod.getProduct().getPosterImageId());
                    }
                    mCoverPager.setAdapter(new BannerAdapter(self, posters, true));
                }
                mCoverPager.setInterval(5000L);
                mCoverPager.setScrollDurationFactor(5.0);
                if (posters.size() > 1)
                {
                    mCoverPager.startAutoScroll();
                }
                else
                {
                    mCoverPager.stopAutoScroll();
                }

                mBtnContentPlayback.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (vod != null && vod.getProduct() != null && vod.getProduct().getContents() != null && vod.getProduct().getContents().size() > 0)
                        {
                            // The main play button always requests the product's first content,
                            // going through the login check and the resume prompt.
                            requestContentPlayback(vod.getProduct().getContents().get(0));
                        }
                    }
                });
                mBtnTrialPlayback.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startContentPlayer(content);
                    }
                });

                // The trial button shows only when a "pad" or "phone" preview with a URL exists,
                // the same preview startContentPlayer would play.
                List previews = data.getVodPreviews();
                String deviceType = self.getResources().getBoolean(R.bool.is_tablet) ? "pad" : "phone";
                VodPreview preview = null;
                if (previews != null)
                {
                    for (Object item : previews)
                    {
                        VodPreview candidate = (VodPreview) item;
                        if (candidate.getDevice().equals(deviceType))
                        {
                            preview = candidate;
                            break;
                        }
                    }
                }
                mBtnTrialPlayback.setVisibility(preview == null || TextUtils.isEmpty(preview.getUrl()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.button_pause)
    public void pause()
    {
        // Pausing the receiver keeps its session, while pausing locally stops the player. With
        // adEnabled the ad frame then replaces the video or cast mask and the controls hide.
        mBtnPlayback.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);

        if (playbackMode == 2)
        {
            pausePlayback();
            if (adEnabled)
            {
                mCastMaskView.setVisibility(View.GONE);
                mCastPositionTextView.setVisibility(View.GONE);
                showAdView(true);
                hideControls();
            }
        }
        else if (player != null)
        {
            player.stopPlay();
            if (adEnabled)
            {
                showAdView(true);
                hideControls();
                mBtnPlayback.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.button_playback)
    public void playback()
    {
        // Resumes the receiver while casting. Locally it restarts the stream at pausedPosition
        // after an activity pause, otherwise it resumes the player.
        mBtnPlayback.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);

        if (playbackMode == 2)
        {
            resumePlayback();
        }
        else if (player != null)
        {
            if (restartOnResume)
            {
                restartOnResume = false;
                startPlayback(pausedPosition);
            }
            else
            {
                player.resumePlay();
            }
        }
    }

    /*
     * Build VOD episode tabs
     */
    public final void buildEpisodeTabs()
    {
        // The first call with an empty map wires the previous and next buttons to episode
        // navigation. With a vod of more than one content, each content gets its 1-based list
        // position as display order and a map entry. The panel is then rebuilt as tabs of 20
        // episodes, opening the tab that holds the current episode.
        if (episodeMap.size() == 0)
        {
            mBtnRewind.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    rewind();
                }
            });

            mBtnForward.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    playNextEpisode(true);
                }
            });
        }

        if (vod != null && vod.getProduct() != null)
        {
            if (vod.getProduct().getContents() != null && vod.getProduct().getContents().size() > 1)
            {
                int index = 1;
                for (Content data : vod.getProduct().getContents())
                {
                    // Display orders follow list position, so episode 1 is the first content. The
                    // current content's own copy is updated too, since it may be a different
                    // object from the list entry.
                    data.setDisplayOrder(String.valueOf(index));
                    episodeMap.put(index, data);

                    if (currentContent.getContentId().equals(data.getContentId()))
                    {
                        currentContent.setDisplayOrder(String.valueOf(index));
                    }
                    index++;
                }
            }

            // The episode button needs a content count above 1 and is hidden in trials.
            mBtnEpisode.setVisibility(ValueParser.parseIntOrZero(vod.getProduct().getContentCount()) > 1 && !isTrial ? View.VISIBLE : View.GONE);

            boolean hasLastEpisode = false;
            boolean hasNextEpisode = false;

            if (episodeMap.size() > 0)
            {
                for (Object data : episodeMap.values())
                {
                    Content content = (Content) data;
                    if (currentContent.getDisplayOrderValue() - 1 == content.getDisplayOrderValue())
                    {
                        hasLastEpisode = true;
                    }
                    if (currentContent.getDisplayOrderValue() + 1 == content.getDisplayOrderValue())
                    {
                        hasNextEpisode = true;
                    }
                }
            }

            // The previous and next buttons show only when a neighbouring display order exists,
            // and never in trials.
            mBtnRewind.setVisibility(hasLastEpisode && !isTrial ? View.VISIBLE : View.INVISIBLE);
            mBtnForward.setVisibility(hasNextEpisode && !isTrial ? View.VISIBLE : View.INVISIBLE);
            mBtnPlayback.setVisibility(View.GONE);
            mBtnPause.setVisibility(View.VISIBLE);

            if (vod.getProduct().getContents() != null && vod.getProduct().getContents().size() > 1)
            {
                List list = vod.getProduct().getContents();

                // Only keep episodes that are already released
                if (App.filterByTime)
                {
                    List filteredList = new ArrayList<>();

                    for (int j = 0; j < list.size(); j++)
                    {
                        // A content is kept once the tuned current time in seconds has reached its
                        // contract start. The filtered list drives the tabs but not episodeMap.
                        if (Utils.getTunedDate().getTime() / 1000 >= ((Content) list.get(j)).getContractStartTime())
                        {
                            filteredList.add((Content) list.get(j));
                        }
                    }
                    list = filteredList;
                }

                mEpisodeTitleContainerView.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(self);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dpToPx(self, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(Utils.dpToPx(self, 20), 0, Utils.dpToPx(self, 20), Utils.dpToPx(self, 10));

                int size = list.size();
                // The tab count is the ceiling of size / 20, so 45 episodes give 3 tabs covering
                // 1-20, 21-40 and 41-45.
                int counts = size / 20 + (size % 20 > 0 ? 1 : 0);
                final View[] tabs = new View[counts];
                final TextView[] tabLabels = new TextView[counts];

                for (int index = 0; index < counts; index++)
                {
                    View tab = inflater.inflate(R.layout.episode_tab2, null);
                    final TextView label = (TextView) tab.findViewById(R.id.tab);

                    int startIndex = index * 20;
                    final int firstNumber = startIndex + 1;
                    int endIndex = (index + 1) * 20;
                    if (index == counts - 1 && endIndex > size)
                    {
                        endIndex = size;
                    }

                    try
                    {
                        // Each tab is labelled with the metadata titles of its first and last
                        // episodes; if that fails it falls back to numbers such as "41 - 45".
                        label.setText(((Content) list.get(startIndex)).getMetadataTitle() + " - " + ((Content) list.get(endIndex - 1)).getMetadataTitle());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        label.setText(firstNumber + " - " + endIndex);
                    }

                    tabs[index] = tab;
                    tabLabels[index] = label;
                    final List finalList = list;
                    final int tabIndex = index;

                    tab.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            for (TextView item : tabLabels)
                            {
                                item.setSelected(false);
                            }

                            label.setSelected(true);
                            mEpisodeContentContainerView.removeAllViews();

                            LayoutInflater buttonInflater = LayoutInflater.from(self);
                            // A tab lists episodes from its first number to 20 further or the list
                            // end and marks the current content as selected. Tapping an episode
                            // switches to it without a resume prompt.
                            int end = Math.min((tabIndex + 1) * 20, finalList.size());
                            for (int j = firstNumber - 1; j < end; j++)
                            {
                                final Content episode = (Content) finalList.get(j);

                                View button = buttonInflater.inflate(R.layout.episode_button, null);
                                TextView buttonLabel = (TextView) button.findViewById(R.id.button_episode);
                                buttonLabel.setText(episode.getMetadataTitle());
                                buttonLabel.setSelected(currentContent != null && currentContent.getContentId().equals(episode.getContentId()));

                                button.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        skipResumeAlert = true;
                                        playContent(episode, true);
                                    }
                                });

                                mEpisodeContentContainerView.addView(button);
                            }
                        }
                    });

                    mEpisodeTitleContainerView.addView(tab, params);
                }

                if (currentContent != null)
                {
                    // Episode indexes start at 1, tab n holds episodes n * 20 + 1 to (n + 1) * 20
                    int currentIndex = (currentContent.getDisplayOrderValue() - 1) / 20;
                    // Episode 23 gives (23 - 1) / 20 = 1, the second tab, and the simulated click
                    // fills in its episode buttons. The check skips the click when filtering left
                    // fewer tabs.
                    if (counts > currentIndex)
                    {
                        tabs[currentIndex].performClick();
                    }
                }
            }
        }
    }

    public final void setWindowLayout()
    {
        // Gives the player container the whole window and collapses and hides the content
        // container; without network the layout is left unchanged.
        if (Availability.network(this))
        {
            LinearLayout.LayoutParams playerContainerLayoutParams = (LinearLayout.LayoutParams) mPlayerContainerView.getLayoutParams();
            playerContainerLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerContainerLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            playerContainerLayoutParams.weight = 0.0F;

            LinearLayout.LayoutParams contentContainerLayoutParams = (LinearLayout.LayoutParams) mContentContainerView.getLayoutParams();
            contentContainerLayoutParams.width = 0;
            contentContainerLayoutParams.height = 0;
            contentContainerLayoutParams.weight = 0.0F;
            mContentContainerView.setVisibility(View.GONE);

            if (layoutPending)
            {
                layoutPending = false;
            }
        }
    }

    @OnClick(R.id.button_rewind)
    public void rewind()
    {
        // Plays the episode whose display order is one less and saves the current position; on the
        // first episode nothing happens.
        if (currentContent != null && episodeMap.containsKey(currentContent.getDisplayOrderValue() - 1))
        {
            playContent((Content) episodeMap.get(currentContent.getDisplayOrderValue() - 1), true);
        }
    }

    public final void bindProductInfo()
    {
        // Renders the product detail area from vod: play button text and style, titles, score, end
        // date, cover height, resume label, episode lists and related items. Purchase state comes
        // from isPurchased and resume state from playingRecordMap, so the fetches that fill those
        // call this again. Offline or without a product it does nothing.
        if (Availability.network(this))
        {
            if (vod != null)
            {
                Product product = vod.getProduct();
                if (product != null)
                {
                    // Payment is needed only for a non-free, unpurchased product for which
                    // isTypeOneOrTwo holds, and the play indicator hides in that case.
                    boolean needPurchase = !product.isFree() && !isPurchased && product.isTypeOneOrTwo();
                    boolean notLoggedIn = TextUtils.isEmpty(AccountManager.getSessionId(self));
                    mPlaybackIndicator.setVisibility(View.VISIBLE);
                    // The button text is chosen in this order: login needed, then purchase
                    // (showing the price for style-one products), then plain playback. A matching
                    // playing record below can still replace it with a resume text.
                    mPlaybackText.setText(notLoggedIn ? getString(R.string.need_login)
                            : needPurchase
                            ? (product.isStyleOne()
                            ? String.format(getString(R.string.purchase_pattern), product.getListPrice())
                            : getString(R.string.purchase))
                            : getString(R.string.playback));
                    mPlaybackIndicator.setVisibility(needPurchase ? View.GONE : View.VISIBLE);
                    mBtnContentPlayback.setBackgroundResource(product.isStyleOne()
                            ? R.drawable.playback_button_background2
                            : R.drawable.playback_button_background);
                    mVideoTitleTextView.setText(product.getProductName());
                    mVideoTitleTextView.setSelected(true);
                    mVideoTitleEnTextView.setText(product.getProductNameEn());
                    mScoreContainerView.setVisibility("1".equals(product.getProductType()) ? View.VISIBLE : View.GONE);
                    // The end date is shown as year, month and day through date_pattern; without
                    // one the label keeps its earlier text.
                    AbstractDateTime time = product.getEndDateTime();
                    if (time != null)
                    {
                        mDismountedTimeText.setText(String.format(getString(R.string.date_pattern),
                                time.getYear(), time.getMonthOfYear(), time.getDayOfMonth()));
                    }
                    mRatingTextView.setText(product.getScore());
                    mRatingBarView.setRating(ValueParser.parseFloatOrZero(product.getScore()));

                    Point point = Utils.getScreenSize(self);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCoverPager.getLayoutParams();
                    // The cover is sized 16:9 by the longer screen side, so on a 1920 x 1080
                    // screen its height is 1920 / 16 * 9 = 1080.
                    layoutParams.height = (int) ((point.x > point.y ? (double) point.x : point.y) / 16.0 * 9.0);

                    int episodeCount = ValueParser.parseIntOrZero(product.getContentCount());
                    if (product.getContents() != null)
                    {
                        int index = 0;
                        for (Content content : product.getContents())
                        {
                            PlayingRecord record = playingRecordMap.containsKey(content.getContentId()) ? (PlayingRecord) playingRecordMap.get(content.getContentId()) : null;
                            // A record matches when its display volume equals the content's
                            // metadata title. The last match in list order sets the resume label
                            // and the tab to open, so a match at index 44 gives tab index 2, the
                            // third tab.
                            if (record != null && !TextUtils.isEmpty(record.getDisplayVolume()) && record.getDisplayVolume().equals(content.getMetadataTitle()))
                            {
                                mPlaybackIndicator.setVisibility(View.GONE);
                                mPlaybackText.setText(String.format(getString(R.string.resume_to_watch_pattern), record.getDisplayVolume()));
                                episodeTabIndex = index / 20;
                            }
                            index++;
                        }

                        // Both branches bind the current content, or the first content when none
                        // is set; only multi-episode products also build the episode tab strip.
                        if (episodeCount == 1 && product.getContents().size() > 0)
                        {
                            Content content = currentContent == null ? product.getContents().get(0) : currentContent;
                            bindContentInfo(product.isSeriesNotDone(), episodeCount, product.getSeriesText(), content, false);
                        }
                        else if (episodeCount > 1 && product.getContents().size() > 0)
                        {
                            Content content = currentContent == null ? product.getContents().get(0) : currentContent;
                            bindContentInfo(product.isSeriesNotDone(), episodeCount, product.getSeriesText(), content, false);

                            final boolean isSeries = product.isSeriesNotDone();
                            final String episodeLabel = product.getSeriesText();
                            final List list = product.getContents();
                            try
                            {
                                mContentEpisodeTitleContainerView.removeAllViews();
                                LayoutInflater inflater = LayoutInflater.from(self);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.rightMargin = Utils.dpToPx(self, 20);
                                int size = list.size();
                                int counts = size / 20 + (size % 20 > 0 ? 1 : 0);
                                View[] tabs = new View[counts];
                                final TextView[] tabLabels = new TextView[counts];
                                final TextView[] underlines = new TextView[counts];

                                // Tabs hold 20 episodes each, as in buildEpisodeTabs, with an
                                // underline marking the selected one. Episode buttons get the
                                // series text as a prefix only when isSeriesNotDone is false and
                                // the series text is non-empty.
                                for (int tabIndex = 0; tabIndex < counts; tabIndex++)
                                {
                                    View tab = inflater.inflate(R.layout.episode_tab, null);
                                    final TextView label = (TextView) tab.findViewById(R.id.tab);
                                    final TextView underline = (TextView) tab.findViewById(R.id.underline);
                                    final int selectedTab = tabIndex;
                                    tab.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View view)
                                        {
                                            for (int j = 0; j < tabLabels.length; j++)
                                            {
                                                if (tabLabels[j] != null) { tabLabels[j].setSelected(false); }
                                                if (underlines[j] != null) { underlines[j].setVisibility(View.INVISIBLE); }
                                            }
                                            label.setSelected(true);
                                            underline.setVisibility(View.VISIBLE);
                                            mContentEpisodeContainerView.removeAllViews();

                                            LayoutInflater buttonInflater = LayoutInflater.from(self);
                                            int end = Math.min((selectedTab + 1) * 20, list.size());
                                            for (int j = selectedTab * 20; j < end; j++)
                                            {
                                                final Content episode = (Content) list.get(j);
                                                View button = buttonInflater.inflate(R.layout.episode_button, null);
                                                TextView buttonLabel = (TextView) button.findViewById(R.id.button_episode);
                                                buttonLabel.setText(isSeries || TextUtils.isEmpty(episodeLabel) ? episode.getMetadataTitle() : episodeLabel + episode.getMetadataTitle());
                                                button.setOnClickListener(new View.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(View view)
                                                    {
                                                        skipResumeAlert = true;
                                                        playContent(episode, true);
                                                    }
                                                });
                                                mContentEpisodeContainerView.addView(button);
                                            }
                                        }
                                    });

                                    int startIndex = tabIndex * 20;
                                    int firstNumber = startIndex + 1;
                                    int endIndex = (tabIndex + 1) * 20;
                                    if (tabIndex == counts - 1 && endIndex > size)
                                    {
                                        endIndex = size;
                                    }

                                    try
                                    {
                                        label.setText(((Content) list.get(startIndex)).getMetadataTitle() + " - " + ((Content) list.get(endIndex - 1)).getMetadataTitle());
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        label.setText(firstNumber + " - " + endIndex);
                                    }

                                    tabs[tabIndex] = tab;
                                    tabLabels[tabIndex] = label;
                                    underlines[tabIndex] = underline;
                                    mContentEpisodeTitleContainerView.addView(tab, params);
                                }

                                // Opens the tab chosen by the playing-record match, or the first
                                // tab by default; an index past the last tab opens none.
                                if (counts > episodeTabIndex)
                                {
                                    View selected = tabs[episodeTabIndex];
                                    if (selected != null)
                                    {
                                        selected.performClick();
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Episode lists show only for content counts above 1, and the related section
                    // is cleared and rebuilt on each call.
                    boolean hasEpisodes = episodeCount > 1;
                    mContentEpisodeTitleContainerView.setVisibility(hasEpisodes ? View.VISIBLE : View.GONE);
                    mContentEpisodeContainerView.setVisibility(hasEpisodes ? View.VISIBLE : View.GONE);

                    boolean hasRelated = product.getRelativeVods() != null && product.getRelativeVods().size() > 0;
                    mRelatedVodContainerView.setVisibility(hasRelated ? View.VISIBLE : View.GONE);
                    if (hasRelated)
                    {
                        mRelatedVodContainerView.removeAllViews();
                        ElementBuilder.addVodCollection(self, mRelatedVodContainerView,
                                getString(R.string.related_vod), product.getRelativeVods(), 40, true, null);
                    }
                }
            }
        }
    }

    @OnClick(R.id.button_language)
    public void selectLanguage(View view)
    {
        // Locally the player's audio menu opens when language options exist. While casting, a
        // popup lists the receiver's text tracks by name, falling back to the language, and the
        // chosen track becomes active.
        if (playbackMode == 1)
        {
            if (player != null && hasLanguageOptions)
            {
                player.showAudioMenu(view);
            }
        }
        else if (isSessionConnected())
        {
            final ArrayList tracks = getTextTracks();

            int index = 0;
            String[] names = new String[tracks.size()];
            for (Object data : tracks)
            {
                MediaTrack track = (MediaTrack) data;
                names[index++] = !TextUtils.isEmpty(track.getName()) ? track.getName() : track.getLanguage();
            }

            PopupBuilder.buildPopupMenu(self, view, names, new PopupBuilder.OnItemClickListener()
            {
                @Override
                public final void onItemClick(int index)
                {
                    long trackId = ((MediaTrack) tracks.get(index)).getId();
                    setActiveTrack(trackId);
                }
            }).show();
        }
    }

    @OnClick(R.id.button_speed)
    public void selectSpeed(View view)
    {
        if (player != null)
        {
            player.showSpeedMenu(view);
        }
    }

    @OnClick(R.id.button_quality)
    public void selectTrack(View view)
    {
        if (player != null && hasQualityOptions)
        {
            player.showResolutionMenu(view);
        }
    }

    public final void setMyBookmark(final String bookmarkId, final long playTime)
    {
        final String token = AccountManager.getSessionId(self);
        // Sends the position (in seconds from saveCurrentPosition) for the id only when logged in;
        // the replies are ignored.
        if (!TextUtils.isEmpty(token))
        {
            OttService.setMyBookmark(self, token, bookmarkId, playTime, new HttpClient.HttpResponse()
            {
                @Override
                public void onSuccess(String response)
                {
                }

                @Override
                public void onError(String error)
                {
                }
            });
        }
    }

    @OnClick(R.id.image_poster_favorite)
    public void setMyFavorite()
    {
        // Flips the favourite state of the current product. toggleFavorite reports whether it is
        // already a favourite, an analytics event is logged with the matching action, and
        // setFavoriteState sends the opposite. Without a bookmark id nothing happens; without a
        // login the whole action runs again after a successful login.
        final String bookmarkId = getBookmarkId();

        if (!TextUtils.isEmpty(bookmarkId))
        {
            if (!TextUtils.isEmpty(AccountManager.getSessionId(self)))
            {
                toggleFavorite(bookmarkId, new OnNextListener()
                {
                    @Override
                    public final void onNext(Object data)
                    {
                        if (data != null && data instanceof Boolean)
                        {
                            boolean liked = (Boolean) data;

                            if (vod != null)
                            {
                                String action = liked ? "加入收藏" : "取消收藏";
                                AnalyticsHelper.logEvent(self, "MOD一般事件", getAnalyticsLabel(), action, vod.getProduct().getProductName());
                            }

                            setFavoriteState(bookmarkId, liked);
                        }
                    }
                });
            }
            else
            {
                showLoginDialog(new OnNextListener()
                {
                    @Override
                    public final void onNext(Object data)
                    {
                        if (data != null) { setMyFavorite(); }
                    }
                });
            }
        }
    }

    @OnClick(R.id.button_share)
    public void share()
    {
        // Shares a text built from share_message_pattern with the product name and a link from the
        // product id and category style; it logs an analytics event first.
        if (vod != null)
        {
            Product product = vod.getProduct();
            if (product != null)
            {
                if (vod != null) { AnalyticsHelper.logEvent(self, "MOD一般事件", getAnalyticsLabel(), "分享", vod.getProduct().getProductName()); }

                // A product without a category style is given the current one, and it keeps
                // that value on the product object.
                if (TextUtils.isEmpty(product.getCategoryStyle()))
                {
                    product.setCategoryStyle(getCurrentContentId());
                }

                IntentBuilder.shareText(self, String.format(getString(R.string.share_message_pattern), product.getProductName(),
                        OttService.buildShareLink(product.getProductId(), product.getCategoryStyle())));
            }
        }
    }

    @OnClick(R.id.button_episode)
    public void showEpisode()
    {
        // Fades the episode panel in over the player.
        mEpisodeContainerView.setAnimation(AnimationUtils.loadAnimation(mEpisodeContainerView.getContext(), R.anim.alpha_visible));
        mEpisodeContainerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_error_support_device)
    public void showSupportDevice()
    {
        // Lists the devices the current content is authorised for in a message dialog, replacing
        // one already showing. It needs current content, network and a non-empty device list.
        Content channel = currentContent;
        if (channel != null)
        {
            if (Availability.network(this))
            {
                DialogFragment dialog = supportDeviceDialog;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing())
                {
                    supportDeviceDialog.dismiss();
                }

                if (!TextUtils.isEmpty(currentContent.getAuthDevice()) && currentContent.getAuthDeviceArray() != null)
                {
                    String[] items = currentContent.getAuthDeviceArray();

                    MessageDialogFragment fragment = new MessageDialogFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("show_status_bar", true);
                    args.putCharSequenceArray("items", items);
                    fragment.setArguments(args);

                    supportDeviceDialog = fragment;
                    FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "SUPPORT_DEVICE_DIALOG");
                }
            }
        }
    }

    public final void parseSkipInfo()
    {
        // Resets every skip value, then reads them from the openingEndingInfo of contentUrl. A
        // skip is enabled only when both values are non-empty and start < end, so intro "30" and
        // "95" enable it and "95" and "30" do not. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException to the caller.
        skipIntroStart = "";
        skipIntroLength = "";
        skipOutroStart = "";
        skipOutroLength = "";
        hasIntroSkip = Boolean.FALSE;
        hasOutroSkip = Boolean.FALSE;

        if (contentUrl != null)
        {
            VodOpeningEndingInfo info = contentUrl.openingEndingInfo;
            if (info != null)
            {
                skipIntroStart = info.getIntroStart();
                skipIntroLength = contentUrl.openingEndingInfo.getIntroEnd();
                skipOutroStart = contentUrl.openingEndingInfo.getOutroStart();
                skipOutroLength = contentUrl.openingEndingInfo.getOutroEnd();

                hasIntroSkip = !skipIntroStart.equals("") && !skipIntroLength.equals("")
                        && Integer.parseInt(skipIntroStart) < Integer.parseInt(skipIntroLength);
                hasOutroSkip = !skipOutroStart.equals("") && !skipOutroLength.equals("")
                        && Integer.parseInt(skipOutroStart) < Integer.parseInt(skipOutroLength);
            }
        }
    }

    @OnClick(R.id.button_volume)
    public void volume()
    {
        // Locally it mutes, or restores the saved volume and shows the volume icon only when the
        // restored level is above 0. While casting it toggles the receiver's mute and shows the
        // icon for the returned state.
        if (playbackMode == 1)
        {
            if (volumeManager != null)
            {
                if (volumeManager.isMuted())
                {
                    volumeManager.restoreVolume();
                    if (volumeManager.getVolume() > 0)
                    {
                        mBtnVolume.setImageResource(R.mipmap.button_volume_up);
                    }
                }
                else
                {
                    volumeManager.mute();
                    mBtnVolume.setImageResource(R.mipmap.button_mute);
                }
            }
        }
        else
        {
            boolean muted = toggleMute();
            mBtnVolume.setImageResource(muted ? R.mipmap.button_mute : R.mipmap.button_volume_up);
        }
    }
}
