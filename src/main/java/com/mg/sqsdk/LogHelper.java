/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.mg.sqsdk;

import android.util.Log;

public class LogHelper {
	public static void logD(final String msg) {
		Log.d("sqsdk", msg);
	}
}
