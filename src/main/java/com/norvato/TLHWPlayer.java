/*
 * Player front end on top of the base library class TLHWPlayerV4libIF. It owns the VideoView and
 * control overlay, starts playback through setupPlayer, and turns the track data filled in by the
 * event handler TLHWPlayer$9 into menus and a panel for resolution, audio, subtitles and speed.
 * startPlay probes decoders and the Widevine level, sets the resolution cap, registers the display
 * listener TLHWPlayer$10 and installs the event handler. Menu listeners call back into
 * switchToIndex, selectAudioTrack, applySubtitleTrack and applyPlaybackSpeed. Lifecycle methods
 * set isReleased and release the player; progressTicker reports position and bandwidth until
 * onPause removes it.
 */
package com.norvato;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.SubtitleView;

import cht.tle32.tlhwplayerv4lib.HardwareCapCheck;
import cht.tle32.tlhwplayerv4lib.PlayerAPI;
import cht.tle32.tlhwplayerv4lib.TLHWPlayerV4libIF;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;
import java.util.Locale;

import tl.android.mod.R;
import tl.android.mod.ui.MultiSettingAdapter;

public class TLHWPlayer extends TLHWPlayerV4libIF {

  public interface OnTrackPrepareListener {
    void onTrackPrepared(boolean hasMultipleVideo, boolean hasMultipleAudio, boolean hasSubtitle);
  }

  /**
   * The event handler calls onCompleted with the duration in ms on event 2, onStop on event 4 and
   * onPrepared on event 5.
   */
  public interface OnPreparedCompleteListener {
    void onPrepared();
    void onCompleted(long duration);
    void onStop();
  }

  public interface OnSeekBarPositionListener {
    void onPositionChanged(long position, double current);
  }
  
  /**
   * One cookie store shared by every instance. initView makes it the default CookieHandler, which
   * HttpURLConnection consults. It accepts cookies only from the original server.
   */
  public static final CookieManager cookieManager = new CookieManager();
  static {
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  }

  /**
   * The no-argument Handler binds to the Looper of the constructing thread; it runs
   * progressTicker.
   */
  public final Handler handler = new Handler();
  public final VideoView videoView;
  public final RelativeLayout controlLayout;
  public Context context;
  public ProgressBar progressBar;
  // Media source
  public String mediaUrl;
  /**
   * Sent to the base library in the height field of the setup parameters. startPlay sets it to 1
   * when fallbackUrl is non-empty and to 0 otherwise.
   */
  public int sourceType = 1;
  public String sourceTitle = "";
  /**
   * When non-empty, startPlay copies it into sourceTitle, which becomes the setup title.
   */
  public String fallbackUrl;
  public String[] audioLanguages;
  public String[] speedLabels = null;
  public String[] subtitleLanguages = null;
  // Speed settings
  public int speedIndex = 255;
  // Audio track properties
  public int audioTrackCount;
  public int[] audioSupportFlags;
  // Subtitle settings
  public int subtitleTrackCount;
  /**
   * -1 means nothing chosen yet; the first prepare then seeds it. The value
   * subtitleLanguages.length stands for the no-subtitle row.
   */
  public int subtitleIndex = -1;
  /**
   * getSubtitleName appends "(預設)" to the name at this index.
   */
  public int defaultSubtitleIndex = -1;
  /**
   * When true, getAudioNames builds language-based names; otherwise it uses numbered channel names
   * from getAudioChannelName.
   */
  public boolean useLocalizedNames;
  // Video track properties
  public int videoTrackCount;
  public int[] videoHeights;
  public int[] videoBitrates;
  /**
   * The last chosen resolution, as a height string such as "1080", or autoLabel; the first prepare
   * restores it.
   */
  public String resolutionTag = autoLabel;
  public boolean fitToScreen = false;
  /**
   * Stays 0 until event 20 stores a positive ratio; both layout methods divide by or scale with
   * it.
   */
  public float aspectRatio;
  public boolean released = false;
  /**
   * Holds the latest speed or resolution popup, so display changes can dismiss it.
   */
  public PopupMenu popupMenu;
  public PopupMenu audioMenu;
  public boolean playbackEnded = false;
  /**
   * Height cap that showResolutionMenu uses to hide tracks; it is either 720 or Integer.MAX_VALUE.
   */
  public int maxResolution = Integer.MAX_VALUE;
  public boolean firstPrepare = true;
  /**
   * Either flag caps heights at 720 unless widevineL1 allows more; updateMaxResolution also
   * requires a single display.
   */
  public boolean hdLimited = false;
  public boolean sdLimited = false;
  public long startPosition;
  /**
   * Set to true when the Widevine security level reads "L1"; the shown code does not reset it.
   */
  public boolean widevineL1 = false;
  /**
   * Set by onStop and onDestroy and cleared by startPlay. volatile makes writes visible across
   * threads; the track event skips reading audio info while it is true.
   */
  public volatile boolean isReleased = false;
  public OnPreparedCompleteListener preparedListener;
  public OnTrackPrepareListener trackPrepareListener;
  public OnSeekBarPositionListener seekBarListener;
  // Display management
  public DisplayManager displayManager = null;
  public DisplayManager.DisplayListener displayListener = null;
  public static final String autoLabel = "自動";
  /**
   * getAudioChannelName indexes these 0–9, so track indexes of 10 or more get the unknown label.
   */
  public static final String[] chineseNumerals = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
  
