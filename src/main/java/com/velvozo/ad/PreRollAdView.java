/*
 * Plays a pre-roll or mid-roll video ad through the IMA SDK inside this RelativeLayout, using a
 * VideoView as the custom ad player. Callers set a tag URL with setAdTagUrl, then call setAdPlay
 * or setMidRollAdPlay. That builds the player views and the ads loader, fetches the advertising ID
 * on a background task, appends it to the tag and requests ads. The SDK then drives playback
 * through the VideoAdPlayer methods, which report back through the registered callbacks and a 250
 * ms progress timer. onAdEvent starts the manager, shows a mute button on non-TV devices and tears
 * everything down after the last ad, while pause and resume forward lifecycle changes to the ads
 * manager.
 */
package com.velvozo.ad;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvozo.ad.Listener.PreRollViewLinstener;
import com.velvozo.ad.Listener.VolumeCOListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PreRollAdView extends RelativeLayout implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private static final String TAG = "CFPreRoll";


    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    private ImaSdkFactory mSdkFactory;
    private PreRollViewLinstener mPreRollListener;

    private String adTagUrl;
    private VideoAdPlayer mVideoAdPlayer;
    private Timer mTimer;
    private ImageButton imageBtn;
    private AdMediaInfo mAdMediaInfo;
    private ViewGroup showAdInfo;
    private VideoView adPlayerView;
    private PlaybackState mPlaybackState;
    private int savedAdPosition;
    /**
     * Filled by the SDK through addCallback; every playback transition and every timer tick is
     * fanned out to each callback in this list.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks =
            new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);

    /**
     * Starts true and is flipped by pause, resume, the TV click toggle and the content events;
     * unlike isAdDisplayed, it does not gate progress reporting or position restore.
     */
    private boolean mIsAdDisplayed = true;
    private boolean enableVideoPause = false;
    /**
     * When true at STARTED on a non-TV device, the mute button is built; CONTENT_RESUME_REQUESTED
     * clears it, and setIsVolume can set it.
     */
    boolean isUseMute;
    /**
     * Written by getUserNowVolume, Mute and unMute, and read by setMute and at ALL_ADS_COMPLETED
     * to decide which way to set the music stream.
     */
    boolean isOpenVolume;
    /**
     * Becomes true only once playAd runs and false at ALL_ADS_COMPLETED; getAdProgress and
     * restorePosition both depend on it.
     */
    private boolean isAdDisplayed;
    private String strAndid;
    boolean isMidRoll;
    boolean isTVMode;
    /**
     * Either a 0 to 100 percentage from getUserNowVolume or the value passed to the volume
     * observer listener; zero selects the mute icon.
     */
    int currentVolume;
    /**
     * Set by the CLICKED event so the next pauseAd on TV toggles playback; pauseAd, pause and
     * resume clear it.
     */
    boolean isClick = false;
    AudioManager mAlramMAnager;
    Bitmap sMuteBitmap;
    Bitmap sUnMuteBitmap;
    private String adUrlResponse;
    boolean tagStart=false;
    String xml_tag="";
    private AsyncTask xmlTask;
    private String P;
    private List impList;
    boolean inTargetImpression=false;
    private VolumeContentObserver mVolumeContentObserver;



    public enum PlaybackState {
        STOPPED, PAUSED, PLAYING
    }

    /**
     * Runs from both constructors. The volume observer watches every URI under the system
     * settings, including descendants, and is registered again on each call. It is unregistered
     * when the view leaves its window.
     */
    public void init(Context context) {
        isUseMute = true;
        // On TV the mute button is never built, the stream volume is neither read nor restored,
        // and pauseAd acts only after a click with pausing enabled.
        isTVMode = checkDevice(context);
        imageBtn = new ImageButton(context);
        mAlramMAnager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        impList = new ArrayList();

        isAdDisplayed = false;
        mPlaybackState = PlaybackState.STOPPED;
        savedAdPosition = 0;
        isMidRoll = false;
        mVolumeContentObserver = new VolumeContentObserver(context, new Handler());
        context.getApplicationContext()
                .getContentResolver()
                .registerContentObserver(android.provider.Settings.System.CONTENT_URI,
                        true,
                        mVolumeContentObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the application context's resolver, the same one init registered with, so the same
        // observer instance is removed.
        getContext().getApplicationContext().getContentResolver()
                .unregisterContentObserver(mVolumeContentObserver);
    }

    public PreRollAdView(Context context) {
        super(context);
        init(context);

    }

    public PreRollAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnPreRollViewLoaded(PreRollViewLinstener mPreRollListener) {
        this.mPreRollListener = mPreRollListener;
    }

    public void setupAdsLoader(Context context) {
        // Both children fill this layout; showAdInfo receives the SDK's ad UI and adPlayerView
        // plays the media.
        LayoutParams adUiLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        LayoutParams adVideoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        adVideoLayoutParams.addRule(CENTER_IN_PARENT);


        adPlayerView = new VideoView(context);
        showAdInfo = new RelativeLayout(context);
        setBackgroundColor(Color.BLACK);
        // Define VideoAdPlayer connector.
        addView(showAdInfo, adUiLayoutParams);//广告播放器UI layout
        addView(adPlayerView, adVideoLayoutParams);


        // The order matters: bringing showAdInfo forward last places the SDK overlay above the
        // video surface.
        bringToFront();
        adPlayerView.bringToFront();
        showAdInfo.bringToFront();

        mVideoAdPlayer = new VideoAdPlayer() {
            @Override
            public void playAd(AdMediaInfo adMediaInfo) {
                // The timer starts before playback so progress ticks begin right away; callbacks
                // receive mAdMediaInfo stored by loadAd rather than the argument.
                startTracking();
                if (!isAdDisplayed) {
                    isAdDisplayed = true;
                }
                adPlayerView.start();
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onPlay(mAdMediaInfo);
                }
                mPlaybackState = PlaybackState.PLAYING;
            }

            @Override
            public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
                // The stored media info identifies the ad in every later callback; setVideoPath
                // only prepares the video, and playback waits for playAd.
                mAdMediaInfo = adMediaInfo;
                adPlayerView.setVideoPath(adMediaInfo.getUrl());
            }

            @Override
            public void stopAd(AdMediaInfo adMediaInfo) {
                stopTracking();
                adPlayerView.stopPlayback();
                mPlaybackState = PlaybackState.STOPPED;
            }

            @Override
            public void pauseAd(AdMediaInfo adMediaInfo) {
                // Three cases: on TV with pausing enabled and a pending click, the call toggles
                // between pause and resume; on non-TV it always pauses; on TV otherwise it does
                // nothing. For example, on TV with pausing enabled, a click while mIsAdDisplayed
                // is true pauses and sends onPause, and the next click resumes and sends onResume.
                if (enableVideoPause && isClick && isTVMode) {
                    // On TV a click toggles between pause and resume
                    if (mIsAdDisplayed) {
                        mIsAdDisplayed = false;
                        stopTracking();
                        adPlayerView.pause();
                        mPlaybackState = PlaybackState.PAUSED;
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onPause(mAdMediaInfo);
                        }
                    } else {
                        mIsAdDisplayed = true;
                        startTracking();
                        adPlayerView.start();
                        mPlaybackState = PlaybackState.PLAYING;
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onResume(mAdMediaInfo);
                        }
                    }
                    // Consumes the click so a single click toggles only once.
                    isClick = false;
                } else if (!isTVMode) {
                    stopTracking();
                    adPlayerView.pause();
                    mPlaybackState = PlaybackState.PAUSED;
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPause(mAdMediaInfo);
                    }
                }

            }

            @Override
            public void release() {

            }

            @Override
            public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                try {
                    // Reports not-ready until playAd has run and the player knows a positive
                    // duration, which is what an unprepared player returns.
                    if (!isAdDisplayed || adPlayerView.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                    // In the STOPPED state the duration is reported as 0 while the current
                    // position is still passed through.
                    return new VideoProgressUpdate(adPlayerView.getCurrentPosition(),
                            (mPlaybackState == PlaybackState.STOPPED) ? 0 : adPlayerView
                                    .getDuration());
                } catch (IllegalStateException e) {
                    Log.d(TAG, "IllegalStateException");
                    e.printStackTrace();
                    // The player throws IllegalStateException when queried in the wrong state; the
                    // fallback keeps the position and reports a duration of 0.
                    return new VideoProgressUpdate(adPlayerView.getCurrentPosition(), 0);
                }

            }

            @Override
            public int getVolume() {
                // The SDK receives the music stream volume as a truncated percentage.
                return getUserNowVolume();
            }
        };
        adPlayerView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Progress polling ends with the ad, before reset() returns the player to idle.
                stopTracking();
                // reset returns the player to idle, and setDisplay reattaches the VideoView's
                // surface holder to it.
                mp.reset();
                mp.setDisplay(adPlayerView.getHolder());
                mPlaybackState = PlaybackState.STOPPED;
                // onEnded lets the SDK move on to the next ad in the pod or finish the break.
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onEnded(mAdMediaInfo);
                }
            }
        });
        adPlayerView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onError(mAdMediaInfo);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onEnded is not sent after onError.
                return true;
            }
        });


        // Create an AdDisplayContainer. Use the layout
        // created previously to hold the ad UI.

        AdDisplayContainer adContainer =
                ImaSdkFactory.createAdDisplayContainer(showAdInfo,
                        mVideoAdPlayer);

        // Default parameters are used here.
        mSdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = mSdkFactory.createImaSdkSettings();

        mAdsLoader = mSdkFactory.createAdsLoader(context, settings, adContainer);

        // Add listeners.
        mAdsLoader.addAdErrorListener(this);
        // When the manager arrives, this view subscribes to its events and errors; init leads to
        // the LOADED event, where the manager is started.
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                mAdsManager = adsManagerLoadedEvent.getAdsManager();
                mAdsManager.addAdErrorListener(PreRollAdView.this);
                mAdsManager.addAdEventListener(PreRollAdView.this);
                mAdsManager.init();

            }
        });
    }

    /**
     * The order is required: the loader and factory must exist before getAndid's onPostExecute
     * calls requestAds. setAdTagUrl must run first because getAndid appends to adTagUrl.
     */
    public void setAdPlay(Context context) {
        setupAdsLoader(context);
        getAndid();
    }


    /**
     * Same flow as setAdPlay, but it also marks the break as mid-roll so CONTENT_PAUSE_REQUESTED
     * notifies the listener, and it refreshes the mute flag and the TV check.
     */
    public void setMidRollAdPlay(Context context) {

        isMidRoll = true;
        isUseMute = true;
        isTVMode = checkDevice(context);
        setupAdsLoader(context);
        getAndid();

    }

    public void setAdTagUrl(String url) {
        // The argument becomes the z query value, and getAndid later appends an adid parameter.
        adTagUrl = "https://vast.adserver.example/adserver/vast.xml?z=" + url;
    }


    /**
     * The lookup runs off the main thread. If Play services fails or throws, adInfo stays null,
     * the NullPointerException from getId is caught, and "0" is returned. onPostExecute runs on
     * the main thread, stores the ID, extends the tag and requests ads.
     */
    public void getAndid() {


        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, String>
                AdTask = new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String andid = null;
                try {
                    andid = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (andid == null) {
                    return "0";
                }
                return andid;
            }

            @Override
            public void onPostExecute(String andId) {
                strAndid = andId;
                // For example, a tag ending "?z=abc" with a returned ID of "0" becomes
                // "?z=abc&adid=0".
                String strAndpard = strAndid == null ? "&adid=0" : "&adid=" + strAndid;
                adTagUrl += strAndpard;
                requestAds(adTagUrl);
            }
        };
        AdTask.execute();

    }

    private void requestAds(String adTagUrl) {
        AdsRequest adsRequest = mSdkFactory.createAdsRequest();
        adsRequest.setAdTagUrl(adTagUrl);
        mAdsLoader.requestAds(adsRequest);
    }

    public void fullScreen(AppCompatActivity activity) {

        // Landscape hides the status, navigation and action bars and portrait shows them; any
        // other orientation value leaves the UI unchanged.
        int ot = getResources().getConfiguration().orientation;
        switch (ot) {
            case Configuration.ORIENTATION_LANDSCAPE:
                hideStatusBar(activity);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                showStatusBar(activity);
                break;
        }
    }

    private void showStatusBar(AppCompatActivity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.getSupportActionBar().show();
    }

    private void hideStatusBar(AppCompatActivity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏和导航栏
        );
        activity.getSupportActionBar().hide();
    }


    public void closePrerollVideo() {
        // The loader is released only when a manager exists; all child views are then removed,
        // including the player and the ad UI layout.
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
            mAdsLoader.release();
        }
        if (mVideoAdPlayer != null) {
            mVideoAdPlayer.release();
        }
        removeAllViews();


    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // Every event except AD_PROGRESS is logged by type; progress events log an empty string so
        // the 250 ms ticks do not flood the log.
        Log.i("ImaMessage", adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS ?
                "Event: " + adEvent.getType() : "");
        switch (adEvent.getType()) {

            case LOADED:
                setVisibility(VISIBLE);
                // The volume is read before the ad starts, so the mute button built at STARTED
                // shows the right icon and ALL_ADS_COMPLETED restores the stream as it was.
                if (!isTVMode) {
                    // getUserNowVolume also sets isOpenVolume to true whenever the stream has a
                    // positive maximum.
                    currentVolume = getUserNowVolume();
                }
                // A feedback request is sent on every LOADED event, before the manager starts.
                feebackChungHwa();
                mAdsManager.start();
                break;

            case STARTED:
                if (!isTVMode) {


                    if (isUseMute) {

                        muteButton();
                    } else {
                        imageBtn.setVisibility(View.VISIBLE);
                        imageBtn.bringToFront();
                    }
                }
                break;

            case CONTENT_RESUME_REQUESTED:
                // The ad break is over: the button is hidden and isUseMute is cleared so a later
                // STARTED does not rebuild it, then the listener starts the content.
                mIsAdDisplayed = false;
                isUseMute = false;
                imageBtn.setVisibility(GONE);

                if (mPreRollListener != null) {

                    mPreRollListener.onStartPlayVideo();
                }


                break;
            case CONTENT_PAUSE_REQUESTED:
                // Only a mid-roll notifies the listener to pause content; a pre-roll just marks
                // the ad as displayed.
                if (isMidRoll) {
                    if (mPreRollListener != null) {
                        mPreRollListener.onMidRollPlayStartContentPause();
                    }
                }
                mIsAdDisplayed = true;
                break;

            case ALL_ADS_COMPLETED:

                // The manager and loader are freed first. The stream is then set to match
                // isOpenVolume, whether that came from the LOADED read or from the last button
                // tap. For example, a user who tapped mute leaves isOpenVolume false, so Mute
                // keeps the stream muted after the ads.
                isAdDisplayed = false;
                if (mAdsManager != null) {
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                mAdsLoader.release();


                if (!isTVMode) {
                    if (isOpenVolume) {
                        unMute();
                    } else {

                        Mute();
                    }

                }
                removeAllViews();
                setVisibility(GONE);

                break;
            case CLICKED:
                // Recorded so the next pauseAd on TV can toggle playback.
                isClick = true;
                break;
            default:
                break;
        }
    }

    private boolean checkDevice(Context context) {
        UiModeManager uiModeManager;
        uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // True only when the UI mode type is television.
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Both the code and the message are logged; the view is cleared and hidden only when a
        // listener is set.
        Log.e(LOGTAG, "Ad_Error_Code: \" " + adErrorEvent.getError().getErrorCode() + " \"");
        Log.e(LOGTAG, "Ad_Error_Message: \" " + adErrorEvent.getError().getMessage() + " \"");
        if (mPreRollListener != null) {
            mPreRollListener.onFailedToPreRollAd();
            removeAllViews();
            setVisibility(GONE);


        }
    }

    private static String LOGTAG = "ImaMessage";


    /**
     * Turns the music stream level into a truncated percentage. For example, level 7 of 15 gives
     * 46.66, returned as 46. A maximum of 0 clears isOpenVolume and returns 0, and a missing audio
     * service returns 0 without touching the flag.
     */
    private int getUserNowVolume() {

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context
                .AUDIO_SERVICE);
        if (audioManager != null) {
            double cv_b = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            double mv_b = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            double vc_double = 0;
            if (mv_b > 0) {
                vc_double = cv_b / mv_b * 100;
                isOpenVolume = true;
            } else {
                isOpenVolume = false;
                return 0;
            }

            return (int) vc_double;
        } else {
            return 0;

        }
    }


    public void setIsVolume(boolean flag) {
        // Decides whether STARTED builds the mute button on non-TV devices.
        isUseMute = flag;
    }

    public void enableVideoPauseForTv(boolean enablePause) {
        // Lets pauseAd on TV toggle playback after a click.
        enableVideoPause = enablePause;
    }

    private void startTracking() {
        // Returns early while a timer is running, so at most one timer polls progress at a time.
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        // The task runs on the Timer's own background thread, so getAdProgress and the callbacks
        // are called off the main thread.
        TimerTask updateTimerTask = new TimerTask() {
            @Override
            public void run() {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onAdProgress(mAdMediaInfo, mVideoAdPlayer.getAdProgress());
                }
            }
        };
        // Trigger update every quarter second.
        mTimer.schedule(updateTimerTask, 250, 250);
    }

    private void stopTracking() {
        if (mTimer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is nulled and startTracking
            // creates a fresh one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void pause() {
        // Clearing isClick keeps a lifecycle pause from being taken as a TV click toggle in
        // pauseAd; the position is saved even when no ad is marked displayed.
        isClick = false;
        savePosition();
        if (mIsAdDisplayed) {
            mIsAdDisplayed = false;
            if (mAdsManager != null) {
                mAdsManager.pause();
            }
        }
    }

    public void resume() {
        // The saved position is restored first, and the manager resumes only if pause had marked
        // the ad as not displayed.
        isClick = false;
        restorePosition();
        if (!mIsAdDisplayed) {
            mIsAdDisplayed = true;
            if (mAdsManager != null) {
                mAdsManager.resume();
            }
        }
    }

    private void savePosition() {
        if (adPlayerView != null) {
            savedAdPosition = adPlayerView.getCurrentPosition();
        }
    }

    private void restorePosition() {
        // Seeking is skipped until playAd has run, because no video is loaded before then.
        if (isAdDisplayed) {
            adPlayerView.seekTo(savedAdPosition);
        }
    }

    private void Mute() {
        // A flag of 0 changes the music stream without showing the system volume panel.
        mAlramMAnager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_MUTE, 0);
        isOpenVolume = false;
    }

    private void unMute() {
        mAlramMAnager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE, 0);
        isOpenVolume = true;
    }

    private void muteButton() {


        // The button is 100×100 pixels and its icons are scaled to 80×80.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.gravity = Gravity.LEFT;

        imageBtn.setLayoutParams(params);
        sMuteBitmap = Bitmap.createScaledBitmap(AdImage.mute(), 80, 80, true);
        sUnMuteBitmap = Bitmap.createScaledBitmap(AdImage.Unmute(), 80, 80, true);

        imageBtn.setBackgroundColor(Color.TRANSPARENT);
        // When the observer reports a volume, the icon is swapped: a nonzero value shows the
        // unmute icon and zero shows the mute icon.
        VolumeContentObserver.setVastListener(new VolumeCOListener() {
            @Override
            public void getVolume(int vol) {
                currentVolume = vol;
                if (currentVolume != 0) {
                    imageBtn.setImageBitmap(sUnMuteBitmap);
                } else {
                    imageBtn.setImageBitmap(sMuteBitmap);
                }
            }
        });
        // The initial icon comes from currentVolume, which the LOADED event read.
        if (currentVolume != 0) {
            imageBtn.setImageBitmap(sUnMuteBitmap);
        } else {
            imageBtn.setImageBitmap(sMuteBitmap);
        }

        imageBtn.bringToFront();
        imageBtn.setVisibility(VISIBLE);
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the button is detached from any earlier parent before it is re-added.
        if (imageBtn.getParent() != null) {
            ((ViewGroup) imageBtn.getParent()).removeView(imageBtn);
        }
        addView(imageBtn, params);
        imageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMute();
            }
        });
    }


    private void setMute() {

        // Toggles based on isOpenVolume rather than the current icon, and swaps the icon to match
        // the new state.
        if (isOpenVolume) {

            Mute();
            imageBtn.setImageBitmap(sMuteBitmap);
        } else {
            unMute();
            imageBtn.setImageBitmap(sUnMuteBitmap);
        }
    }


    private void feebackChungHwa() {

        // Defaults the ID to "0" if the request fires before getAndid has finished.
        if (strAndid == null) {
            strAndid = "0";
        }

        WebServiceConnect task = new WebServiceConnect(getContext(), null);
        WebServiceDO.WebServiceFuncDO funDO = new WebServiceDO().new WebServiceFuncDO();

        funDO.FuncName = "";
        funDO.ParserType = WebServiceDO.ParserType.ParserFeeBack;

        // The local named ip holds the advertising ID, which becomes the bd query value, while the
        // result of AdManage.setCHTHashid36 fills the host prefix.
        String ip = strAndid;
        String andid= AdManage.setCHTHashid36(strAndid);
        String cht = "TRACKING_ID";
        // All three arguments are strings, so MessageFormat inserts them without number
        // formatting; {0}, {1} and {2} are filled in argument order.
        funDO.WebServiceUrl = MessageFormat.format("https://{0}.t.ssp.telecom.example/dot?bd={1}&t={2}", andid,ip,cht);

        funDO.lstParams = new ArrayList<>();

        task.execute(funDO);
    }
    private void feebackEland(int eventType) {

        String vc = android.os.Build.VERSION.RELEASE;
        String brand = android.os.Build.BRAND;

        DeviceInfo deviceInfo = new DeviceInfo();

        if (strAndid == null) {
            strAndid = "0";
        }

        WebServiceConnect task = new WebServiceConnect(getContext(), null);
        WebServiceDO.WebServiceFuncDO funDO = new WebServiceDO().new WebServiceFuncDO();
        funDO.FuncName = "";

        funDO.ParserType = WebServiceDO.ParserType.ParserFeeBack;
        // An eventType of 1 selects the view receiver and any other value the click receiver. Both
        // URLs take the same seven arguments, and the info value is built by replacing colons with
        // commas.
        if (eventType == 1) {


            funDO.WebServiceUrl = MessageFormat.format("https://dmp.datapartner.example/dmpreceiver/viewreceiver?DMP_SR=adsdk&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                    //info
                    P.replace(":", ","),
                    strAndid, "0,0", brand, vc, deviceInfo.getNetWork(getContext()), deviceInfo.getConnectionPara(getContext()).strTcn);

        } else {

            funDO.WebServiceUrl = MessageFormat.format("https://dmp.datapartner.example/dmpreceiver/clickreceiver?DMP_SR=adsdk&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                    //info
                    P.replace(":", ","),
                    strAndid, "0,0", brand, vc, deviceInfo.getNetWork(getContext()), deviceInfo.getConnectionPara(getContext()).strTcn);

        }



        funDO.lstParams = new ArrayList<>();

        // WebServiceConnect is given the request description with an empty parameter list and the
        // ParserFeeBack parser type.
        task.execute(funDO);

    }
}
