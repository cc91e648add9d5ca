/*
 * Injection method, implemented by ActivityC, that fills WebViewActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface WebViewActivity_GeneratedInjector {

  void injectWebViewActivity(WebViewActivity webViewActivity);
}
