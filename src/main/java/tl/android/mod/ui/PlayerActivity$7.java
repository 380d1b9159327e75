/*
 * Listens to the hardware player's lifecycle. onPrepared resets the activity's playback flags.
 * onCompleted sets the time seek bar's range and the total-time label from the reported duration.
 * onStop hides the Next and Skip buttons, may report watch history, and moves on to the next item
 * once the player reports that it is near the end.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import com.norvato.TLHWPlayer;


import org.florescu.android.rangeseekbar.RangeSeekBar;

import tl.android.mod.model.Vod;

class PlayerActivity$7 implements TLHWPlayer.OnPreparedCompleteListener {
  public final PlayerActivity activity;

  public PlayerActivity$7(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared() {
    activity.wasInterrupted = false;
    activity.isPendingPlay = true;
    // Clearing isSourceReady lets a later onStop call playNext again for the new item.
    activity.isSourceReady = false;
    activity.isFullscreen = false;
  }

  @Override
  public void onCompleted(long duration) {
    long durationInMs = duration;
    // The seek bar's label format prints elapsed time: 5400000 ms shows as 01:30:00.
    String totalTimeStr = activity.mTimeSeekBar.valueToString(duration);
    activity.mTotalTimeTextView.setText(totalTimeStr);

    // 将long转int传给控件(使用成员变量 rangeSeekListener)
    int totalTimeInt = (int) durationInMs;
    RangeSeekBar.OnRangeSeekBarChangeListener listener = activity.rangeSeekListener;
    activity.mTimeSeekBar.setRangeValues(Integer.valueOf(0), Integer.valueOf(totalTimeInt));
    activity.mTimeSeekBar.setOnRangeSeekBarChangeListener(listener);

    // 格式化总时长并显示(第二次格式化,使用 INT)
    duration = totalTimeInt;
    String totalTimeIntStr = activity.mTimeSeekBar.valueToString(duration);
    // This second label, built from the int value, replaces the one set above.
    activity.mTotalTimeTextView.setText(totalTimeIntStr);

    activity.wasInterrupted = true;
    activity.restartAutoHide();
  }

  @Override
  public void onStop() {
    View btnNext = activity.mBtnNext;
    if (btnNext != null) {
      btnNext.setVisibility(View.GONE);
    }
    View btnSkip = activity.mBtnSkip;
    if (btnSkip != null) {
      btnSkip.setVisibility(View.GONE);
    }

    boolean wasLoading = activity.isLoading;
    if (activity.player.hasPlayer()) {
      long currentPos = activity.player.getPositionMs();
      long duration = activity.seekDuration;
      // Within 15 s of the end a history entry with position 00:00:01 is reported: position 590000
      // with seekDuration 600000 gives 605000 > 600000.
      if (currentPos + 15000L > duration) {
        String contentId = activity.getContentId();
        String providerId = activity.getProgramId();
        if (!TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(providerId)) {
          Vod vod = activity.vod;
          if (vod != null) {
            String country = vod.getProduct().getCountry();
            String vodUrl = activity.getProgramId();
            activity.reportWatchHistory(country, vodUrl, contentId, "00:00:01");
          }
        }
      }
    }

    if (!activity.player.isNearEnd()) {
      return;
    }
    boolean wasLoadingAgain = activity.isLoading;
    if (wasLoadingAgain || activity.isSourceReady) {
      return;
    }
    // Setting isSourceReady before stopping makes later onStop calls return early, so playNext
    // runs once until onPrepared clears the flag.
    activity.isSourceReady = true;
    activity.player.stopPlay();
    activity.playNext(false);
  }
}
