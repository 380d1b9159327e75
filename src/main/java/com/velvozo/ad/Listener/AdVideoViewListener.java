package com.velvozo.ad.Listener;

/**
 * Listener of an AdVideoView; nothing calls it.
 */
public interface AdVideoViewListener {
}
