/*
 * Screen that hosts one WebView with a transparent background and zoom support, and hands page
 * navigation to a custom WebViewClient built with this activity.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class GamesWebView extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.gamewebview);

		webView = (WebView) findViewById(R.id.webview);

		webView.setBackgroundColor(0);

		webView.getSettings().setDefaultTextEncodingName("gb2312");

		webView.getSettings().setSupportZoom(false);

		webView.loadUrl("");

		// Zoom is turned off before the load call and back on after it, so the view ends up
		// zoomable with built-in controls.
		webView.getSettings().setSupportZoom(true);

		webView.getSettings().setBuiltInZoomControls(true);

		webView.setWebViewClient(new BaiduWebViewClient(this));

	}

}
