/*
 * Plays a VOD content item, or a trial preview, through a TLHWPlayer bound to the layout's
 * VideoView. It also drives the player controls, gestures, episode navigation, favorites,
 * watch-history reports and screen brightness. onCreate restores state from the saved instance or
 * the intent's "bundle" extra, then sets up brightness, a 100 ms timer, the player and its
 * listeners. It then calls init(), which starts a preview, resumes from the cached "vod"
 * preference, or loads over the network through loadElementUrl or loadPlayUrl. startResumeCheck
 * picks the start position from the bookmark, startPlayback chooses a stream URL by decoder
 * capability and starts the player, and onProgressUpdated feeds position and duration into the
 * seek bar, time labels and the next, skip, play and pause buttons. onPause saves the position and
 * reports play time, onResume arms shouldResume so the next playback() tap restarts from that
 * position, and onStop puts back the saved system brightness.
 */
package tl.android.mod.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.SubtitleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cht.tle32.tlhwplayerv4lib.TLHWPlayerV4libIF;

import com.badoo.mobile.util.WeakHandler;
import com.norvato.TLHWPlayer;
import com.velvozo.ad.AdView;
import com.velvozo.ad.PreRollAdView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentURLInfo;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.DrmInfo;
import tl.android.mod.model.Element;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.Vod;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.model.VodPreview;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.ui.widget.TimeSeekBar;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.CastHelper;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.OnTimeoutListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.ValueParser;
import tl.android.mod.util.VolumeManager;

/**
 * Clicks on views that use this activity as their listener toggle the controls; onTimeout and
 * onProgressUpdated come from the other two interfaces, with progress and total given in
 * milliseconds.
 */
public class PlayerActivity extends FullscreenBaseActivity implements View.OnClickListener, OnTimeoutListener, RemoteMediaClient.ProgressListener {
	
	/**
	 * Alias for this, passed as the Context and as the activity to helpers, requests and
	 * listeners.
	 */
	public final PlayerActivity self = this;
	public static final int DEFAULT_VALUE = 0;

    public boolean isFullscreen;

	/**
	 * Created in onCreate with a task that runs every 100 ms from time zero; onDestroy cancels it
	 * and clears the field.
	 */
	public Timer progressTimer;

	@BindView(R.id.subtitle)
	SubtitleView subtitleView;

	@BindView(R.id.videoview_frame)
	FrameLayout videoViewFrame;
	/**
	 * Read from the "element" key; when present it can supply the content pk, product id, category
	 * style and replay program used by init, getContentId and getProgramId.
	 */
	public Element element;
	/**
	 * Product details, filled in init from the JSON cached in the "vod" preference; setupEpisodes
	 * and updateTitle read it, and reportPlayTime sends no history while it is null.
	 */
	public Vod vod;
	/**
	 * The episode now playing; playContent replaces it, and setupEpisodes writes its 1-based
	 * display order when its id matches one of the product's contents.
	 */
	public Content mContent;

	/**
	 * Read from the "trial" key and set by newTrialIntent; init then plays a preview instead of
	 * the full content.
	 */
	public boolean isTrial = false;
	/**
	 * Makes getContentId and init use the element's current program id rather than its content pk.
	 */
	public boolean isReplay = false;
	/**
	 * When true, startResumeCheck starts at the bookmark without asking first.
	 */
	public boolean noResumeAlert = false;

	/**
	 * Set by onPause and turned into shouldResume by the next onResume.
	 */
	public boolean wasPaused = false;

	/**
	 * Using com.norvato.TLHWPlayer
	 */
	static final int HOME_MADE_PLAYER = 1;
	/**
	 *  Using Google Cast
	 */
	static final int GOOGLE_CAST_PLAYER = 2;

	public final int playbackMode = HOME_MADE_PLAYER;
	/**
	 * This flag and the two audio and subtitle flags gate selectTrack and the sections of the
	 * multi-setting panel.
	 */
	public boolean hasTrackOptions = false;
	/**
	 * True only after onCreate has stored the system brightness and its mode; onStop restores
	 * brightness only in that case.
	 */
	boolean systemBrightnessSaved = false;
	public boolean hasAudioOptions = false;
	public boolean hasSubtitleOptions = false;

    public String contentId;
	public String productId;
	public String categoryStyle;

	/**
	 * Cleared when startPlayback or playPreview starts the player; while it is set, closeAD starts
	 * playback from savedPosition.
	 */
	public boolean isPendingPlay;
	/**
	 * Position in milliseconds captured by onPause; playContent zeroes it for a new episode.
	 */
	public long savedPosition;
	public boolean isSourceReady;

	/**
	 * Keyed by Integer display order starting at 1 and filled once by setupEpisodes while empty;
	 * the previous and next episodes are found by looking up the current order minus or plus one.
	 */
	public final HashMap episodeMap = new HashMap<Integer, Content>();

	/**
	 * Stream description from the "content_url" key; it supplies the bookmark, the stream URLs,
	 * the license URL and the flag read by refreshChtFlag.
	 */
	public ContentUrl contentUrl;
	@BindView(R.id.videoview)
	VideoView videoView;

	/**
	 * Built in onCreate; volume() mutes and restores the sound through it.
	 */
	public VolumeManager volumeManager;
	public boolean wasInterrupted;

	public SubscribeDialogFragment subscribeDialog;

	@BindView(R.id.adView)
	AdView adView;
	@BindView(R.id.adview_frame)
	FrameLayout ADViewFrame;

	/**
	 * Instance of TLHWPlayer object
	 */
	public TLHWPlayer player;
	/**
	 * All in milliseconds; onProgressUpdated sets the first two and clamps a non-positive total to
	 * 0, while seekDuration bounds seekTo.
	 */
	public long currentPosition = 0, totalDuration = 0, seekDuration = 0;
	public int retryCount = 0;

	@BindView(R.id.root_view)
	View mRootView;

	@BindView(R.id.control)
	View mControlView;

	@BindView(R.id.volume2)
	View mVolumeView;
	@BindView(R.id.control2)
	View mControl2View;

	@BindView(R.id.brightness)
	View mBrightnessView;

	@BindView(R.id.control3)
	View mControl3View;

	@BindView(R.id.right)
	View mBtnPlayback;
	@BindView(R.id.middle)
	View mBtnPause;

	@BindView(R.id.rewind)
	View mRewindView;
	@BindView(R.id.forward)
	View mForwardView;

	@BindView(R.id.play_time)
	TextView mPlayTimeTextView;
	@BindView(R.id.total_time)
	TextView mTotalTimeTextView;
	@BindView(R.id.mbps)
	TextView mMbpsTextView;

	@BindView(R.id.rewind_text)
	TextView mRewindTextView;
	@BindView(R.id.forward_text)
	TextView mForwardTextView;

	@BindView(R.id.time_seek_bar)
	TimeSeekBar mTimeSeekBar;

	@BindView(R.id.btn_rewind)
	ImageView mBtnRewind;
	@BindView(R.id.btn_forward)
	ImageView mBtnForward;
	@BindView(R.id.btn_episode)
	ImageView mBtnEpisode;

	@BindView(R.id.favorite)
	ImageView mBtnFavorite;
	@BindView(R.id.aspect_ratio)
	ImageView mBtnAspectRatio;

	@BindView(R.id.cast_mask_view)
	View mCastMaskView;

