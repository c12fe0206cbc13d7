/*
 * Single-method callback that the SDK runs when it finishes a logout.
 */
package com.mg.gamesdk;

public interface LogoutCallback {
	void onLogout();
}
