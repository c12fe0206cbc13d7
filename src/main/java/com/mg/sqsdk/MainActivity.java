/*
 * Launcher activity that hosts the game page in a full-screen WebView with JavaScript enabled. Its
 * client handles the page's SDK URLs, and the activity forwards resume and pause to the SDK
 * singleton.
 */
package com.mg.sqsdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.mg.gamesdk.MGGameSDK;
import com.mg.gamesdk.util.XmlUtil;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init runs first so that the partner exists before onResume, and before any page URL the
		// client handles, reaches the SDK.
		MGGameSDK.getInstance().init(this);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient(this));
		setContentView(webView);
		// The URL comes from MG_GAME_URL meta-data and is null when that key is missing.
		webView.loadUrl(XmlUtil.getStringValue(this, "MG_GAME_URL"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MGGameSDK.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MGGameSDK.getInstance().onPause(this);
	}
}
