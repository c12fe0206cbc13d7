// Replacement for the plug-in framework's package (not rebuilt).
package com.dlhm.sdk.dynamic.internal;

import android.content.pm.PackageInfo;

public class DLPluginPackage {
	public final PackageInfo packageInfo;

	public DLPluginPackage(final PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}
}
