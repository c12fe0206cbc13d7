// Stand-in for the ad partner's SDK (not rebuilt): logs each event it is given.
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

public class TurboAgent {
	private static final String TAG = "TurboAgent";

	public static void init(final TurboConfig config) {
		Log.d(TAG, "init " + config.mSettings);
	}

	public static void onPageResume(final Context context) {
		Log.d(TAG, "onPageResume");
	}

	public static void onPagePause(final Context context) {
		Log.d(TAG, "onPagePause");
	}

	public static void onRegister() {
		Log.d(TAG, "onRegister");
	}

	public static void onPay(final int money) {
		Log.d(TAG, "onPay " + money);
	}
}
