/*
 * Reads one entry from the application's manifest meta-data and returns it as a string, so an int
 * entry of 3 becomes "3". An absent key or an unknown package gives null.
 */
package com.mg.gamesdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class XmlUtil {

	public static String getStringValue(final Context context, final String key) {
		try {
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
