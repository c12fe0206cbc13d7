/*
 * Robolectric tests that drive MainActivity end to end. start() resets the server's static state
 * and builds the activity. open() hands a URL to the WebView client just as page navigation would,
 * and then reads what the WebView loaded in response. The checks read the logs that the plugin,
 * the partner and the server write under their tags.
 */
package com.mg.sqsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.calsario.kuaishou.KuaiShouStatisticsImpl;
import com.mg.server.MGServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Plugin directory in the app's files dir; tests fill it before start() so that init sees it.
	 */
	private final File mPluginDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mg_plugin");
	private ActivityController<MainActivity> mController;
	private WebView mWebView;

	private void start() {
		// Each test starts with no uid, so the first login registers, and with payments unpaid.
		MGServer.sUid = null;
		MGServer.sPaid = false;
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		// setContentView(webView) makes the WebView the first child of the content frame.
		mWebView = (WebView) ((ViewGroup) mController.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String logs(final String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}

	private String open(final String url) {
		// The boolean result is ignored here. A handled SDK URL shows its effect through a later
		// load or reload.
		shadowOf(mWebView).getWebViewClient().shouldOverrideUrlLoading(mWebView, url);
		return shadowOf(mWebView).getLastLoadedUrl();
	}

	@Test
	public void startLoadsGameWithPluginAndPartner() {
		start();
		assertEquals("https://game.example.com/", shadowOf(mWebView).getLastLoadedUrl());
		// The bundled plugin's final log line ends in "=1", and the update's ends in "=2".
		assertTrue(logs("mgPlugin").endsWith("=1\n"));
		// Starting up uploads an event of type 0 with money 0 on channel 8.
		assertTrue(logs("MGServer").endsWith("channel=8 type=0 money=0\n"));
		// Pausing after setup should add onPagePause after the partner's init and onPageResume.
		mController.pause();
		assertEquals("init appId=10001 appName=mggame appChannel=mg debug=true \nonPageResume\nonPagePause\n", logs("TurboAgent"));
	}

	@Test
	public void pendingPluginUpdateReplacesInstalledPlugin() throws Exception {
		mPluginDir.mkdir();
		// A pending mg_plugin_update.apk placed before start should replace the installed plugin.
		Files.copy(getClass().getResourceAsStream("/mg_plugin_update.apk"), new File(mPluginDir, "mg_plugin_update.apk").toPath());
		start();
		assertTrue(logs("mgPlugin").endsWith("=2\n"));
	}

	@Test
	public void unreadableInstalledPluginIsReplacedFromAssets() throws Exception {
		mPluginDir.mkdir();
		// Three bytes are not a readable package, so init falls back to the asset copy.
		Files.write(new File(mPluginDir, "mg_plugin.apk").toPath(), new byte[] {1, 2, 3});
		start();
		assertTrue(logs("mgPlugin").endsWith("=1\n"));
	}

	@Test
	public void loginRespondsAndRegistersOnlyFirstTime() {
		start();
		// Matches the JavaScript reply: state '1', the uid and a 36-character code, with the
		// parentheses escaped for the regex.
		String respond = "javascript:loginRespond\\('1','%s','[-0-9a-f]{36}'\\)";
		assertTrue(open("mjsdkapi://login").matches(String.format(respond, MGServer.sUid)));
		// The second login gets the same uid because sUid is already set, and only the first one
		// logs onRegister.
		assertTrue(open("mjsdkapi://login").matches(String.format(respond, MGServer.sUid)));
		assertTrue(logs("TurboAgent").endsWith("onPageResume\nonRegister\n"));
	}

	@Test
	public void logoutReloadsPage() {
		start();
		open("mjsdkapi://logout");
		// Logout reloads the page exactly once.
		assertEquals(1, shadowOf(mWebView).getReloadInvocations());
	}

	@Test
	public void roleReachesServerDecodedWithGameInfo() {
		start();
		// A URL that is not an SDK call returns false so the WebView loads it, and its query g=42
		// becomes the game info.
		assertFalse(shadowOf(mWebView).getWebViewClient().shouldOverrideUrlLoading(mWebView, "https://a.b/?g=42&bs=1"));
		open("mjsdkapi://role?server_id=1&server_name=S%201&role_id=9&role_name=Red%20Fox&role_level=3&update_time=5");
		// This call lacks role_name and update_time. The regex requires the last server line to be
		// the first, decoded call, so this incomplete one never reaches the server.
		open("mjsdkapi://role?server_id=1&server_name=S&role_id=9&role_level=3");
		assertTrue(logs("MGServer").matches("(?s).*\nrole \\{.*g=42.*\\} 1/S 1 9/Red Fox 3 5\n"));
	}

	@Test
	public void payReportsToPartnerOnlyWhenPaid() {
		start();
		String pay = "mjsdkapi://pay?role_name=Fox&total_fee=30";
		// With sPaid false the server refuses, so the partner gets no onPay until the second
		// attempt.
		open(pay);
		MGServer.sPaid = true;
		open(pay);
		assertTrue(logs("TurboAgent").endsWith("onPageResume\nonPay 30\n"));
	}

	@Test
	public void partnerReportsOnlyOnItsChannel() {
		start();
		// On the matching channel, debug() reports a registration and a payment of 6.
		new KuaiShouStatisticsImpl().debug();
		assertTrue(logs("TurboAgent").endsWith("onPageResume\nonRegister\nonPay 6\n"));
		// Switching the meta-data channel to 3 makes isCallBack false.
		shadowOf(mController.get().getPackageManager()).getInternalMutablePackageInfo("com.mg.sqsdk")
				.applicationInfo.metaData.putInt("MG_CHANNEL_ID", 3);
		// Clears the logs so that only output from the next debug() call is checked.
		ShadowLog.clear();
		new KuaiShouStatisticsImpl().debug();
		// Neither the partner nor the server may log anything off-channel.
		assertEquals("", logs("TurboAgent") + logs("MGServer"));
	}
}
