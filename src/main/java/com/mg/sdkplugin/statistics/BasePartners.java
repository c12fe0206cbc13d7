/*
 * Base class for a statistics partner. The SDK drives its lifecycle, login and pay hooks, and each
 * subclass supplies its channel id. Subclasses check isCallBack before reporting, so only the
 * build whose MG_CHANNEL_ID meta-data matches their channel reports, and upload forwards events to
 * the server with the SDK's current game info.
 */
package com.mg.sdkplugin.statistics;

import android.app.Activity;

import com.mg.gamesdk.MGGameSDK;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.util.XmlUtil;
import com.mg.sdkplugin.bean.UserInfo;
import com.mg.server.MGServer;

public abstract class BasePartners {

	public abstract void onCreate(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void debug();

	public abstract void login(UserInfo userInfo, boolean isRegister);

	public abstract void payComplete(PayParams payInfo, int money);

	protected abstract int getChannelId();

	// 本渠道才回传
	protected boolean isCallBack() {
		// This relies on MGGameSDK.init having stored the activity. For example, channel 8 against
		// a meta-data int of 8 compares "8" with "8" and gives true, while a value of 3 or a
		// missing key gives false.
		String channelId = XmlUtil.getStringValue(MGGameSDK.getInstance().getActivity(), "MG_CHANNEL_ID");
		return String.valueOf(getChannelId()).equals(channelId);
	}

	protected void upload(final int type, final int money) {
		MGServer.upload(MGGameSDK.getInstance().getGameInfo(), getChannelId(), type, money);
	}
}
