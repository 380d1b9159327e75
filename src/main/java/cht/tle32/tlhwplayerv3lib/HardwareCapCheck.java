/*
 * Answers, through static methods, whether the device has a media decoder for a set of audio and
 * video formats, using ExoPlayer's MediaCodecUtil to look up a non-secure, non-tunneling decoder
 * for a MIME type. The audio checks only test whether such a decoder exists, while the video
 * checks also scan its reported profile and level pairs against fixed minimums. isAvcDecodable
 * reaches its answer through canDecodeAvc and probeAvcDecoder, which delegates to
 * isAvcProfileSupported. A failed decoder query is printed and counts as no decoder, so it gives
 * false rather than throwing a DecoderQueryException.
 */
package cht.tle32.tlhwplayerv3lib;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public class HardwareCapCheck {
    /**
     * Returns exactly the result of probeAvcDecoder; the early return and the final true give the
     * same value either way.
     */
    private static boolean canDecodeAvc() {
        boolean can = probeAvcDecoder();
        if (!can) return false;
        return true;
    }

    /**
     * Each check issues its own decoder query, and the AVC answer is returned unchanged.
     */
    private static boolean probeAvcDecoder() {
        boolean ProfileMatch = isAvcProfileSupported();
        // The HEVC probe runs as well, but only the AVC result counts
        isHevcProfileSupported();
        return ProfileMatch;
    }

    /**
     * True when a decoder for AAC ("audio/mp4a-latm") is found with secure and tunneling both
     * false; a DecoderQueryException prints its stack trace and leaves the info null, which gives
     * false.
     */
    public static boolean isAacDecoderAvailable(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "audio/mp4a-latm";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) return true;
        else return false;
    }

    /**
     * Same lookup as the AAC check, for AC-3 audio; no decoder or a failed query gives false.
     */
    public static boolean isAc3DecoderAvailable(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "audio/ac3";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) return true;
        else return false;
    }

    /**
     * Same lookup for "audio/mpeg".
     */
    public static boolean isMp3DecoderAvailable(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "audio/mpeg";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) return true;
        else return false;
    }

    /**
     * Same lookup for "audio/mpeg-L1".
     */
    public static boolean isMpegL1DecoderAvailable(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "audio/mpeg-L1";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) return true;
        else return false;
    }

    /**
     * Same lookup for "audio/mpeg-L2".
     */
    public static boolean isMpegL2DecoderAvailable(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "audio/mpeg-L2";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) return true;
        else return false;
    }

    /**
     * True only when isAvcProfileSupported finds a qualifying profile and level.
     */
    public static boolean isAvcDecodable() {
        boolean can = canDecodeAvc();
        if (!can) return false;
        else return true;
    }

    /**
     * Returns true at the first profile/level entry whose profile value is at least AVCProfileMain
     * and whose level value is at least 512; both tests compare the constants as plain numbers. An
     * empty profile list or no match falls through to false.
     */
    public static boolean isAvcProfileSupported(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "video/avc";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) {
            for (android.media.MediaCodecInfo.CodecProfileLevel profileLevel : avcDecoderInfo.capabilities.profileLevels) {
                if (profileLevel.profile >= android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileMain && profileLevel.level >= 512) return true;
            }
        } else {
            // No decoder available for this MIME type
            return false;
        }
        return false;
    }

    /**
     * Same scan for HEVC, with HEVCProfileMain as the profile minimum and 256 as the level
     * minimum: an entry with profile HEVCProfileMain and level 256 passes, while the same profile
     * at level 128 does not.
     */
    public static boolean isHevcProfileSupported(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "video/hevc";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) {
            for (android.media.MediaCodecInfo.CodecProfileLevel profileLevel : avcDecoderInfo.capabilities.profileLevels) {
                if (profileLevel.profile >= android.media.MediaCodecInfo.CodecProfileLevel.HEVCProfileMain && profileLevel.level >= 256) return true;
            }
        } else {
            // No decoder available for this MIME type
            return false;
        }
        return false;
    }

    /**
     * Same scan for MPEG-2 video, requiring at least MPEG2ProfileMain and at least MPEG2LevelML.
     */
    public static boolean isMpeg2ProfileSupported(){
        MediaCodecInfo avcDecoderInfo = null;
        String mineType = "video/mpeg2";
        try {
            avcDecoderInfo = MediaCodecUtil.getDecoderInfo(mineType, false, false);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            e.printStackTrace();
        }
        if (avcDecoderInfo != null) {
            for (android.media.MediaCodecInfo.CodecProfileLevel profileLevel : avcDecoderInfo.capabilities.profileLevels) {
                if (profileLevel.profile >= android.media.MediaCodecInfo.CodecProfileLevel.MPEG2ProfileMain && profileLevel.level >= android.media.MediaCodecInfo.CodecProfileLevel.MPEG2LevelML) return true;
            }
        } else {
            // No decoder available for this MIME type
            return false;
        }
        return false;
    }
}
