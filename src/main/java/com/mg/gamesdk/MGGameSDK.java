/*
 * Eagerly created singleton that links the host activity, the partner statistics object and the
 * server calls. init must run before anything else: it stores the activity, starts the plugin
 * loader, and creates and starts the partner that the lifecycle, login and pay methods use. Game
 * info taken from the page URL is passed unchanged to every server call, and it stays null until
 * setGameInfoByUrl runs. Every call runs synchronously on the caller's thread.
 */
package com.mg.gamesdk;

import android.app.Activity;

import com.calsario.kuaishou.KuaiShouStatisticsImpl;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;
import com.mg.gamesdk.utils.PluginUtil;
import com.mg.sdkplugin.bean.UserInfo;
import com.mg.sdkplugin.statistics.BasePartners;
import com.mg.server.MGServer;

import org.json.JSONObject;

import java.util.Map;

public class MGGameSDK {
	private static final MGGameSDK sInstance = new MGGameSDK();

	private Activity mActivity;
	private BasePartners mPartners;
	private Map<String, String> mGameInfo;

	public static MGGameSDK getInstance() {
		return sInstance;
	}

	public void init(final Activity activity) {
		mActivity = activity;
		new PluginUtil().init(activity);
		mPartners = new KuaiShouStatisticsImpl();
		mPartners.onCreate(activity);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public Map<String, String> getGameInfo() {
		return mGameInfo;
	}

	public void onResume(final Activity activity) {
		mPartners.onResume(activity);
	}

	public void onPause(final Activity activity) {
		mPartners.onPause(activity);
	}

	public void setGameInfoByUrl(final Map<String, String> gameInfo) {
		mGameInfo = gameInfo;
	}

	public void login(final Activity activity, final ApiCallback callback) {
		JSONObject result = MGServer.login(mGameInfo);
		// The server's data.register flag tells the partner whether this login created the
		// account, so a repeat login with the same uid reports no registration.
		mPartners.login(new UserInfo(), result.optJSONObject("data").optBoolean("register"));
		callback.onSuccess(result.toString());
	}

	public void logout(final LogoutCallback callback) {
		// Only runs the callback, with no server or partner call.
		callback.onLogout();
	}

	public void submitExtraData(final UserExtraData data) {
		MGServer.submitRole(mGameInfo, data);
	}

	public void pay(final Activity activity, final PayParams params) {
		if (MGServer.pay(mGameInfo, params)) {
			// Partners hear only of orders that the server reports as paid. A totalFee of "30" is
			// reported as 30, and a non-numeric fee throws NumberFormatException.
			mPartners.payComplete(params, Integer.parseInt(params.totalFee));
		}
	}
}
