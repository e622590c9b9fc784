// Replacement for the B4A runtime: WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	/**
	 * Unlike B4A's WebView, this stub ignores eventName, so it never raises PageFinished or other
	 * WebView events.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new WebView(ba.context));
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public String getUrl() {
		return getObject().getUrl();
	}

	public void StopLoading() {
		getObject().stopLoading();
	}
}
