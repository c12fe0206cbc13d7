/*
 * Prepares the plugin APK in the app's files directory and loads it through DLPluginManager. init
 * keeps the newest candidate. A pending update file replaces the current APK, and a copy from
 * assets replaces it again only when its versionCode is higher. Then the manager is initialised
 * and the APK at that path is loaded. getPluginApkPath must be called only after init, since
 * mPluginFile is null until then.
 */
package com.mg.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dlhm.sdk.dynamic.internal.DLPluginManager;

import java.io.File;

public class PluginUtil {
	private static final String TAG = "mgPlugin";
	private static final String PLUGIN_APK_NAME = "mg_plugin.apk";
	private static final String PLUGIN_APK_UPDATE_NAME = "mg_plugin_update.apk";
	private static final String PLUGIN_DIR_NAME = "mg_plugin";

	private File mPluginFile;
	private File mPluginUpdateFile;
	private int update_version;

	public void init(final Context context) {
		// 判断当前外置应用路径是否存在
		File pluginDirPath = new File(context.getFilesDir(), PLUGIN_DIR_NAME);
		if (!pluginDirPath.exists()) {
			pluginDirPath.mkdir();
		}
		mPluginUpdateFile = new File(pluginDirPath, PLUGIN_APK_UPDATE_NAME);
		mPluginFile = new File(pluginDirPath, PLUGIN_APK_NAME);

		//判断是是否存在更新的包，若存在先更新该包
		if (mPluginUpdateFile.exists()) {
			if (mPluginFile.exists()) {
				mPluginFile.delete();
			}
			// 复制到 插件文件列表
			FileUtil.copyFile(mPluginUpdateFile.getAbsolutePath(), mPluginFile.getAbsolutePath());
		}

		String pluginApkPath = mPluginFile.getAbsolutePath();
		if (!mPluginFile.exists()) {
			// 直接从assets复制
			AssetsUtil.copyFileWithAssets(context, PLUGIN_APK_NAME, pluginApkPath);
		} else {
			// 先从assets复制到临时文件，对比临时文件与现在的文件哪个版本较新
			File tempFile = new File(pluginDirPath, "mg_plugin_temp.apk");
			// A temp file left from an earlier run is removed first, so the exists check below
			// always copies a fresh one from assets.
			tempFile.delete();
			String apkPathTemp = tempFile.getAbsolutePath();
			if (!tempFile.exists()) {
				AssetsUtil.copyFileWithAssets(context, PLUGIN_APK_NAME, apkPathTemp);
			}
			int versionCode 	 = 0;
			int tempVersionCode  = 0;

			PackageManager pm = context.getPackageManager();
			// An APK that cannot be parsed counts as versionCode 0; if neither parses, 0 < 0 is
			// false and the current file stays.
			PackageInfo packageInfo = pm.getPackageArchiveInfo(pluginApkPath, PackageManager.GET_ACTIVITIES);
			if(packageInfo!=null){
				versionCode = packageInfo.versionCode;
			}
			PackageInfo tempPackageInfo = pm.getPackageArchiveInfo(apkPathTemp, PackageManager.GET_ACTIVITIES);
			if(tempPackageInfo!=null){
				tempVersionCode = tempPackageInfo.versionCode;
			}
			//当assets中的版本比之前的版本更高，则将该版本覆盖原有的外置应用路径
			if (versionCode < tempVersionCode) {
				mPluginFile.delete();
				tempFile.renameTo(mPluginFile);
			}
		}


		// 开始插件初始化
		DLPluginManager.getInstance().init(context);
		DLPluginManager.getInstance().loadApk(pluginApkPath);
		int versionCode = DLPluginManager.getInstance()
				.getDlPluginPackage().packageInfo.versionCode;
		log("插件版本号="+versionCode);
	}
	public String getPluginApkPath(){
		return mPluginFile.getAbsolutePath();
	}

	private void log(String msg) {
		Log.d(TAG, msg);
	}
	private void logE(String msg) {
		Log.e(TAG, msg);
	}
}
