/*
 * Runnable holding an error code and message; when run, it passes them to onFailed of
 * handlerDetectListener.detector.onDetectListener, a chain read at run time, not at construction.
 */
package org.taltalix.afpdetect;

/**
 * 偵測發生失敗時觸發 onDetectListener.onFailed
 */
class FailNotifier implements Runnable {

  final HandlerDetectListener handlerDetectListener;
  final int errorCode;
  final String errorMessage;

  public FailNotifier(final HandlerDetectListener listener,
                      final int errCode,
                      final String errMsg) {
    this.handlerDetectListener = listener;
    this.errorCode = errCode;
    this.errorMessage = errMsg;
  }

  @Override
  public void run() {
    this.handlerDetectListener.detector.onDetectListener.onFailed(this.errorCode, this.errorMessage);
  }
}
