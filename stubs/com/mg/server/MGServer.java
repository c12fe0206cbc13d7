// Stand-in for the SDK's account, billing and statistics server (not rebuilt): in process, logs what it gets.
package com.mg.server;

import android.util.Log;

import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class MGServer {
	public static String sUid;
	// unpaid; only tests set it
	public static boolean sPaid;

	public static JSONObject login(final Map<String, String> gameInfo) {
		boolean register = sUid == null;
		if (register) {
			sUid = UUID.randomUUID().toString().substring(0, 8);
		}
		Log.d("MGServer", "login " + gameInfo + " uid=" + sUid + " register=" + register);
		return new JSONObject(Map.of("state", 1,
				"data", Map.of("uid", sUid, "code", UUID.randomUUID().toString(), "register", register)));
	}

	public static void submitRole(final Map<String, String> gameInfo, final UserExtraData data) {
		Log.d("MGServer", "role " + gameInfo + " " + data.serverId + "/" + data.serverName + " " + data.roleId + "/"
				+ data.roleName + " " + data.roleLevel + " " + data.updateTime);
	}

	public static boolean pay(final Map<String, String> gameInfo, final PayParams params) {
		Log.d("MGServer", "pay " + gameInfo + " " + params.cpOrderNum + " fee=" + params.totalFee + " paid=" + sPaid);
		return sPaid;
	}

	public static void upload(final Map<String, String> gameInfo, final int channelId, final int type, final int money) {
		Log.d("MGServer", "upload " + gameInfo + " channel=" + channelId + " type=" + type + " money=" + money);
	}
}
