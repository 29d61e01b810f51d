/*
 * Drives a looping image carousel. With more than one item, the pager reports Integer.MAX_VALUE
 * pages and maps each page back onto an item with a modulo. instantiateItem builds a full-size
 * ImageView and starts loading the item's imgUrl through the shared ImageLoader, using options
 * built once in the constructor. It then wires clicks to the listener and adds the view to the
 * pager, and destroyItem removes it again. The click handler calls listener directly, so the
 * listener is expected to be set before pages can be tapped.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnotor.mvp.model.RotateDatas;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.ui.widget.OnItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class RotatePagerAdapter extends PagerAdapter{
 
    private Context context;
    private RotateDatas rotateDatas;
    private DisplayImageOptions displayOptions;
 
    public RotatePagerAdapter(Context context, RotateDatas rotateDatas) {
        this.context = context;
        this.rotateDatas = rotateDatas;
        // The loading and failure images share one drawable, and both memory and disk caching are
        // on. RGB_565 uses two bytes per pixel instead of four, and EXACTLY scales the decoded
        // image to the target size.
        displayOptions = new DisplayImageOptions.Builder()
                // resource 或者 drawable
                .showImageOnLoading(2130903072)  // 加载图片时的图片
                .showImageOnFail(2130903072)     // 加载失败图片
                .cacheInMemory(true)  // 启用内存缓存
                .cacheOnDisk(true)    // 启用外存缓存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
 
    }
 
    private View createImageView(String url) {
        final ImageView imageView = new ImageView(context);  // 网络加载图片
        // FIT_XY together with MATCH_PARENT stretches the image to fill the page, whatever its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        ImageLoaderUtil.getImageLoader().displayImage(url, imageView, displayOptions); // 网络加载图片
        return imageView;
    }
 
    OnItemClickListener listener;
 
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
 
    @Override
    public int getCount() {
        // Zero or one item gives an ordinary pager of that size with no looping. Two or more items
        // give a practically endless page range.
        int count = rotateDatas.items.size() <= 1 ? rotateDatas.items.size() : Integer.MAX_VALUE;
        return count;
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }
 
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 items, page 7 gives realPosition 1. This modulo is what lets the huge page range
        // reuse the few items.
        final int realPosition = position % rotateDatas.items.size();
        final View view = createImageView(rotateDatas.items.get(realPosition).imgUrl);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives both the item index and the raw page position, so callers
                // can tell the data item apart from the pager slot.
                listener.onItemClick(RotatePagerAdapter.this, view, realPosition, position);
            }
        });
        ((ViewPager) container).addView(view, 0);
        return view;
    }
}
