/*
 * Forwards game lifecycle, registration and payment events to the Kuaishou TurboAgent SDK as a
 * BasePartners implementation. onCreate must run first: it reads the app id, name and channel from
 * configuration and starts TurboAgent with debug on. After that, onResume and onPause report page
 * visibility. login and payComplete report only when isCallBack() allows, and each report is
 * followed by an upload call whose first argument is 0 at startup, 1 for a registration and 2 for
 * a payment.
 */
package com.calsario.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.util.XmlUtil;
import com.mg.sdkplugin.bean.UserInfo;
import com.mg.sdkplugin.statistics.BasePartners;

public class KuaiShouStatisticsImpl extends BasePartners {


	@Override
	public void onCreate(final Activity activity) {
		String appId = XmlUtil.getStringValue(activity,"MG_KS_APP_ID");
		String appName = XmlUtil.getStringValue(activity,"MG_KS_APP_NAME");
		String appChannel = XmlUtil.getStringValue(activity,"MG_KS_APP_CHANNEL");
		log("appId="+appId);
		log("appName="+appName);
		log("appChannel="+appChannel);

		TurboAgent.init(TurboConfig.TurboConfigBuilder.create(activity)
				.setAppId(appId)
				.setAppName(appName)
				.setAppChannel(appChannel)
				.setEnableDebug(true)
				.build());

		upload(0,0);
	}


	@Override
	public void onPause(Activity activity) {
		TurboAgent.onPagePause(activity);
	}

	@Override
	public void debug() {
		// 记录注册事件
		login(null,true);

		try {
			// Blocks the calling thread for one second between the test registration and the test
			// payment of 6.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// 记录支付事件
		payComplete(null,6);
	}

	@Override
	public void onResume(Activity activity) {
		TurboAgent.onPageResume(activity);
	}
	@Override
	public void login(final UserInfo userInfo, final boolean isRegister) {
		// Plain logins are ignored; only a registration is reported.
		if (isRegister) {
			if (isCallBack()) {
				// 记录注册事件
				TurboAgent.onRegister();

				upload(1,0);

			}
		}
	}

	@Override
	public void payComplete(final PayParams payInfo, int money) {
		if (isCallBack()) {
			TurboAgent.onPay(money);

			upload(2, money);
		}
	}

	@Override
	protected int getChannelId() {
		return 8;
	}

	private void log(final String msg) {
		Log.d("kuaishou", msg);
	}

}
