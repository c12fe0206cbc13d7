// Replacement for the plug-in framework (not rebuilt): reads the APK's PackageInfo, loads none of its code.
package com.dlhm.sdk.dynamic.internal;

import android.content.Context;

public class DLPluginManager {
	private static final DLPluginManager sInstance = new DLPluginManager();

	private Context mContext;
	private DLPluginPackage mPluginPackage;

	public static DLPluginManager getInstance() {
		return sInstance;
	}

	public void init(final Context context) {
		mContext = context;
	}

	public void loadApk(final String apkPath) {
		mPluginPackage = new DLPluginPackage(mContext.getPackageManager().getPackageArchiveInfo(apkPath, 0));
	}

	public DLPluginPackage getDlPluginPackage() {
		return mPluginPackage;
	}
}