	@BindView(R.id.cast_position_textview)
	TextView mCastPositionTextView;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.title)
	TextView mTitleTextView;

	@BindView(R.id.subtitle_frame)
	RelativeLayout subtitleViewFrame;

	@BindView(R.id.multi_setting_layout)
	RelativeLayout mMultiSettingLayout;
	@BindView(R.id.btn_language)
	ImageView mBtnLanguage;
	@BindView(R.id.btn_quality)
	ImageView mBtnQuality;
	@BindView(R.id.btn_speed)
	TextView mBtnSpeed;
	@BindView(R.id.btn_next)
	TextView mBtnNext;
	@BindView(R.id.btn_skip)
	TextView mBtnSkip;

	@BindView(R.id.btn_close_ad)
	ImageView mBtnCloseAd;

	@BindView(R.id.btn_mod)
	ImageView mBtnMod;

	@BindView(R.id.intro_image)
	View mIntroImage;

	@BindView(R.id.volume)
	ImageView mBtnVolume;

	@BindView(R.id.volume_text)
	TextView mVolumeTextView;
	@BindView(R.id.brightness_text)
	TextView mBrightnessTextView;

	@BindView(R.id.cast_subtitle)
	TextView mSubtitleTextView;

	@BindView(R.id.episode_container_view)
	LinearLayout mEpisodeContainerView;

	@BindView(R.id.episode_title_container_view)
	LinearLayout mEpisodeTitleContainerView;

	@BindView(R.id.episode_content_container_view)
	LinearLayout mEpisodeContentContainerView;

	/**
	 * Seconds collected from rewind and forward taps; any nonzero value makes isSeeking true, and
	 * hideSeekRunnable or resetControls zero both.
	 */
	public int rewindSeconds = 0;
	public int forwardSeconds = 0;

	/**
	 * True from playContent until startPlayback finishes its setup or a progress update arrives.
	 */
	public boolean isLoading = false;
	/**
	 * Recomputed by refreshChtFlag and copied into player.hdLimited each time playback starts.
	 */
	public boolean isChtPlan = false;

	/**
	 * Wraps the content and trial=true in an inner Bundle under the "bundle" extra, the shape
	 * onCreate reads; init checks isTrial before anything else, so this intent leads to the
	 * preview path.
	 */
	public static Intent newTrialIntent(Context context, Content content) {
		Intent intent = new Intent(context, PlayerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("content", content);
		bundle.putBoolean("trial", true);
		intent.putExtra("bundle", bundle);
		return intent;
	}

	/**
	 * Builds the license url of the DRM entry that matches one of the content url infos.
	 */
	public static String getLicenseUrl(ContentUrl contentUrl) {
		// For each DRM entry the url infos are scanned for one whose drmId equals its DRM type. A
		// match builds the license server URL plus "?deviceId=" and the entry's device id and ends
		// that inner scan, while the outer loop continues, so the last matching entry wins. Any
		// exception, such as a null list, is swallowed and whatever was built so far is returned,
		// "" if nothing matched.
		String licenseUrl = "";
		try {
			for (DrmInfo drmInfo : contentUrl.getDrmInfos()) {
				String drmId = drmInfo.getDrmType();
				for (ContentURLInfo urlInfo : contentUrl.contentUrlInfos) {
					if (urlInfo.drmId.equals(drmId)) {
						licenseUrl = drmInfo.getLicenseServerInfo().getUrl() + "?deviceId=" + drmInfo.getDrmDeviceId();
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return licenseUrl;
	}

	public final WeakHandler hideHandler = new WeakHandler();
	/**
	 * Both flags gate the intro and outro skip windows in onProgressUpdated; the && tests the flag
	 * before any window arithmetic runs.
	 */
	public final Boolean introSkipEnabled = false;

	public final Boolean outroSkipEnabled = introSkipEnabled;
	/**
	 * Hides the secondary control bar and the volume and brightness overlays once the delay posted
	 * by resetControls runs out.
	 */
	public final Runnable hideControlsRunnable = new Runnable() {
		@Override
		public void run() {

			if (mControl2View != null)
				mControl2View.setVisibility(View.GONE);
			if (mVolumeView != null)
				mVolumeView.setVisibility(View.INVISIBLE);
			if (mBrightnessView != null)
				mBrightnessView.setVisibility(View.INVISIBLE);
		}
	};
	/**
	 * Clears the rewind and forward overlays and zeroes both tap counters, which ends isSeeking;
	 * resetControls does the same and then reschedules hideControlsRunnable.
	 */
	public final Runnable hideSeekRunnable = new Runnable() {
		@Override
		public void run() {

			if (mControl3View != null)
				mControl3View.setVisibility(View.GONE);
			if (mRewindView != null)
				mRewindView.setVisibility(View.INVISIBLE);
			if (mForwardView != null)
				mForwardView.setVisibility(View.INVISIBLE);
			if (mRewindTextView != null)
				mRewindTextView.setText("");
			if (mForwardTextView != null)
				mForwardTextView.setText("");
			rewindSeconds = 0;
			forwardSeconds = 0;
		}
	};

	/**
	 * Armed by onResume after a pause; playback() consumes it to restart with
	 * startPlayback(savedPosition) instead of resumePlay, and playContent and closeAD clear it.
	 */
	public boolean shouldResume = false;
	public int pendingSeek = 0, pendingSkip = 0, pendingStep = 0;

	/**
	 * True when contentUrl reports isWv or its content URL string is exactly "chtmrwv", false when
	 * there is no contentUrl; it must run after contentUrl is set, which onCreate does after
	 * restoring state.
	 */
	public void refreshChtFlag() {
		if (this.contentUrl != null)
		{
			this.isChtPlan = this.contentUrl.isWv() || ( this.contentUrl.getContentUrl() != null && this.contentUrl.getContentUrl().equals( "chtmrwv" ) );
		}
		else
			this.isChtPlan = false;
	}

	/**
	 * Order matters here: reportPlayTime reads the old mContent and the play-time label, so it
	 * runs before the label is reset to 0 and before mContent is replaced; the episode UI is then
	 * rebuilt for the new content and its play URL is requested.
	 */
	public void playContent(Content content, boolean report) {
		if ( this.mBtnNext != null )
			this.mBtnNext.setVisibility(View.GONE);
		if ( report )
			reportPlayTime();
		this.isLoading = true;
		// Zeroing savedPosition and clearing shouldResume keep a later play tap from jumping to
		// the previous episode's position.
		this.currentPosition = this.totalDuration = this.savedPosition = 0;
		this.shouldResume = false;
		updateTimeDisplay(0, 0.0);

		this.mContent = content;
		setupEpisodes();
		loadPlayUrl(content.getContentId(), content.getProductId());
	}

	/**
	 * Looks up the next display order, so order 3 plays the map entry for 4; with no such entry,
	 * which includes an empty map or a null mContent, the activity treats it as a back press.
	 */
	public void playNext(boolean report) {
		if (this.mContent != null &&
				episodeMap != null &&
				episodeMap.containsKey(mContent.getDisplayOrderValue()+1)) {
			this.playContent(
					(Content) episodeMap.get(mContent.getDisplayOrderValue()+1),
					report );
		} else {
			this.onBackPressed();
		}
	}

	/**
	 * mContent wins; otherwise the element gives its current program id when replaying and its
	 * content pk otherwise; the result is "" when neither exists.
	 */
	public String getContentId() {
		String id = "";
		if (this.mContent != null)
			id = this.mContent.getContentId();
		else if (this.element != null)
			id =  isReplay && this.element.getCurrentProgram() != null ? this.element.getCurrentProgram().getId() : this.element.getContentPk();

		return id;
	}

	/**
	 * Returns silently without network; otherwise the request is bound to the activity lifecycle
	 * and its result goes to a subscriber that is given the session token and both ids.
	 */
	public void loadPlayUrl(final String contentId, String productId) {
		if (!Availability.network(self)) {
			return;
		}

		final PlayerActivity _this = self;
		final String token = AccountManager.getSessionId(_this);

		// Device type sent with the request: "2" under the tablet resource configuration, "1"
		// otherwise.
		String isTablet = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";

		RxHelper.network(self)
		.compose(this.bindToLifecycle())
		.flatMap(RxHelper.applyIfAvailable(_this, OttService.getContentUrl(_this, contentId, productId, isTablet, "")))
		.subscribe(new PlayerActivity$19(this, _this, token, contentId, productId));
	}

	/**
	 * Fetch my favorite
	 */
	public void fetchFavorite(final String productId, final OnNextListener listener) {
		// Without network the listener is not called at all, and without a session token it
		// receives null at once; otherwise the favorites list is requested with argument "0" and
		// handed to a subscriber along with the listener and productId.
		if (!Availability.network(self)) {
			return;
		}

		final PlayerActivity _this = self;
		String token = AccountManager.getSessionId(_this);

		if (TextUtils.isEmpty(token)) {
			listener.onNext(null);
			return;
		}

		RxHelper.network(self)
		.compose(this.bindToLifecycle())
		.flatMap(RxHelper.applyIfAvailable(_this, OttService.getMyFavoriteVod(_this, "0")))
		.subscribe(new PlayerActivity$35(this, _this, listener, productId));
	}

	/**
	 * Starts from the productId field; an element with a non-empty content pk overrides it with
	 * the element's product id, and otherwise content with a non-empty id supplies its product id.
	 * The emptiness test is on the pk or content id, while the value returned is the product id.
	 */
	public String getProgramId() {
		String id = this.productId;
		if (this.element != null && !TextUtils.isEmpty(this.element.getContentPk())) {
			id = this.element.getProductId();
		} else if (this.mContent != null && !TextUtils.isEmpty(this.mContent.getContentId())) {
			id = this.mContent.getProductId();
		}

		return id;
	}

	/**
	 * Does nothing without network; otherwise the VOD info for productId is requested and passed,
	 * together with contentId, to a lifecycle-bound subscriber.
	 */
	public void loadElementUrl(String productId, final String contentId, String categoryStyle) {
		if (!Availability.network(self)) {
			return;
		}
		final PlayerActivity _this = self;

		RxHelper.network(self)
		.compose(this.bindToLifecycle())
		.flatMap( RxHelper.applyIfAvailable( _this, OttService.getVodInfo(_this, productId) ) )
		.subscribe( new PlayerActivity$18(this, _this, contentId));
	}


	/**
	 * Reset rewind/forward controls
	 */
	public void resetControls() {

		if ( this.mControl3View != null )
			this.mControl3View.setVisibility(View.GONE);
		if ( this.mRewindView != null )
			this.mRewindView.setVisibility(View.INVISIBLE);
		if ( this.mForwardView != null )
			this.mForwardView.setVisibility(View.INVISIBLE);
		if ( this.mRewindTextView != null )
			this.mRewindTextView.setText("");
		if ( this.mForwardTextView != null )
			this.mForwardTextView.setText("");
		this.rewindSeconds = this.forwardSeconds = 0;
		// Removing before posting keeps a single pending hide, so each call restarts the
		// countdown: 3000 ms while a cast session is connected, 1500 ms otherwise.
		this.hideHandler.removeCallbacks(this.hideControlsRunnable);
		this.hideHandler.postDelayed(this.hideControlsRunnable, this.isSessionConnected() ? 3000 : 1500);
	}

	/**
	 * Records the content for rating, marks that a paid video was seen, then decides where
	 * playback starts; contentUrl must be set, because a zero bookmark starts at 0 and a nonzero
	 * one either starts there directly (noResumeAlert) or asks through a resume/restart dialog.
	 */
	public void startResumeCheck() {
		try {

			// Any exception in this block, including one from a null mContent or a null category
			// style, is swallowed so the bookmark check below still runs.
			CustomRate.recordContent(this, this.mContent.getContentId());

			if ( ! this.mContent.isFree() ) {
				// The element's category style wins when non-empty; for non-free content, style
				// "1" sets the SeenPaidVideo preference.
				final String categoryStyle = this.element != null && !TextUtils.isEmpty( this.element.getCategoryStyle() ) ? this.element.getCategoryStyle() : this.categoryStyle;
				if( categoryStyle.equals("1") )
					Prefs.set(this, "SeenPaidVideo", "1");
			}

		}
		catch ( Exception e )
		{
		}

		if (this.contentUrl.getBookmarkMillis() != 0 ) {
			if ( this.noResumeAlert ) {
				this.startPlayback(this.contentUrl.getBookmarkMillis());
			}
			else {

				try {

					final AlertDialog.Builder b = new AlertDialog.Builder(this);
					b.setCancelable(true);
					b.setTitle(R.string.resume_playback_title);
					b.setPositiveButton(this.getString(R.string.resume_playback), new PlayerActivity$24(this));
					b.setNegativeButton(this.getString(R.string.restart_playback), new PlayerActivity$25(this));
					b.setOnDismissListener( new PlayerActivity$26(this) );
					// The dialog's buttons and dismiss listener decide the start; if showing it
					// fails, the error is printed and nothing starts here.
					b.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else {
			this.startPlayback(0);
		}
	}

	/**
	 * startTime is in milliseconds and comes from a bookmark or from savedPosition; the whole
	 * setup sits in one try, so on any failure the error is printed, the player may not start and
	 * isLoading stays true.
	 */
	public void startPlayback(long startTime)
	{
		try
		{
			if ( this.mBtnNext != null )
				this.mBtnNext.setVisibility(View.GONE);
			if ( this.mBtnSkip != null )
				this.mBtnSkip.setVisibility(View.GONE);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

			// License URL of the DRM entry that matches this stream, or "" when none matched.
			this.player.sourceTitle = getLicenseUrl( this.contentUrl );
			// switch content source URL
			boolean support4K;
			try {
				// The preferred (high-quality) URL is chosen only when the H.264 decoder reports
				// support for 3840x2160 at 30 fps; otherwise, or if the query fails, the first URL.
				MediaCodecInfo decoderInfo = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H264, false, false);
				support4K = decoderInfo.isVideoSizeAndRateSupportedV21(3840, 2160, 30.0);
			} catch (MediaCodecUtil.DecoderQueryException e) {
				e.printStackTrace();
				support4K = false;
			}
			String uri = support4K ? this.contentUrl.getPreferredUrl() : this.contentUrl.getFirstInfoUrl();
			Util.inferContentType( Uri.parse(uri).getLastPathSegment() );
			// Reset before the new source is prepared.
			this.isSourceReady = false;
			this.player.setViewVisibility(0);
			this.player.mediaUrl = uri;
			// Installed before startPlay so that prepare callbacks for this source reach the
			// current listener.
			this.player.trackPrepareListener = new PlayerActivity$23(this);

			if ( this.mContent == null && this.element != null)
			{
				TextUtils.isEmpty( this.element.getContentPk() );
			}

			// Set config
			this.player.useLocalizedNames = true;
			this.isPendingPlay = false;
			// The HD limit follows isChtPlan, and the SD limit is switched off.
			this.player.hdLimited = this.isChtPlan;
			this.player.sdLimited = false;
			// Start playback
			this.player.startPlay(startTime);
			this.isLoading = false;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/** True while rewind or forward taps are being collected. */
	public boolean isSeeking() {
		return this.rewindSeconds != 0 || this.forwardSeconds != 0;
	}

	/**
	 * value is a position in milliseconds.
	 */
	public void seekTo(long value) {
		if ( GOOGLE_CAST_PLAYER == this.playbackMode) {
			RemoteMediaClient r = CastHelper.getRemoteMediaClient(self);
			if (r != null) {
				r.seek(value);
				r.play();
			}
		} else {
			// Keeps the target at least 15 s before seekDuration; for example, a seekDuration of
			// 600,000 and a value of 590,000 give 585,000, sent as 585 s, and integer division
			// drops the leftover milliseconds, so 585,999 also gives 585.
			if ((value + 15000) > this.seekDuration) {
				value = this.seekDuration - 15000;
			}
			TLHWPlayerV4libIF player = this.player;
			Log.d("Robin", "seekTo()");
			player.seekToSeconds(value / 1000);
		}
	}

	/**
	 * Runs only for the home-made player. History is sent when both ids, the play-time label and
	 * vod exist and the product is set, then the player is stopped whether or not history was
	 * sent; errors are printed and swallowed.
	 */
	public void reportPlayTime() {
		try {
			String contentId = getContentId();
			String programId = getProgramId();
			if (HOME_MADE_PLAYER == this.playbackMode && this.player != null && this.player != null) {

				if (!TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(programId) && this.mPlayTimeTextView != null && this.vod != null) {
					try {
						// The on-screen label text, a formatted time, is what gets reported as the
						// play time.
						String playTime = this.mPlayTimeTextView.getText().toString();
						if (this.vod.getProduct() != null) {
							reportWatchHistory(this.vod.getProduct().getCountry(), programId, contentId, playTime);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				this.player.onStop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Report watch history.
	 */
	public void reportWatchHistory( final String country, final String productId, final String programId, final String playTime ) {
		// The returning flag is set before the token check, so it is raised for logged-out users
		// too; reportPlayTime passes the program id as productId and the content id as programId.
		PlayerActivity _this = self;
		try {
			String token = AccountManager.getSessionId(_this);

			VideoDetailActivity.returningFromPlayer = true;

			if (TextUtils.isEmpty(token)) {
				return;
			}
			// setBookMark takes the title's product id, then the content's.
			OttService.setBookmark(_this, vod != null && vod.getProduct() != null ? vod.getProduct().getProductId() : productId, productId, programId, playTime, new PlayerActivity$20(this, country, productId, programId, playTime ));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * favorite is the current state, so true deletes the favorite and false sets it; without
	 * network nothing happens, and without a token the login dialog gets a callback that holds the
	 * same arguments.
	 */
	public void setFavorite(final String productId, final boolean favorite) {
		String useraction = favorite ? "delete" : "set";
		if (!Availability.network(this)) {
			return;
		}
		final PlayerActivity _this = self;
		String token = AccountManager.getSessionId(_this);

		if (TextUtils.isEmpty(token)) {
			this.showLoginDialog( new PlayerActivity$37(this, favorite, productId) );
			return;
		}

		RxHelper.network(self)
		.compose(this.bindToLifecycle())
		.flatMap(RxHelper.applyIfAvailable(_this, OttService.setMyFavoriteVod(_this, productId, useraction)))
		.subscribe(new PlayerActivity$36(this, _this, favorite, productId));
	}


	/**
	 * The screen size goes to the double-tap listener, setupViews wires the video frame, control
	 * bars and volume and brightness overlays, and the root view gets its own touch listener; this
	 * runs in onCreate and again each time the orientation becomes landscape.
	 */
	public void setupGestures() {
		Point size = Utils.getScreenSize(this.self);

		doubleTapListener = new PlayerActivity$38(this, size);
		brightnessListener = new PlayerActivity$39(this);
		setupViews( this.videoViewFrame, this.mControlView, this.mControl2View, null, this.mVolumeView, this.mVolumeTextView, this.mBrightnessView);
		this.mRootView.setOnTouchListener(new PlayerActivity$40(this));
	}

	/**
	 * Callers pass the playback position, not a total: playContent passes 0 and onProgressUpdated
	 * passes progressMs; the seek bar's selected maximum is its thumb.
	 */
	public void updateTimeDisplay(long totalTime, double totalFileSize) {
		mTimeSeekBar.setSelectedMaxValue(totalTime);

		// The seek bar's own label format prints elapsed time.
		// Example: 3,725,000 ms shows "01:02:05". Values of 24 h or more wrap around.
		mPlayTimeTextView.setText(mTimeSeekBar.valueToString(totalTime));
		// Both callers pass 0.0, which "%.2f" turns into "0.00" inside the mbps pattern.
		mMbpsTextView.setText(String.format(this.self.getString(R.string.mbps_pattern), String.format("%.2f", totalFileSize)));
	}

	/**
	 * Uses the first preview whose region is "APP" and format is "hls"; without VodMetaData,
	 * without such a preview or with an empty URL nothing plays, and otherwise the current player
	 * is paused and the preview starts from 0.
	 */
	public void playPreview() {
		String urlString = "";

		if (this.mContent.getMetadata() != null) {
			Object object = this.mContent.getMetadata();
			if (object instanceof VodMetaData) {
				List<VodPreview> previews = ((VodMetaData) object).getVodPreviews();
				VodPreview vodPreview = null;
				if (previews != null) {
					boolean isTablet = this.self.getResources().getBoolean(R.bool.is_tablet);
					for ( Object preview : previews ) {
						VodPreview p = (VodPreview) preview;
						if (p.getRegion().equals("APP") && p.getFormat().equals("hls")) {
							vodPreview = p;
							break;
						}
					}

					if ( vodPreview != null && !TextUtils.isEmpty( vodPreview.getUrl() ) ) {
						urlString = vodPreview.getUrl();
					}
				}
			}
		}
		if ( !TextUtils.isEmpty(urlString) ) {
			Util.inferContentType( Uri.parse(urlString).getLastPathSegment() );
			this.player.onPause();
			this.player.setViewVisibility(0);
			this.player.mediaUrl = urlString;
			this.player.trackPrepareListener = new PlayerActivity$29(this);
			// Set config
			this.isPendingPlay = false;
			this.player.hdLimited = this.isChtPlan;
			this.player.sdLimited = false;
			// Start playback
			this.player.startPlay( 0 );
		}
	}


	public LoginDialogFragment loginDialog;

	/**
	 * Without network the listener is never called; a dialog that is showing is dismissed before a
	 * new one is added under the "LOGIN_DIALOG" tag with the listener as its callback.
	 */
	public void showLoginDialog(OnNextListener listener) {
		if (!Availability.network(this)) {
			return;
		}

		if (this.loginDialog != null && this.loginDialog.isDialogShowing()) {
			this.loginDialog.dismiss();
		}

		this.loginDialog = LoginDialogFragment.newInstance();
		this.loginDialog.callback = listener;
		FragmentHelper.addDialog( getSupportFragmentManager() , this.loginDialog, "LOGIN_DIALOG");
	}


    /**
     * Update next button display state and text, show/hide next button by displayOrder.
     */
    public void updateNextButton(boolean visible) {
		// For example, at order 2 with a map entry 3 the button shows entry 3's metadata title in
		// the pattern and a tap goes to that content; otherwise, or when visible is false, the
		// button is hidden.
		if ( visible && this.mContent != null && episodeMap != null &&
				episodeMap.containsKey(this.mContent.getDisplayOrderValue()+1) ) {
			Content nextContent = (Content) episodeMap.get( this.mContent.getDisplayOrderValue() + 1 );
			if (this.mBtnNext != null) {
				this.mBtnNext.setVisibility(View.VISIBLE);
				this.mBtnNext.setText( String.format( this.getString(R.string.playback_next_pattern), nextContent.getMetadataTitle( ) ) );
				this.mBtnNext.setOnClickListener( new PlayerActivity$12( this, nextContent ) );
			}
			return;
		}

		if (this.mBtnNext != null)
			this.mBtnNext.setVisibility(View.GONE);
    }

    /**
     * The listener is bound only when the button turns visible, so while it stays visible, later
     * calls keep the first skipTo value.
     */
    public void updateSkipButton(boolean visible, long skipTo) {

		if (this.mBtnSkip == null) {
			return;
		}

		if ( visible ) {
			if ( this.mBtnSkip.getVisibility() != View.VISIBLE ) {
				this.mBtnSkip.setVisibility( View.VISIBLE );
				this.mBtnSkip.setText( this.getString( R.string.skip_intro_outro ) );
				this.mBtnSkip.setOnClickListener( new PlayerActivity$11( this, skipTo ) );
			}
		}
		else {
			if ( this.mBtnSkip.getVisibility() == View.VISIBLE ) {
				this.mBtnSkip.setVisibility( View.GONE);
			}
		}

	}

	/**
	 * Uses the product name from vod, and for product type "2" with current content appends that
	 * content's metadata title in a fixed label; without vod it uses the content title, or "" when
	 * there is no content.
	 */
	public void updateTitle()
	{
		String title;
		if ( this.vod != null && this.vod.getProduct() != null ) {
			title = this.vod.getProduct().getProductName();
			if ( "2".equals( this.vod.getProduct().getProductType() ) && this.mContent != null )
				title += " | 第 " + this.mContent.getMetadataTitle() + " 集";
		}
		else
			title = this.mContent != null ? this.mContent.getContentTitle() : "";
		mTitleTextView.setText( title );
	}

	/**
	 * Fills episodeMap only while it is empty and the product has more than one content, numbering
	 * contents 1, 2, 3 in list order and writing that order into them. In the same empty-map case
	 * the rewind and forward listeners are set. Each call then refreshes the episode, rewind,
	 * forward and play buttons and rebuilds the episode tabs.
	 */
	@SuppressLint("NewApi")
	public void setupEpisodes()
    {
        if (this.episodeMap.size() == 0) {
			if ( this.vod != null && this.vod.getProduct() != null && this.vod.getProduct().getContents() != null && this.vod.getProduct().getContents().size() > 1 ) {
				int i = 1;
				for (Object content : this.vod.getProduct().getContents()) {
					((Content) content).setDisplayOrder(String.valueOf(i));
					this.episodeMap.put(i, content);

					// mContent is a separate object from the list entries, so its order is copied
					// over by id match; this line needs mContent to be non-null.
					if (this.mContent.getContentId().equals(((Content) content).getContentId())) {
						this.mContent.setDisplayOrder(String.valueOf(i));
					}
					i++;
				}
			}

            this.mBtnRewind.setOnClickListener( new PlayerActivity$14( this ) );
            this.mBtnForward.setOnClickListener( new PlayerActivity$15( this ) );
        }

		if ( this.vod != null && this.vod.getProduct() != null) {
			// The episode button is shown only when the parsed content count is above 1.
			int seriesCount = ValueParser.parseIntOrZero(this.vod.getProduct().getContentCount());
			this.mBtnEpisode.setVisibility(seriesCount > 1 ? View.VISIBLE : View.GONE);

			boolean contentBefore = false, contentAfter = false;

			// For example, order 1 in a three-episode map finds no entry 0 but does find entry 2,
			// so rewind becomes INVISIBLE, keeping its space, and forward becomes VISIBLE.
			if (this.episodeMap.size() > 0) {
				for (Object content : this.episodeMap.values()) {
					if ( this.mContent.getDisplayOrderValue() - 1 == ((Content) content).getDisplayOrderValue()) {
						contentBefore = true;
					}
					if ( this.mContent.getDisplayOrderValue() + 1 == ((Content) content).getDisplayOrderValue()) {
						contentAfter = true;
					}
				}
			}

			this.mBtnRewind.setVisibility(contentBefore ? View.VISIBLE : View.INVISIBLE);
			this.mBtnForward.setVisibility(contentAfter ? View.VISIBLE : View.INVISIBLE);
			// Toggle player...
			this.mBtnPlayback.setVisibility(View.GONE);
			this.mBtnPause.setVisibility(View.VISIBLE);

			// Add episode buttons ui
			if ( this.vod.getProduct().getContents() != null && this.vod.getProduct().getContents().size() > 1 ) {
				final List episodes;

				episodes = this.vod.getProduct().getContents();
				final List selectableEpisodes;
				if (App.hideUnreleasedEpisodes) {
					selectableEpisodes = new ArrayList();
					for (int i = 0; i < episodes.size(); i++) {
						// getTime() is in milliseconds and is divided by 1000 to compare with the
						// contract start in seconds; episodes that start later are left out of the
						// tabs.
						if ((Utils.getTunedDate().getTime() / 1000L) >= ((Content) episodes.get(i)).getContractStartTime()) {
							selectableEpisodes.add((Content) episodes.get(i));
						}
					}
				} else {
					selectableEpisodes = episodes;
				}

				this.mEpisodeTitleContainerView.removeAllViews();
				final PlayerActivity activity = self;

				final LayoutInflater inflater = LayoutInflater.from(activity);

				final LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams( Utils.dpToPx( activity, 100 ), ViewGroup.LayoutParams.WRAP_CONTENT );
				buttonLayoutParams.setMargins(Utils.dpToPx( activity, 20 ), 0, Utils.dpToPx( activity, 20 ), Utils.dpToPx( activity, 10 ));

				final int totalEpisodeCount = selectableEpisodes.size();
				// One tab per 20 episodes, rounded up: 45 episodes give 2 + 1 = 3 tabs, covering
				// 1–20, 21–40 and 41–45.
				final int tabCount = totalEpisodeCount  / 20 + ( totalEpisodeCount % 20 > 0 ? 1 : 0 );
				final TextView[] tabs = new TextView[tabCount];
				final View[] tabViews = new View[tabCount];

				int i = 0;
				while (i < tabCount) {
					final View tabView = inflater.inflate(R.layout.episode_tab2, null);
					TextView tabTextView = tabView.findViewById(R.id.tab);
					final int from = ( i * 20 );
					final int displayOrderFrom = from + 1;
					final int to = ( i + 1 ) * 20 ;
					// Only the last tab is clamped; with 45 episodes, i = 2 gives from 40, to 60
					// and displayOrderTo 45.
					final int displayOrderTo = i == tabCount - 1 && to > totalEpisodeCount ? totalEpisodeCount : to ;
					try {
						// The label uses the titles of the first and last episode in the range,
						// and if either lookup fails it falls back to plain numbers such as "41 -
						// 45".
						tabTextView.setText( ( (Content) selectableEpisodes.get(from) ).getMetadataTitle() + " - " +
								( (Content) selectableEpisodes.get(displayOrderTo - 1) ).getMetadataTitle() );
					}
					catch ( Exception e )
					{
						e.printStackTrace();
						tabTextView.setText( displayOrderFrom + " - " + displayOrderTo );
					}
					tabViews[i] = tabView;
					tabs[i] = tabTextView;
					tabView.setOnClickListener( new PlayerActivity$30( this, tabs, tabTextView, selectableEpisodes, displayOrderFrom, i ) );
					this.mEpisodeTitleContainerView.addView( tabView, buttonLayoutParams );
					i++;
				}

				if ( this.mContent != null ) {
					// The index comes from the full-list display order: order 45 gives 44 / 20 =
					// 2, the third tab, and because Java division truncates toward zero, order 0
					// gives tab 0; the bound check skips the click when filtering left fewer tabs.
					final int currentTabIndex = ( this.mContent.getDisplayOrderValue() - 1 ) / 20;
					if ( tabCount > currentTabIndex ) {
						tabViews[currentTabIndex].performClick();
					}
				}
			}
	    }
    }

    @Override
    public final void onClick(final View view) {
        // Any click routed to this listener toggles the controls.
        toggleControls();
    }

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape rebuilds the gesture listeners; portrait drops double-tap and brightness
		// handling and passes the video frame and control view to setTouchViews.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE: {
				setupGestures();
				break;
			}
			case Configuration.ORIENTATION_PORTRAIT: {
				this.doubleTapListener = null;
				brightnessListener = null;
				setTouchViews( this.videoViewFrame, this.mControlView );
				break;
			}
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Cleared at start; reportWatchHistory raises it again when play time is reported.
		VideoDetailActivity.returningFromPlayer = false;

		this.setContentView(R.layout.activity_player);
		ButterKnife.bind(this);

        PreRollAdView preroll = (PreRollAdView) findViewById(R.id.preroll);

        // Saved state takes precedence over the intent; "vod" is not among the restored keys.
        if (savedInstanceState != null) {
            this.element = savedInstanceState.getParcelable("element");
            this.mContent = savedInstanceState.getParcelable("content");
            this.contentUrl = savedInstanceState.getParcelable("content_url");
            this.isTrial = savedInstanceState.getBoolean("trial");
            this.isReplay = savedInstanceState.getBoolean("replay");
            this.noResumeAlert = savedInstanceState.getBoolean("no_resume_alert");
            this.contentId = savedInstanceState.getString("content_id");
            this.productId = savedInstanceState.getString("product_id");
			this.categoryStyle = savedInstanceState.getString( "category_style" );
        }
        else if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");

            // A class loader is set before each getParcelable so the Parcelable class can be
            // rebuilt; only the loader set last before a read applies to that read.
            bundle.setClassLoader(Element.class.getClassLoader());
            this.element = bundle.getParcelable("element");
			bundle.setClassLoader(Vod.class.getClassLoader());
			bundle.setClassLoader(Content.class.getClassLoader());
            this.mContent = bundle.getParcelable("content");
            bundle.setClassLoader(ContentUrl.class.getClassLoader());
            this.contentUrl = bundle.getParcelable("content_url");
            this.isTrial = bundle.getBoolean("trial");
            this.isReplay = bundle.getBoolean("replay");
            this.noResumeAlert = bundle.getBoolean("no_resume_alert");
            this.contentId = bundle.getString("content_id");
            this.productId = bundle.getString("product_id");
			this.categoryStyle = bundle.getString( "category_style" );

			// A non-empty notification id logs a notification click.
			String notificationId = bundle.getString( "notification_id" );
			if ( notificationId != null && !notificationId.equals("") )
				OttService.logNotificationClick( this, bundle.getString( "notification_id" ) );
		}

		this.refreshChtFlag();

		final PlayerActivity _this = self;

		// Without write-settings permission, the permission is requested and brightness is left
		// alone. With it, the system brightness and auto mode are saved for onStop, then the saved
		// player brightness is applied on later launches and the system brightness on the first.
		if (!Settings.System.canWrite(_this))
		{
			BrightnessManager.requestWritePermission( _this );
		}
		else
		{
			Prefs.set( _this, "auto_brightness", BrightnessManager.isAutoBrightness( _this ) );
			Prefs.set( _this, "system_brightness_info", BrightnessManager.getSystemBrightness( _this ) );
			this.systemBrightnessSaved = true;

			if ( Prefs.hasValue( _this, "first_launch_channel_player" ) && "1".equals( Prefs.getString( _this, "first_launch_channel_player" ) ) )
			{
				final int brightness = Prefs.getInt( _this, "player_brightness_info" );
				BrightnessManager.applyBrightness( _this, brightness );
			}
			else
			{
				BrightnessManager.applyBrightness( _this, BrightnessManager.getSystemBrightness( _this ) );

				Prefs.set( _this, "first_launch_channel_player", "1" );
			}
		}

		progressTimer = new Timer();
		// java.util.Timer runs this task on its own background thread every 100 ms, starting at
		// once.
		progressTimer.schedule(new PlayerActivity$3(this), 0, 100);

		// The intro image shows until the "first_launch_player" preference holds "1", which is
		// written the first time it appears; a tap on it is handled by its listener.
		if (Prefs.hasValue(_this, "first_launch_player") && "1".equals(Prefs.getString(_this, "first_launch_player"))) {
			mIntroImage.setVisibility(View.GONE);
		} else {
			mIntroImage.setVisibility(View.VISIBLE);
			mIntroImage.setOnClickListener(new PlayerActivity$4(this));
			Prefs.set(_this, "first_launch_player", "1");
		}

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mToolbar.setNavigationOnClickListener(new PlayerActivity$5(this));

		this.volumeManager = new VolumeManager(_this, 0);
		volumeListener = new PlayerActivity$6(this);
		setupGestures();

		// create the HWPlayer object
		this.player = new TLHWPlayer(this, (RelativeLayout) mControlView, videoView, this.subtitleView);
		// Lets the base class's timeout reach onTimeout.
		timeoutListener = this;
		this.player.preparedListener = new PlayerActivity$7(this);
		this.player.seekBarListener = new PlayerActivity$8(this);
		this.mTimeSeekBar.setOnRangeSeekBarChangeListener( this.rangeSeekListener );

		// vod is still null here, so the title comes from the content and the episode map stays
		// empty until init loads vod.
		this.updateTitle();

		this.setupEpisodes();

		// The productId field wins; otherwise getProgramId derives one from the element or the
		// content.
		final String productId;
		if (this.productId != null) {
			productId = this.productId;
		} else {
			productId = this.getProgramId();
		}

		this.fetchFavorite( productId, new PlayerActivity$10(this, productId) );

		hideControls();

		int height = ( (FrameLayout.LayoutParams) this.videoViewFrame.getLayoutParams() ).height;
	    FrameLayout.LayoutParams frameLayoutParams = ( (FrameLayout.LayoutParams) this.videoViewFrame.getLayoutParams() );

		// The ad frame keeps the width of its content, fills the height and is centered.
		FrameLayout.LayoutParams adFrameLayoutParams = ( (FrameLayout.LayoutParams) this.ADViewFrame.getLayoutParams() );
		adFrameLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		adFrameLayoutParams.gravity = Gravity.CENTER;
		adFrameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

		this.videoView.requestLayout();

		// Runs last, once the player, its listeners and the views exist.
		init();
	}

    @Override
    public final void onDestroy() {
        // Destroys the player, stops the 100 ms timer and releases the ad.
        super.onDestroy();
        VideoDetailActivity.returningFromPlayer = false;
        this.player.onDestroy();
        if ( progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if ( adView !=  null) {
            adView.releaseAd();
        }
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try
		{
			// savedRate is the value returned by startTiming in onResume.
			CustomRate.stopTiming( this, savedRate );

			if (HOME_MADE_PLAYER == this.playbackMode) {
				if (this.player != null && this.player.hasPlayer()) {

					// Saved only when player.hasPlayer() is true. onResume sets shouldResume, so the next
					// playback() tap restarts from this position.
					savedPosition = this.player.getPositionMs();
				}

				// With no ad on screen, the play button and the controls are shown.
				if ( this.ADViewFrame.getVisibility() != View.VISIBLE )
				{
					this.mBtnPlayback.setVisibility(View.VISIBLE);
					this.mBtnPause.setVisibility(View.GONE);
					showControls();
				}
			}

			// reportPlayTime also calls player.onStop, before player.onPause below.
			if ( this.player != null && this.player.hasPlayer() ) {

				this.reportPlayTime();
			}

			// onResume turns this into shouldResume.
			this.wasPaused = true;
			this.player.onPause();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
    }

    @Override
    public final void onProgressUpdated(long progressMs, long totalMs) {
		this.isLoading = false;
		this.currentPosition = progressMs;
		this.totalDuration = totalMs > 0 ? totalMs : 0;

		if (this.totalDuration > 0) {
			// Within the last 10 s the skip button is hidden and the next button offered; for
			// example, a total of 1,800,000 and progress of 1,791,000 leave 9,000 ms, so
			// updateNextButton(true) runs, which hides the button when there is no next episode.
			if (this.totalDuration - progressMs < 10000) {
				if (this.mBtnSkip.getVisibility() == View.VISIBLE) {
					this.updateSkipButton(false, 0);
				}
				this.updateNextButton(true);
			} else if ( introSkipEnabled &&
					progressMs >= Integer.parseInt( null ) * 1000 && progressMs <= ( Integer.parseInt( null ) + 10 ) * 1000 ) {
				this.updateSkipButton(true, Integer.parseInt( null ));
			} else if ( outroSkipEnabled &&
					progressMs >= ( Integer.parseInt( null ) - 5 ) * 1000 &&
					progressMs <= ( Integer.parseInt( null ) + 5 ) * 1000) {
				if ( this.mBtnNext.getVisibility() != View.VISIBLE ) {
					if ( (Integer.parseInt( null ) * 1000) >= this.totalDuration ) {
						if (episodeMap.containsKey(this.mContent.getDisplayOrderValue() + 1)) {
							this.updateNextButton(true);
						} else {
							this.updateSkipButton(true, this.totalDuration / 1000);
						}
					} else {
						this.updateSkipButton(true, Integer.parseInt( null ));
					}
				}
			} else {
				// Outside every window the skip button is hidden.
				this.updateSkipButton(false, 0);
			}
		}

		this.mTotalTimeTextView.setText(this.mTimeSeekBar.valueToString(this.totalDuration));

		// The seek bar range follows the duration, so thumb values are in milliseconds.
		this.mTimeSeekBar.setRangeValues(0, this.totalDuration );

		// While the ad frame is visible, playback is paused so video does not keep running under
		// the ad; otherwise the buttons follow the playing state.
		if ( this.isPlaying() ) {
			if (this.ADViewFrame.getVisibility() == View.VISIBLE) {
				this.pausePlayback();
				this.mBtnPlayback.setVisibility(View.VISIBLE);
				this.mBtnPause.setVisibility(View.GONE);
			} else {
				this.mBtnPlayback.setVisibility(View.GONE);
				this.mBtnPause.setVisibility(View.VISIBLE);
			}
		} else {
			this.mBtnPlayback.setVisibility(View.VISIBLE);
			this.mBtnPause.setVisibility(View.GONE);
		}

		// Moves the thumb and the play-time label to the current position.
		this.updateTimeDisplay(progressMs, 0.0);
	}

	public long savedRate;

	@Override
    public final void onResume() {
        super.onResume();
		// Timing value handed back to stopTiming in onPause.
		this.savedRate = CustomRate.startTiming(this);

        // Restore player state on returning to this screen
        if ( this.wasPaused  ) {
			this.wasPaused = false;
			this.shouldResume = true;
        }
		// Locks to landscape again after returning.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public final void onSessionEnded(Session session, int error) {
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        castSession = (CastSession) session;
    }

	@Override
	public final void onStop() {
		super.onStop();
		try {
			this.player.onStop();

			// Brightness is restored only with write-settings permission. The stored value and the
			// auto/manual mode come from what was saved before the first change.
			if (Settings.System.canWrite(this) && this.systemBrightnessSaved) {
				// The current system brightness is applied first, then the value saved in
				// onCreate; when no auto flag was saved, the mode falls back to manual.
				BrightnessManager.applyBrightness( this, BrightnessManager.getSystemBrightness( this ) );

				BrightnessManager.applyBrightness( this, Prefs.getInt(this, "system_brightness_info") );

				if ( Prefs.getPrefs(this).getBoolean("auto_brightness", false ) ) {
					Settings.System.putInt(this.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

				}
				else {
					Settings.System.putInt(this.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows the play button; the home-made player is stopped rather than paused, and playback()
	 * resumes it.
	 */
	@OnClick
	public void pause() {
		this.mBtnPlayback.setVisibility(View.VISIBLE);
		this.mBtnPause.setVisibility(View.GONE);
		if (GOOGLE_CAST_PLAYER == this.playbackMode)
			this.pausePlayback();
		else {
			if (this.player != null) {
				this.player.stopPlay();
			}
		}
	}

	/**
	 * After a pause, shouldResume turns this into a full restart at savedPosition through
	 * startPlayback, which selects the URL again; otherwise the player simply resumes, and errors
	 * are printed.
	 */
	@OnClick
	public void playback() {
		try {

			this.mBtnPlayback.setVisibility(View.GONE);
			this.mBtnPause.setVisibility(View.VISIBLE);
			if (GOOGLE_CAST_PLAYER == this.playbackMode)
				this.resumePlayback();
			else {
				if (this.player != null) {
					if ( this.shouldResume ) {
						this.shouldResume = false;
						this.startPlayback( this.savedPosition );
					}
					else {
						this.player.resumePlay();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@OnClick
	public void showEpisode()
	{
		// Fades the episode panel in; hideEpisode reverses it.
		Animation alphaVisible = AnimationUtils.loadAnimation(
				this.mEpisodeContainerView.getContext(),
				R.anim.alpha_visible );
		Animation myAnimation = alphaVisible;
		this.mEpisodeContainerView.setAnimation(myAnimation);
		this.mEpisodeContainerView.setVisibility(LinearLayout.VISIBLE);
	}


	@Override
	public final void onTimeout() {
		// Posts the handling to the UI thread, whatever thread reports the timeout.
		runOnUiThread(new PlayerActivity$41(this));
	}

	/**
	 * Plays the content at the previous order, reporting play time first; with no previous entry
	 * nothing happens, whereas forward leaves the screen at the last episode.
	 */
	@OnClick
    public void rewind() {
		if (this.mContent != null && episodeMap.containsKey(this.mContent.getDisplayOrderValue() - 1)) {

			this.playContent((Content) episodeMap.get( this.mContent.getDisplayOrderValue() - 1 ), true );

		}

	}

	@OnClick
    public void forward() {
		this.playNext( true );
	}

    @OnClick
    public void aspectRatio() {
		// Toggles fit-to-screen and sets the matching icon, the exit icon while fitted.
		if ( this.player != null ) {
			this.player.fitToScreen = ! this.player.fitToScreen;
			this.player.adjustLayoutToDisplay( this.player.fitToScreen );
			this.mBtnAspectRatio.setImageResource(
					this.player.fitToScreen ?
							R.mipmap.button_aspect_ratio_exit :
							R.mipmap.button_aspect_ratio );
		}
	}

	/**
	 * Toggles the product's favorite state. Without a session, the login dialog calls back here
	 * when it returns non-null data. Otherwise the favorites are fetched and the first list entry
	 * gives the current state; an analytics event is logged when vod exists, and setFavorite flips
	 * the state. An empty or non-list response does nothing.
	 */
	@OnClick
    public void setMyFavorite() {
		final String id = this.productId != null ? this.productId : this.getProgramId();

		if (TextUtils.isEmpty(id)) {
            return;
        }

		final PlayerActivity _this = self;
		final String token = AccountManager.getSessionId(_this);

		if (TextUtils.isEmpty(token)) {
			showLoginDialog( new OnNextListener() {
				@Override
				public final void onNext(Object data) {
					if ( data != null )
						setMyFavorite();
				}
			} );
			return;
		}

		fetchFavorite( id, new OnNextListener() {
            @Override
            public final void onNext(Object data) {
                if (data instanceof List) {

                    List<MyFavorite> list = (List<MyFavorite>) data;

                    if (list.size() > 0) {
                        MyFavorite myFavorite = list.get(0);
                        boolean isFavorite = myFavorite.containsProductId(id);
                        if ( vod != null ) {
                            String type = "MOD一般事件";

                            String action = isFavorite ? "取消收藏" : "加入收藏";
							final String categoryName = !TextUtils.isEmpty( vod.getProduct().getCategory() ) ? vod.getProduct().getCategory() : "";
							String category = categoryName + "|" + ( !TextUtils.isEmpty( vod.getProduct().getSubcategory() ) ? vod.getProduct().getSubcategory() : "" );
                            AnalyticsHelper.logEvent( _this, type, category, action, vod.getProduct().getProductName() );
                        }
                        setFavorite( id, isFavorite );
                    }
                }
            }
        });
    }

	@OnClick
    public void selectTrack(View anchorView) {
        // Shows the resolution menu only when track options were reported.
        if ( this.player != null && hasTrackOptions ) {
			this.player.showResolutionMenu(anchorView);
		}
    }

	@OnClick
    public void selectLanguage(View anchorView) {
		// Playback stops while the panel is open and closeLanguageSetting resumes it; the panel's
		// subtitle switch shows or hides subtitleView.
		if (HOME_MADE_PLAYER == this.playbackMode && this.player != null ) {
			this.player.stopPlay();
			this.player.showMultiSettingPanel(
					this.mMultiSettingLayout,
					hasAudioOptions,
					hasSubtitleOptions,
					new MultiSettingAdapter.OnItemListener() {
						@Override
						public final void onStateChanged(boolean enabled) {
							if (enabled) {
								subtitleView.setVisibility(View.VISIBLE);
							}
							else {
								subtitleView.setVisibility(View.GONE);
							}
						}
					} );
		}
    }


	@OnClick
	public void closeLanguageSetting() {
		if ( this.mMultiSettingLayout != null )
			this.mMultiSettingLayout.setVisibility(View.GONE);

		if ( this.player != null ) {
			this.player.resumePlay();
		}
	}

    @OnClick
    public void selectSpeed(View anchorView) {
		if ( HOME_MADE_PLAYER == this.playbackMode && this.player != null ) {
			this.player.showSpeedMenu(anchorView);
		}
    }

	/**
	 * Three cases: under cast, playback resumes with the cast mask shown; with a pending play,
	 * playback starts at savedPosition with the controls hidden; otherwise it acts like a play
	 * tap.
	 */
	@OnClick
    public void closeAD() {
		if (GOOGLE_CAST_PLAYER == this.playbackMode) {
			this.mBtnPlayback.setVisibility(View.GONE);
			this.mBtnPause.setVisibility(View.VISIBLE);
			this.resumePlayback();
			this.mCastMaskView.setVisibility(View.VISIBLE);
			this.mCastPositionTextView.setVisibility(View.VISIBLE);
			this.showControls();
		}
		else if (this.isPendingPlay) {
			this.mBtnPause.setVisibility(View.VISIBLE);
			hideControls();
			this.isPendingPlay = false;
			this.shouldResume = false;
			this.startPlayback(this.savedPosition);
		}
		else
		{
			playback();

		}
	}

	/**
	 * Send a "tuneToVod" command so that the set-top box plays the current program.
	 */
	@OnClick
	public void castToMod() {
		// Works only for logged-in users: service type "11" sends programId@contentId@seconds, so
		// a position of 125,400 ms sends 125, while other types send only the program id; a fixed
		// toast follows and errors are printed.
		final PlayerActivity _this = self;
		try {
			if ( AccountManager.isLoggedIn( _this ) ) {
				RemoteController controller = new RemoteController(this);
				controller.loadAccount();
				if ( App.serviceType.equals("11") ) {
					long positionSeconds = this.player.getPositionMs() / 1000L;
					controller.sendCommand("tuneToVod", getProgramId() + "@" + this.mContent.getContentId() + "@" + positionSeconds);
				}
				else {
					controller.sendCommand("tuneToVod", getProgramId());
				}
				Toast.makeText(_this, "\u5df2\u767c\u9001\u96fb\u8996\u64ad\u653e\u6307\u4ee4", Toast.LENGTH_SHORT).show();
			}
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses how playback begins. A trial plays a preview, behind a confirmation dialog when the
	 * rating is "4". Content with a contentUrl starts from the cached "vod" preference, and
	 * nothing starts without that preference. An element of type one or two with a product id, or
	 * a productId field, loads VOD info; otherwise loadPlayUrl takes the replay program id, the
	 * element's content pk, the content's id or the contentId field, in that order.
	 */
	public void init() {
		if (this.isTrial) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			// The metadata is cast to VodMetaData for the rating check; without metadata the trial
			// does nothing.
			if ( this.mContent.getMetadata() != null ) {
				if (this.mContent != null &&
						((VodMetaData) this.mContent.getMetadata()).getRating().equals("4")) {
					AlertDialog b = new AlertDialog.Builder(this)
							.setMessage("\u5206\u7d1a\u70ba 18+ \u9650\u5236\u7d1a\uff0c\u672c\u5167\u5bb9\u6d89\u53ca\u6050\u6016\u3001\u8840\u8165\u3001\u66b4\u529b\u3001\u72af\u7f6a\u3001\u60c5\u8272\u7b49\u60c5\u7bc0\u8b70\u984c\uff0c\u5217\u70ba\u9650\u5236\u7d1a\u5f71\u7247\uff0c\u672a\u6eff\u5341\u516b\u6b72\u4e0d\u5f97\u89c0\u8cde")
							.setCancelable(true)
							.setPositiveButton("\u662f\uff0c\u6211\u5df2\u6eff18\u6b72", new PlayerActivity$28(this))
							.setNegativeButton("\u5426\uff0c\u6211\u672a\u6eff18\u6b72", new PlayerActivity$27(this))
							.show();
				} else {
					this.playPreview();
				}
			}
		} else if ( this.mContent != null && this.contentUrl != null ) {
			if ( Prefs.hasValue( this, "vod" ) ) {
				try {
					// A JSON syntax error is printed and nothing starts.
					this.vod = new Gson().fromJson( Prefs.getString( this, "vod" ), Vod.class );
					updateTitle();
					setupEpisodes();

					startResumeCheck();
				}
				catch ( JsonSyntaxException e )
				{
					e.printStackTrace();
				}

			}
		}
		else if ( ( this.element != null && this.element.isTypeOneOrTwo() && ! TextUtils.isEmpty( this.element.getProductId() ) ) || ! TextUtils.isEmpty( this.productId ) ) {
			if ( this.element != null && ! TextUtils.isEmpty( this.element.getProductId() ) ) {
				this.loadElementUrl( this.element.getProductId(), this.element.getContentPk(), this.element.getCategoryStyle() );
			}
			else if ( ! TextUtils.isEmpty( this.productId ) ) {
				// A missing contentId is passed on as "".
				if ( TextUtils.isEmpty( this.contentId ) )
					this.contentId = "";
				loadElementUrl( this.productId, this.contentId, this.categoryStyle );
			}
		}
		else {

			if ( this.isReplay && this.element != null && this.element.getCurrentProgram() != null ) {
				this.loadPlayUrl( this.element.getCurrentProgram().getId(), this.element.getProductId() );
			}
			else if ( this.element != null && ! TextUtils.isEmpty( this.element.getContentPk() ) ) {
				this.loadPlayUrl( this.element.getContentPk(), this.element.getProductId() );
			}
			else if ( this.mContent != null && ! TextUtils.isEmpty( this.mContent.getContentId() ) ) {
				this.loadPlayUrl( this.mContent.getContentId(), this.mContent.getProductId() );
			} else if ( ! TextUtils.isEmpty( this.contentId ) ) {
				// No product id is known here, so "" is sent.
				this.loadPlayUrl( this.contentId, "" );
			}
		}
	}

	@OnClick
	public void hideEpisode() {
		// Fades the episode panel out.
		Animation alphaGone = AnimationUtils.loadAnimation(
				this.mEpisodeContainerView.getContext(),
				R.anim.alpha_gone );
		Animation myAnimation = alphaGone;
		this.mEpisodeContainerView.setAnimation(myAnimation);
		this.mEpisodeContainerView.setVisibility(LinearLayout.GONE);
	}

	@OnClick
    public void volume() {
		// After a restore the volume-up icon is set only when the restored volume is above 0, so a
		// restored volume of zero keeps the mute icon; the other mode toggles mute through the
		// base class.
		if (HOME_MADE_PLAYER == this.playbackMode) {
			if (this.volumeManager != null) {
				if (this.volumeManager.isMuted()) {
					this.volumeManager.restoreVolume();
					if (this.volumeManager.getVolume() > 0) {
						mBtnVolume.setImageResource(R.mipmap.button_volume_up);
					}
				} else {
					this.volumeManager.mute();
					mBtnVolume.setImageResource(R.mipmap.button_mute);
				}
			}

		} else {
			boolean muted = toggleMute();
			mBtnVolume.setImageResource(muted ? R.mipmap.button_mute : R.mipmap.button_volume_up);
		}
	}

	/**
	 * The thumb value is the target position in milliseconds; each change seeks there and then
	 * schedules the default hide.
	 */
	public final RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Number>() {
		@Override
		public final void onRangeSeekBarValuesChanged( RangeSeekBar bar, Number minValue, Number maxValue ) {
			PlayerActivity.this.seekTo( maxValue.longValue() );
			// 0.3.0 reports a drag only once, when the thumb is released: the drag is done.
			onDone();
		}

		public final void onDone() {
			PlayerActivity.this.scheduleDefaultHide();
		}

		public final void onMove() {
			PlayerActivity.this.showControls();
		}
	};
}
