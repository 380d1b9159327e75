/*
 * Checks whether the device's H.264 and H.265 decoders report a high enough profile and level.
 * Each method takes the first non-secure, non-tunneled decoder that media3 lists and scans its
 * profile/level pairs. isAvcHighProfileSupported returns true at the first pair with a profile of
 * Main or above, other than Constrained Baseline, and a level of at least 3.1. A query failure, no
 * decoder or no such pair gives false. checkHevcSupport runs a similar scan but returns nothing in
 * any case.
 */
package cht.tle32.tlhwplayerv4lib;

import android.media.MediaCodecInfo.CodecProfileLevel;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/** Checks of the device's video decoder capabilities. */
@UnstableApi
public abstract class HardwareCapCheck {

  public static boolean isAvcHighProfileSupported() {
    MediaCodecInfo codecInfo = null;

    try {
      codecInfo = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H264, false, false);
    } catch (MediaCodecUtil.DecoderQueryException e) {
      e.printStackTrace();
    }

    if (codecInfo == null) {
      return false;
    }

    CodecProfileLevel[] profileLevels = codecInfo.capabilities.profileLevels;
    for (CodecProfileLevel profileLevel : profileLevels) {
      // The profile constants are bit flags, so the >= Main test also admits Extended, High and
      // the constrained profiles. Constrained Baseline is numerically above Main, and only the
      // second test keeps it out.
      if (profileLevel.profile >= CodecProfileLevel.AVCProfileMain
              && profileLevel.profile != CodecProfileLevel.AVCProfileConstrainedBaseline
              && profileLevel.level >= CodecProfileLevel.AVCLevel31) {
        return true;
      }
    }

    return false;
  }

  public static void checkHevcSupport() {
    MediaCodecInfo codecInfo = null;

    try {
      codecInfo = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H265, false, false);
    } catch (MediaCodecUtil.DecoderQueryException e) {
      e.printStackTrace();
    }

    if (codecInfo == null) {
      return;
    }

    CodecProfileLevel[] profileLevels = codecInfo.capabilities.profileLevels;
    for (CodecProfileLevel profileLevel : profileLevels) {
      if ((profileLevel.profile >= CodecProfileLevel.HEVCProfileMain)
              && (profileLevel.level >= CodecProfileLevel.HEVCMainTierLevel31)) {
        return;
      }
    }
  }
}
