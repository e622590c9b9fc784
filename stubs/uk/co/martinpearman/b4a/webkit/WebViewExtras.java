// Replacement for the WebViewExtras library: hands on to the WebView that it is initialized with.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(Object webView) {
		setObject((WebView) webView);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setSupportZoom(enabled);
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public boolean CanGoback() {
		return getObject().canGoBack();
	}

	public void Back() {
		getObject().goBack();
	}

	public void SetWebChromeClient(Object client) {
		getObject().setWebChromeClient((WebChromeClient) client);
	}
}
