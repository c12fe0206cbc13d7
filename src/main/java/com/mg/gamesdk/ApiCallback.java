/*
 * Callback pair that reports either a result message or a failure code with its message.
 */
package com.mg.gamesdk;

public interface ApiCallback {
	void onSuccess(String resultMsg);

	void onFailure(int resultCode, String resultMsg);
}
