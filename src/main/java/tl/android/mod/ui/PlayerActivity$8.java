/*
 * Updates the Skip and Next buttons and the time readout as the player reports its position. When
 * the player's duration is positive, it is first copied into seekDuration, so the end checks use
 * the current length. Within the last 10 seconds the Next button is shown, and updateTimeDisplay
 * runs on every callback in that mode.
 */
package tl.android.mod.ui;

import android.view.View;

import com.norvato.TLHWPlayer;

/**
 * Drives the Skip and Next buttons and the time display, only while playbackMode is HOME_MADE_PLAYER.
 */
class PlayerActivity$8 implements TLHWPlayer.OnSeekBarPositionListener {
  public final PlayerActivity activity;

  public PlayerActivity$8(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionChanged(long pos, double param) {
    if (activity.playbackMode == PlayerActivity.HOME_MADE_PLAYER) {
      // 如果播放器有有效长度,更新 seekDuration
      if (activity.player.getDurationMs() > 0L) {
        long duration = activity.player.getDurationMs();
        activity.seekDuration = duration;
      }

      long seekDuration = activity.seekDuration;
      long diff = seekDuration - pos;
      // Example: seekDuration 60000 and pos 52000 give a diff of 8000, which is inside the window.
      // A pos past the end makes diff negative and falls through to the other branches.
      if (seekDuration > 0L && diff >= 0L && diff < 10000L) {
        // 接近结束: 显示 Next 按钮
        boolean wasInterrupted = activity.wasInterrupted;
        // When wasInterrupted is true, as set by onCompleted, a visible Skip button is hidden
        // before Next is updated, and updateNextButton receives the same flag.
        if (wasInterrupted) {
          // 如果 Skip 按钮可见,隐藏它
          if (activity.mBtnSkip.getVisibility() == View.VISIBLE) {
            activity.updateSkipButton(false, 0L);
          }
        }
        activity.updateNextButton(wasInterrupted);
      } else if (activity.introSkipEnabled
          && pos >= (long) (Integer.parseInt(null) * 1000)
          && pos <= (long) ((10 + Integer.parseInt(null)) * 1000)) {
        // 片头区间内: 显示 Skip 按钮
        activity.updateSkipButton(true, Integer.parseInt(null));
      } else if (activity.outroSkipEnabled
          && pos >= (long) ((Integer.parseInt(null) - 5) * 1000)
          && pos <= (long) ((Integer.parseInt(null) + 5) * 1000)) {
        // 片尾区间内: 有下一集则显示 Next 按钮,否则显示 Skip 按钮
        if (activity.mBtnNext.getVisibility() != View.VISIBLE) {
          if (Integer.parseInt(null) * 1000 >= activity.seekDuration) {
            int currentEpisode = activity.mContent.getDisplayOrderValue();
            int nextEpisode = currentEpisode + 1;
            boolean hasNext = activity.episodeMap.containsKey(nextEpisode);
            if (hasNext) {
              activity.updateNextButton(true);
            } else {
              activity.updateSkipButton(true, activity.seekDuration / 1000L);
            }
          } else {
            activity.updateSkipButton(true, Integer.parseInt(null));
          }
        }
      } else {
        // 隐藏 Skip 按钮
        activity.updateSkipButton(false, 0L);
      }

      // 调用 updateTimeDisplay 更新时间显示
      activity.updateTimeDisplay(pos, param);
    }
  }
}
