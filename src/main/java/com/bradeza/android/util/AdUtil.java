/*
 * Prefixes a value with "inapp_"; null gives "inapp_null".
 */
package com.bradeza.android.util;

public class AdUtil {
	public static String getDFPAttributeValue(String value) {
		return "inapp_" + value;
	}

}
