package com.solnotor.support.helper;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The image loader that BaseApplication sets up, and how remote pictures are shown.
 */
public class ImageLoaderUtil {

    private static DisplayImageOptions defaultOptions;

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * Cached in memory and on disk, decoded as RGB_565 at the view's exact size.
     */
    public static synchronized DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
        }
        return defaultOptions;
    }
}