  /**
   * True for null or empty text, for anything containing "und" in any case, or for text containing
   * "不明" or "立體聲". For example, "UND" matches.
   */
  public static boolean isUnknownLanguage(String language) {
    return TextUtils.isEmpty(language) || language.toLowerCase().contains("und") || language.contains("不明") || language.contains("立體聲");
  }
  
  // No cap with a single display on Widevine L1; otherwise 720p when output is limited
  public static void updateMaxResolution(TLHWPlayer player) {
    // The count stays 0 without a context, which the rule below treats like a single display.
    int displayCount = 0;
    if (player.context != null) {
      // The DisplayManager is cached on the player, the same field startPlay sets.
      player.displayManager = (DisplayManager) player.context.getSystemService(Context.DISPLAY_SERVICE);
      Display[] displays = player.displayManager.getDisplays();
      for (Display display : displays) {
        displayCount++;
      }
    }
    if (displayCount <= 1 && player.widevineL1) {
      player.maxResolution = Integer.MAX_VALUE;
    } else if (player.sdLimited || player.hdLimited) {
      player.maxResolution = 720;
    } else {
      player.maxResolution = Integer.MAX_VALUE;
    }
  }
  
  public TLHWPlayer(Context context, RelativeLayout control, VideoView screen) {
    super(context);
    videoView = screen;
    controlLayout = control;
    // initView casts the context to Activity, so both constructors need an Activity context.
    initView(context);
  }
  
  /**
   * Storing the subtitle view makes startPlay take the branch that passes it to setupPlayer.
   */
  public TLHWPlayer(Context context, RelativeLayout control, VideoView screen, SubtitleView sub) {
    super(context);
    videoView = screen;
    controlLayout = control;
    subtitleView = sub;
    initView(context);
  }
  
