/*
 * Redirects each link click in the WebView to one fixed address instead of the requested URL.
 */
package cn.torlevia.BuildDream.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaiduWebViewClient extends WebViewClient {
  final GamesWebView view;

  BaiduWebViewClient(GamesWebView view) {
    this.view = view;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Loads into the WebView parameter, which hides the field of the same name.
    view.loadUrl("www.baidu.com");
    // Returning true tells WebView the load was handled here.
    return true;
  }
}
