/*
 * Reads screen size, device and app identifiers, and network state from Android system services,
 * and shows short toasts; every method is static and keeps no state between calls.
 */
package com.solnotor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

public class ActivityUtil {

	/**
	 * Reads the default display's metrics: "W" gives width, "H" height, and any other string falls
	 * back to width; a null type throws NullPointerException.
	 */
	public static final int getScreenPixels(Activity act, String type) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = act.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		if (type.equals("W")) {
			return metrics.widthPixels;
		} else if (type.equals("H")) {
			return metrics.heightPixels;
		} else {
			return metrics.widthPixels;
		}
	}

	/**
	 * Type 1 gives the telephony device id, 2 the OS release, 3 the device model and 4 this
	 * package's versionName; any other value gives an empty string.
	 */
	public static String getDeviceInfo(Context context, int type) throws PackageManager.NameNotFoundException {
		String deviceinfo = null;
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		switch (type) {
			case 1:
				deviceinfo = telephonyManager.getDeviceId();
				break;
			case 2:
				deviceinfo = Build.VERSION.RELEASE;
				break;
			case 3:
				deviceinfo = Build.MODEL;
				break;
			case 4:
				deviceinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				break;
			default:
				deviceinfo = "";
				break;
		}
		return deviceinfo;
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * True as soon as any network the connectivity service reports is CONNECTED; false when the
	 * service or its list is missing or nothing is connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
			if (mNetworkInfo != null) {
				for (int i = 0; i < mNetworkInfo.length; i++) {
					if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
