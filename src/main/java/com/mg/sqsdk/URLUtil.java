/*
 * Returns the raw value of a query parameter from the text after the first '?', or from the whole
 * string when there is none.
 */
package com.mg.sqsdk;

public class URLUtil {

	// 未解码的参数值
	public static String getValueByName(final String url, final String name) {
		for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
			String[] keyValue = param.split("=", 2);
			if (keyValue[0].equals(name)) {
				// For example, "a=1&b" with name "b" gives "", and an absent name gives null.
				return keyValue.length > 1 ? keyValue[1] : "";
			}
		}
		return null;
	}
}
