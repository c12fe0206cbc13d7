package com.mg.sqsdk;

import android.app.Activity;
import android.webkit.WebView;

import com.mg.gamesdk.ApiCallback;
import com.mg.gamesdk.LogoutCallback;
import com.mg.gamesdk.MGGameSDK;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebViewClient extends CacheWebViewClient {

	public MyWebViewClient(final Activity activity) {
		super(activity);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		LogHelper.logD("shouldOverrideUrlLoading==>" + url);
		if(url.endsWith("bs=1")){
			String key  = "?g=";
			String str_params = url.substring(url.indexOf(key)+1);
			String[] params = str_params.split("&");

			HashMap<String, String> hashMap = new HashMap<>();
			for (String param : params) {
				String[] key_value = param.split("=");

				String _key = key_value[0];
				// A pair with no '=' is stored with a null value, and a repeated key keeps its
				// last value.
				String _value = null;
				if(key_value.length>=2){
					_value = key_value[1];
				}
				hashMap.put(_key,_value);
			}
			MGGameSDK.getInstance().setGameInfoByUrl(hashMap);
		}


		// 判断url是否以http或https开头
		if (url.startsWith("http") || url.startsWith("https")) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		if (url.startsWith("mjsdkapi://login")) {
			login(view);
		} else if (url.startsWith("mjsdkapi://logout")) {
			logout(view);
		} else if (url.startsWith("mjsdkapi://role")) {
			submitRoleInfo(url);
		}else if (url.startsWith("mjsdkapi://pay")) {
			pay(url);
		}
		// Returning true stops the WebView from loading any other scheme, so unrecognised mjsdkapi
		// commands are simply ignored.
		return true;
	}

	private void login(final WebView webView) {
		LogHelper.logD("game_login");
		MGGameSDK.getInstance().login(mActivity,new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				LogHelper.logD("game_login_success="+resultMsg);

				try {
					JSONObject jsonObject = new JSONObject(resultMsg);
					int state = jsonObject.optInt("state");
					// Only state 1 reaches the page; other states and the failure callback below
					// are only logged, and loginRespond is not called.
					if(state==1){
						JSONObject data = jsonObject.optJSONObject("data");
						String sign = data.optString("code");
						String uid = data.optString("uid");
						// uid and the data's code value are placed inside single quotes as the
						// second and third arguments of the JavaScript call.
						webView.loadUrl("javascript:loginRespond('1','"+uid+"','"+sign+"')");
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int resultCode, String resultMsg) {
				LogHelper.logD("game_login_fail="+resultMsg);
			}
		});
	}


	
	private void logout(final WebView webView) {
		LogHelper.logD("game_logout");
		MGGameSDK.getInstance().logout(new LogoutCallback() {
			@Override
			public void onLogout() {
				// The page is reloaded rather than notified through JavaScript.
				webView.reload();
			}
		});
	}
	private void submitRoleInfo(final String url){
		try {
			String server_id  = URLUtil.getValueByName(url,"server_id");
			String server_name  = URLUtil.getValueByName(url,"server_name");
			// Names may arrive percent-encoded, so they are decoded before submission; the other
			// fields are passed on as read.
			server_name = URLDecoder.decode(server_name);
			String role_id  = URLUtil.getValueByName(url,"role_id");
			String role_name  = URLUtil.getValueByName(url,"role_name");
			role_name = URLDecoder.decode(role_name);
			String role_level  = URLUtil.getValueByName(url,"role_level");
			String update_time  = URLUtil.getValueByName(url,"update_time");

			UserExtraData data = new UserExtraData();
			data.serverId = server_id;
			data.serverName = server_name;
			data.roleId = role_id;
			data.roleName = role_name;
			data.roleLevel = role_level;
			data.updateTime = update_time;
			MGGameSDK.getInstance().submitExtraData(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pay(final String url){
		// total_fee is passed on as a string; any exception while reading the fields is printed,
		// and then no payment request is made.
		try {
			String server_id  = URLUtil.getValueByName(url,"server_id");

			String role_id  = URLUtil.getValueByName(url,"role_id");
			String role_name  = URLUtil.getValueByName(url,"role_name");
			role_name = URLDecoder.decode(role_name);
			String role_level  = URLUtil.getValueByName(url,"role_level");

			String cp_order_num  = URLUtil.getValueByName(url,"cp_order_num");
			String total_fee  = URLUtil.getValueByName(url,"total_fee");
			String ext_info  = URLUtil.getValueByName(url,"ext");

			URLUtil.getValueByName(url,"appstore_id");

			PayParams info = new PayParams();
			info.serverId = server_id;
			info.roleId = role_id;
			info.roleName = role_name;
			info.roleLevel = role_level;
			info.totalFee = total_fee;
			info.ext = ext_info;
			info.cpOrderNum = cp_order_num;
			MGGameSDK.getInstance().pay(mActivity,info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
