/*
 * Runnable that loads the script into the interface's WebView as a URL, e.g. "foo()" becomes
 * "javascript:foo();".
 */
package org.taltalix.afpdetect;

/**
 * 注入 JavaScript 程式碼
 */
class ScriptRunner implements Runnable {

  final AFPJSInterface interfaces;
  final String script;

  public ScriptRunner(final AFPJSInterface interfaces, final String script) {
    this.interfaces = interfaces;
    this.script = script;
  }

  @Override
  public void run() {
    this.interfaces.mWebView.loadUrl("javascript:" + this.script + ";");
  }

}