  /**
   * Adds a centered, hidden ProgressBar to the control layout if one exists, makes cookieManager
   * the process-wide cookie handler, and sets the window to keep the screen on.
   */
  public final void initView(Context mContext) {
    context = mContext;
    if (controlLayout != null) {
      progressBar = new ProgressBar(context);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      controlLayout.addView(progressBar, params);
      progressBar.setVisibility(View.GONE);
    } 
    final CookieHandler currentHandler = CookieHandler.getDefault();
    if (currentHandler != cookieManager) {
        CookieHandler.setDefault(cookieManager);
    }
    ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
  
  public final void loadSpeedLabels() {
    // Labels must parse as floats for applyPlaybackSpeed. A speedIndex that is already set is
    // kept; 255 is replaced by the index of the label "1", and indexOf gives -1 if there is none.
    speedLabels = context.getResources().getStringArray(tl.android.mod.R.array.video_speed);
    if (speedIndex == 255) {
      speedIndex = Arrays.asList(speedLabels).indexOf("1");
    } 
  }
  
  public final boolean hasPlayer() {
    return (player != null);
  }
  
  /**
   * Returns true when a read-permission request was issued, and startPlay then skips setup. Only
   * local file URIs on API 23+ are checked.
   */
  public final boolean checkStoragePermission() {
    Uri uri = Uri.parse(mediaUrl);
    if (Util.SDK_INT >= 23 && Util.isLocalFileUri(uri) && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
      return true;
    } 
    return false;
  }

  /**
   * Always marks the player released. Only on API 23 and below does it also release the player
   * here.
   */
  public final void onDestroy() {
    Log.d("Orvin", "onDestroy()");
    isReleased = true;
    if (Util.SDK_INT <= 23) {
      // Only on devices whose model name contains that string is the audio capabilities receiver
      // unregistered before release.
      if(Build.MODEL.toUpperCase().contains("MOD503")) {
        if(audioCapsReceiver != null) 
          audioCapsReceiver.unregister();
      }
      releasePlayer();
    } 
  }

  public final void onPause() {
    Log.d("Orvin", "onPause()");
    // Removing the ticker first stops position callbacks to seekBarListener, on every API level.
    handler.removeCallbacks(progressTicker);
    if (Util.SDK_INT <= 23) {
      if(Build.MODEL.toUpperCase().contains("MOD503")) {
        if(audioCapsReceiver != null)
          audioCapsReceiver.unregister();
      }
      releasePlayer();
    } 
  }

  /**
   * Pauses and calls release2 on every API level; exceptions are logged, not thrown.
   */
  public final void onStop() {
    try {
      Log.d("Orvin", "onStop()");
      isReleased=true;
      if (player != null) player.pause();
      release2();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final void resumePlay() {
    try {
      Log.d("Orvin", "resumePlay()");
      // Restarts through the base library's startPlayback, not through startPlay.
      startPlayback();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final void setViewVisibility(int makeup) {
    videoView.setVisibility(makeup);
  }

  public final void applySubtitleTrack() {
    // Acts only for an index inside the subtitle list, so -1 and the no-subtitle value (the list
    // length) select nothing. subtitleLanguages must be non-null.
    if (subtitleIndex >= 0 && subtitleLanguages.length > 0 && subtitleIndex < subtitleLanguages.length) {
      selectTextTrack(subtitleIndex);
    } 
  }

  /**
   * speedIndex indexes speedLabels; a label "1.5" sets 1.5× playback. Nothing happens before the
   * labels are loaded, and without a player the parameters are not applied.
   */
  public final void applyPlaybackSpeed() {
    if (speedLabels == null) return;
    float speed = Float.parseFloat(speedLabels[speedIndex]);
    PlaybackParameters params = new PlaybackParameters(speed);
    if(player!=null) player.setPlaybackParameters(params);
  }

  /**
   * Runs every 250 ms and re-posts itself until onPause removes it. Position is whole seconds
   * times 1000, and the bitrate estimate is sent in Mbit/s. seekBarListener must be set.
   */
  public final Runnable progressTicker = new Runnable() {
    @Override
    public void run() {
      // Example: 12 s and an estimate of 4,000,000 bit/s give 12000 and 4.0.
      seekBarListener.onPositionChanged(getPositionSeconds() * 1000L, bandwidthMeter.getBitrateEstimate() / 1000000f);
      handler.postDelayed(progressTicker, 250L);
    }
  };

  /**
   * Adds one checkable item per base trackCount track, with id = index + 2 and order = count -
   * index. For example, 3 tracks give ids 2, 3, 4 with orders 3, 2, 1. A brightness of 255 checks
   * track 0. With no tracks an empty menu is shown.
   */
  public final void showAudioMenu(View view) {
    audioMenu = new PopupMenu(context, view);
    int count = trackCount;
    if (count != 0) {
      audioMenu.setOnMenuItemClickListener(new TLHWPlayer$7(this));
      int index = brightness;
      if (index == 255) index = 0;
      Menu menu = audioMenu.getMenu();
      for (int j = 0; j < count; j++) {
        int itemId = j + 2;
        int order = count - j;
        menu.add(1, itemId, order, this.getAudioChannelName(j));
      }
      menu.setGroupCheckable(1, true, true);
      MenuItem selectedItem = menu.findItem(index + 2);
      selectedItem.setChecked(true);
    } 
    audioMenu.show();
  }

  /**
   * Shows the panel. The left list holds audio names with the brightness value preselected (255
   * becomes 0). The right list holds subtitle names plus a final "無字幕" row. Any exception is
   * caught, which can leave the panel partly set up.
   */
  public final void showMultiSettingPanel(RelativeLayout player, boolean showAudio, boolean showSubtitle, MultiSettingAdapter.OnItemListener onStateListener) {
    try {
      player.setVisibility(View.VISIBLE);
      if (!showAudio) {
        player.findViewById(R.id.multi_setting_left_layout).setVisibility(View.INVISIBLE);
      } else {
        int index = brightness;
        if (index == 255) index = 0;
        String[] audioNames = getAudioNames();
        MultiSettingAdapter audioAdapter = new MultiSettingAdapter(context, index, audioNames, new TLHWPlayer$2(this));
        ((TextView) player.findViewById(R.id.multi_setting_left_title)).setText(R.string.pronounce_language);
        ((TextView) player.findViewById(R.id.multi_setting_left_title)).setVisibility(View.VISIBLE);
        ((ListView) player.findViewById(R.id.multi_setting_left_listview)).setAdapter(audioAdapter);
        player.findViewById(R.id.multi_setting_left_layout).setVisibility(View.VISIBLE);
      } 
      if (showSubtitle) {
        int index = volume;
        int length = subtitleLanguages.length;
        // If the current subtitleIndex equals the list length, the no-subtitle row is preselected;
        // otherwise volume is used, with 255 mapped to 0. For example, with 2 languages and
        // subtitleIndex 2, row 2 is preselected.
        if (subtitleIndex == length) index = length;
        else if (index == 255) index = 0;
        String[] subtitleNames = new String[subtitleLanguages.length + 1];
        subtitleNames[subtitleLanguages.length] = "無字幕";
        for (int i = 0; i < subtitleLanguages.length; i++) {
          subtitleNames[i] = getSubtitleName(i);
        } 
        // The list length is passed so TLHWPlayer$3 can report "off" when the last row is clicked.
        MultiSettingAdapter subtitleAdapter = new MultiSettingAdapter(context, index, subtitleNames, new TLHWPlayer$3(this, onStateListener, length));
        ((TextView) player.findViewById(R.id.multi_setting_right_title)).setText(R.string.subtitle);
        ((TextView) player.findViewById(R.id.multi_setting_right_title)).setVisibility(View.VISIBLE);
        ((ListView) player.findViewById(R.id.multi_setting_right_listview)).setAdapter(subtitleAdapter);
        player.findViewById(R.id.multi_setting_right_layout).setVisibility(View.VISIBLE);
      } else {
        player.findViewById(R.id.multi_setting_right_layout).setVisibility(View.INVISIBLE);
      } 
    } catch (Exception ignored) {
    }
  }

  /**
   * Items are added from the last label down, but each gets id = label index + 2 and order = label
   * index. The menu therefore lists labels in array order, and TLHWPlayer$8 reads the order back
   * as speedIndex. For example, 4 labels give ids 5, 4, 3, 2. Errors are logged and the menu is
   * still shown.
   */
  public final void showSpeedMenu(View view) {
    popupMenu = new PopupMenu(context, view);
    try {
      if (speedLabels == null) loadSpeedLabels();
      int length = speedLabels.length;
      popupMenu.setOnMenuItemClickListener(new TLHWPlayer$8(this));
      Menu menu = popupMenu.getMenu();
      for (int i = 0; i < length; i++) {
        int itemId = length - 1 - i;
        menu.add(1, itemId + 2, itemId, speedLabels[itemId] + "X");
      }
      menu.setGroupCheckable(1, true, true);
      MenuItem selectedItem = menu.findItem(speedIndex + 2);
      selectedItem.setChecked(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    popupMenu.show();
  }

  /**
   * Finds heightIndex, the last track whose height is within maxResolution, assuming heights
   * ascend. With {480, 720, 1080} and cap 720, the loop passes 0 and 1, stops at 2 and steps back
   * to 1. If all heights fit, it ends at videoTrackCount. If the first height already exceeds the
   * cap, heightIndex becomes -1 and nothing is hidden.
   */
  public final void showResolutionMenu(View view) {
    popupMenu = new PopupMenu(context, view);
    int count = displayMode;
    int heightIndex = 0;
    boolean found = false;
    while (heightIndex < videoTrackCount) {
      if (videoHeights[heightIndex] <= maxResolution) {
        heightIndex++;
        found = true;
        continue;
      }
      if (heightIndex > 0) heightIndex--;
      break;
    }
    if (!found) {
      heightIndex = -1;
    }
    if (count != 0) {
      popupMenu.setOnMenuItemClickListener(new TLHWPlayer$6(this));
      // 255 maps to row 0, the automatic row, and track n maps to row n + 1.
      int index = (player != null) ? getSelectedVideoTrack() : 255;
      if (index == 255) {
        index = 0;
      } else {
        index++;
      }
      Menu menu = popupMenu.getMenu();
      // Row 0 is automatic and rows 1..count are tracks, with ids row + 2 and orders count - row.
      // A track row is hidden when its track index is past heightIndex.
      for (int i = 0; i <= count; i++) {
        menu.add(1, i + 2, count - i, getResolutionName(i));
        if (heightIndex != -1 && i > 0) {
          if (i - 1 <= heightIndex) {
            MenuItem item = menu.findItem(i + 2);
            item.setVisible(true);
          } else {
            MenuItem item = menu.findItem(i + 2);
            item.setVisible(false);
          }
        }
      }
      menu.setGroupCheckable(1, true, true);
      MenuItem selectedItem = menu.findItem(index + 2);
      selectedItem.setChecked(true);
    }
    popupMenu.show();
  }

  /**
   * Returns at once when mediaUrl is null or empty. Setup runs only if no permission request was
   * issued, the base reports AVC high profile support and an AAC decoder is found. When
   * setupPlayer returns 0, speed labels load and initPlayer runs. The current speed is applied at
   * the end either way.
   */
  public final void startPlay(long position) {
    Log.d("Orvin", "startPlay()");
    boolean initialize=false;
    isReleased = false;
    playbackEnded = false;
    if (mediaUrl == null || "".equals(mediaUrl)) return;
    startPosition = position;
    if (!checkStoragePermission() && !checkStoragePermission()) {
    if (HardwareCapCheck.isAvcHighProfileSupported()) {
      MediaCodecInfo info = null;
      try {
        info = MediaCodecUtil.getDecoderInfo("audio/mp4a-latm", false,false);
      } catch (MediaCodecUtil.DecoderQueryException e) {
        e.printStackTrace();
      }
      if(info!=null) {
        HardwareCapCheck.checkHevcSupport();
        MediaCodecInfo cinfo = null;
        try {
          cinfo = MediaCodecUtil.getDecoderInfo("video/mpeg2", false, false);
        } catch (MediaCodecUtil.DecoderQueryException e) {
          e.printStackTrace();
        }
        if (cinfo != null) {
          for (android.media.MediaCodecInfo.CodecProfileLevel profileLevel : cinfo.capabilities.profileLevels) {
            if (profileLevel.profile >= 0x01 && profileLevel.level >= 0x01) {
              break;
            }
          }
        }

        try { MediaCodecUtil.getDecoderInfo("audio/ac3", false, false); } catch (MediaCodecUtil.DecoderQueryException e) { e.printStackTrace(); }
        try { MediaCodecUtil.getDecoderInfo("audio/mpeg-L1", false, false); } catch (MediaCodecUtil.DecoderQueryException e) { e.printStackTrace(); }
        try { MediaCodecUtil.getDecoderInfo("audio/mpeg-L2", false, false); } catch (MediaCodecUtil.DecoderQueryException e) { e.printStackTrace(); }
        try { MediaCodecUtil.getDecoderInfo("audio/mpeg", false, false); } catch (MediaCodecUtil.DecoderQueryException e) { e.printStackTrace(); }

        String DebugHR="SW Version:20260204";
        Log.d("Orvin", DebugHR);
        
        if (fallbackUrl != null && !TextUtils.isEmpty(fallbackUrl)) {
          sourceType = 1;
          sourceTitle = fallbackUrl;
        } else {
          sourceType = 0;
        }
        {
          // Reads the Widevine security level; a result of "L1" in any case sets widevineL1.
          MediaDrm mediaDrm = null;
          try {
              mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
              mediaDrm.getPropertyString("vendor");
              mediaDrm.getPropertyString("version");
              mediaDrm.getPropertyString("description");
              mediaDrm.getPropertyString("algorithms");
              String result = mediaDrm.getPropertyString("securityLevel");
              mediaDrm.release();
              if (result != null && result.equalsIgnoreCase("L1")) {
                  widevineL1 = true;
              }
          } catch (UnsupportedSchemeException e) {
              e.printStackTrace();
          }
        }
        // Same cap rule as updateMaxResolution, without the display count.
        if (widevineL1) {
          maxResolution = Integer.MAX_VALUE;
        } else if (sdLimited || hdLimited) {
          maxResolution = 720;
        } else {
          maxResolution = Integer.MAX_VALUE;
        }
        firstPrepare = true;
        if (context != null) {
          displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
          // The listener is registered on a new Handler of the calling thread, so display
          // callbacks arrive on that thread.
          displayListener = new TLHWPlayer$10(this);
          displayManager.registerDisplayListener(displayListener, new Handler());
        } 
        // Installed before setupPlayer, so events raised from setup onward reach it.
        eventListener = new TLHWPlayer$9(this);
        SubtitleView dd_subtitle = subtitleView;
        int result;
        if(dd_subtitle!=null) {
          PlayerAPI.PlayerParameters params = new PlayerAPI.PlayerParameters();
          params.videoId = mediaUrl;
          params.width = 255;
          params.height = sourceType;
          params.title = sourceTitle;
          params.position = startPosition;
          params.surfaceView = videoView;
          params.subtitleView = dd_subtitle;
          params.subtitle1Uri = null;
          params.subtitle2Uri = null;
          params.subtitle1Language = null;
          params.subtitle2Language = null;
          result = setupPlayer(params);
        } else {
          PlayerAPI.PlayerParameters params = new PlayerAPI.PlayerParameters();
          params.videoId = mediaUrl;
          params.width = 255;
          params.height = sourceType;
          params.title = sourceTitle;
          params.position = startPosition;
          params.surfaceView = videoView;
          result = setupPlayer(params);
        }
        // Only a result of 0 loads speed labels and runs initPlayer.
        if (result == 0) {
          loadSpeedLabels();
          initialize=true;
        }
      }
    }
    if(initialize) initPlayer();
    }
    applyPlaybackSpeed();
  }

  /**
   * Does nothing without a player. Otherwise it pauses, feeds event 3 to the handler (which only
   * sets playbackEnded), and sets lastState to 4.
   */
  public final void stopPlay() {
    try {
      Log.d("Orvin", "stopPlay()");
      if (player != null) {
        player.pause();
        if (eventListener != null) {
          eventListener.onEvent(3, 0, 0, "");
        } 
        lastState = 4;
      } 
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }

  public final boolean isNearEnd() {
    // True within the last 3 s: duration 100 with position 97 gives true. A duration of 0 gives
    // false.
    return (getDurationSeconds() > 0L && getPositionSeconds() + 3L >= getDurationSeconds());
  }

  /**
   * Fits aspectRatio into the window metrics. If the video is wider than the window, height =
   * width / ratio; otherwise width = height × ratio. For example, a 1920×1080 window with ratio
   * 4/3 gives 1440×1080, and non-fullscreen rounds the height down to even and subtracts 4, giving
   * 1076. Landscape fullscreen uses the real screen width, and portrait fullscreen fills the
   * parent height. The layout params must be FrameLayout params.
   */
  public final void adjustPlayerLayout(boolean fullScreen) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int dw = displayMetrics.widthPixels;
    int dh = displayMetrics.heightPixels;
    int orientation = context.getResources().getConfiguration().orientation;
    int width = dw;
    int height = dh;
    VideoView playerView = videoView;
    float displayAspectRatio = aspectRatio;
    if (displayAspectRatio == 0.0F) return;
    float playerAspectRatio = (float)width / height;
    float ar = displayAspectRatio / playerAspectRatio;
    if (ar - 1.0F > 0.0F) {
      height = (int)(width / displayAspectRatio);
    } else {
      width = (int)(height * displayAspectRatio);
    } 
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)playerView.getLayoutParams();
    if (!fullScreen) {
      params.width = width;
      params.gravity = Gravity.CENTER;
      params.height = height / 2 * 2 - 4;
    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      Point screenSize = new Point();
      display.getRealSize(screenSize);
      int screenWidth = screenSize.x;
      int screenHeight = (int)(screenWidth / aspectRatio);
      params.height = screenHeight;
      params.width = screenWidth;
      params.gravity = Gravity.CENTER;
    } else {
      params.height = FrameLayout.LayoutParams.MATCH_PARENT;
      params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.CENTER;
    }
    playerView.requestLayout();
  }

  /**
   * The same fit, but against the real screen size, with the non-fullscreen height rounded down to
   * even and no 4 px trim. For example, a 2400×1080 screen has ratio 2.22, and 16/9 is narrower,
   * so width = 1080 × 1.778 = 1920. Fullscreen uses the full screen width and width / ratio.
   */
  public final void adjustLayoutToDisplay(boolean fullScreen) {
    Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point screenSize = new Point();
    display.getRealSize(screenSize);
    int screenWidth = screenSize.x;
    int screenHeight = screenSize.y;
    int width = screenWidth;
    int height = screenHeight;
    float screenAspectRatio = (float)width / height;
    float ar = aspectRatio / screenAspectRatio;
    if (ar - 1.0F > 0.0F) {
      height = (int)(width / aspectRatio);
    } else {
      width = (int)(height * aspectRatio);
    } 
    VideoView player = videoView;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)player.getLayoutParams();
    if (!fullScreen) {
      params.width = width;
      params.gravity = Gravity.CENTER;
      params.height = height / 2 * 2;
    } else {
      params.height = (int)(screenWidth / aspectRatio);
      params.width = screenWidth;
      params.gravity = Gravity.CENTER;
    }
    player.requestLayout();
  }

  /**
   * Index 0 uses the main channel string. Index 1 uses the sub-channel string only when there are
   * 3 or fewer tracks; otherwise it uses the numbered pattern with its numeral, as all higher
   * indexes do. For example, index 1 of 5 tracks is formatted with "一". Indexes beyond
   * audioTrackCount or 9 give "未知".
   */
  public final String getAudioChannelName(int trackIndex) {
    String channelName;
    if (trackIndex >= audioTrackCount || trackIndex >= chineseNumerals.length) return "未知";
    if (trackIndex == 0) {
      channelName = context.getString(R.string.main_audio_channel);
    } else {
      channelName = trackIndex != 1 ? String.format(context.getString(R.string.audio_channel), chineseNumerals[trackIndex]) : (audioTrackCount > 3 ? String.format(context.getString(R.string.audio_channel), chineseNumerals[trackIndex]) : context.getString(R.string.sub_audio_channel));
    }
    return channelName;
  }

  public final String getSubtitleName(int index) {
    // "chi" and "cht" become 中文, and other codes go through Locale. Indexes at or past
    // subtitleTrackCount give "未知字幕".
    if (index >= subtitleTrackCount) return "未知字幕";
    String language = subtitleLanguages[index];
    String displayName;
    switch (language.toLowerCase(Locale.ROOT)) {
      case "chi":
      case "cht":
        displayName = "中文";
        break;
      case "":
      case "und":
      case "undetermined":
        // The first track shows as default. Later undetermined tracks are numbered among entries
        // that are empty or contain "und", minus one if track 0 also counts. For {"und","und","eng","und"}, index
        // 3 gives "字幕2".
        if (index == 0) {
          displayName = "預設";
        } else {
          int count = 0;
          for (int i = 0; i <= index; i++) {
            if (TextUtils.isEmpty(subtitleLanguages[i]) || subtitleLanguages[i].toLowerCase().contains("und")) count++;
          } if (TextUtils.isEmpty(subtitleLanguages[0]) || subtitleLanguages[0].toLowerCase().contains("und")) {
            displayName = "字幕" + --count;
          } else {
            displayName = "字幕" + count;
          }
        } 
        break;
      default:
        // The Locale is built from the entry in its original case and named in the device's
        // default locale.
        Locale locale = new Locale(subtitleLanguages[index]);
        displayName = locale.getDisplayLanguage();
        break;
    } 
    // The default track gets the "(預設)" suffix unless its name is already "預設".
    if (index == defaultSubtitleIndex && !displayName.equals("預設")) displayName = displayName + "(預設)";
    return displayName;
  }

  /**
   * Row 0 is 自動, and row n names track n - 1 by its height; for example, 1080 gives "1080P". Rows
   * past videoTrackCount give "未知".
   */
  public final String getResolutionName(int trackIndex) {
    if (trackIndex == 0) return "自動";
    int posIndex = trackIndex - 1;
    if (posIndex >= videoTrackCount) return "未知";
    float bitrateMb = videoBitrates[posIndex] / 1000000f;
    String.format("%.2f", bitrateMb);
    String resolution = Integer.toString(videoHeights[posIndex]) + "P";
    return resolution.length() != 0 ? resolution : "無資料";
  }

  /**
   * Returns one name per audioLanguages entry. In localized mode, chi/cht become 中文, unknown
   * languages are numbered as in getSubtitleName with track 0 shown as 預設, and other codes stay as
   * they are. Track 0 gets "(預設)", and any flag other than 4 adds "(Not Supported)". For example,
   * {"und","eng","und"} gives 預設, eng, 發音1.
   */
  public final String[] getAudioNames() {
    String[] audioNames = new String[audioLanguages.length];
    for (int i = 0; i < audioLanguages.length; i++) {
      String audioName;
      if (useLocalizedNames) {
        if (i >= audioTrackCount) {
          audioName = "未知發音";
        } else {
          audioName = audioLanguages[i];
          if (audioName.equalsIgnoreCase("cht") || audioName.equalsIgnoreCase("chi")) {
            audioName = "中文";
          } else if (isUnknownLanguage(audioName)) {
            if (i == 0) {
              audioName = "預設";
            } else {
              int count = 0;
              for (int i2 = 0; i2 <= i; i2++) {
                if (isUnknownLanguage(audioLanguages[i2])) count++;
              } if (isUnknownLanguage(audioLanguages[0])) {
                audioName = "發音" + --count;
              } else {
                audioName = "發音" + count;
              }
            } 
          } 
          if (i == 0 && !audioName.equals("預設")) audioName = audioName + "(預設)";
          if (audioSupportFlags[i] != 4) audioName = audioName + "(Not Supported)";
        } 
      } else {
        audioName = getAudioChannelName(i);
      } 
      audioNames[i] = audioName;
    } 
    return audioNames;
  }

  /**
   * Both conversions scale whole seconds, so sub-second precision is lost; for example, 12 s gives
   * 12000 ms.
   */
  public final long getPositionMs() {
    return getPositionSeconds() * 1000L;
  }

  public final long getDurationMs() {
    return getDurationSeconds() * 1000L;
  }
}
