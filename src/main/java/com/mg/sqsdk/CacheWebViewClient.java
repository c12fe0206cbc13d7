/*
 * WebViewClient base that only keeps the activity for subclasses and overrides no callbacks.
 */
package com.mg.sqsdk;

import android.app.Activity;
import android.webkit.WebViewClient;

public class CacheWebViewClient extends WebViewClient {
	protected Activity mActivity;

	public CacheWebViewClient(final Activity activity) {
		mActivity = activity;
	}
}
