/*
 * Runnable that, when run, calls onStopped on handlerDetectListener.detector.onDetectListener,
 * resolving that chain only at run time.
 */
package org.taltalix.afpdetect;

/**
 * 停止偵測時觸發 onDetectListener.onStopped
 */
class StopNotifier implements Runnable {

  final HandlerDetectListener handlerDetectListener;

  public StopNotifier(final HandlerDetectListener listener) {
    this.handlerDetectListener = listener;
  }

  @Override
  public void run() {
    this.handlerDetectListener.detector.onDetectListener.onStopped();
  }
}
