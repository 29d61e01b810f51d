package com.solnotor;

import android.app.Application;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

/**
 * Stores the device values that every request sends and sets up the image loader.
 */
public class BaseApplication extends Application {

    private static BaseApplication application;
    private String productCode;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        saveDeviceInfo();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The screen resolution needs an activity, so the launcher stores it.
     */
    private void saveDeviceInfo() {
        PreferencesUtils.putString(this, "client_type", "android");
        PreferencesUtils.putString(this, "net_type", ActivityUtil.isNetworkConnected(this) ? "1" : "0");
        try {
            PreferencesUtils.putString(this, "system_version", ActivityUtil.getDeviceInfo(this, 2));
            PreferencesUtils.putString(this, "machine_type", ActivityUtil.getDeviceInfo(this, 3));
            PreferencesUtils.putString(this, "client_version", ActivityUtil.getDeviceInfo(this, 4));
            PreferencesUtils.putString(this, "uuid", ActivityUtil.getDeviceInfo(this, 1));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // The device id needs a phone permission; without it the request goes out without one.
            LogUtils.logException(e);
        }
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
