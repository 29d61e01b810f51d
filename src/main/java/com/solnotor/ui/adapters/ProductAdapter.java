/*
 * Binds home-page navigation entries to list rows laid out from item_listview. Each row shows the
 * entry's picture, loaded asynchronously through the shared image loader, and gets a click
 * handler. The handler routes on the entry's navigation type. Type 1 treats the post URL as an
 * activity class name and starts it by reflection; two class names also log an analytics event and
 * either show a dialog or pass a login check. Type 2 opens the URL in the in-app web view and logs
 * an analytics event carrying the URL.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.solnotor.R;
import com.solnotor.mvp.model.IndexInfoBean;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.ui.WebViewActivity;
import com.solnotor.ui.invest.FragmentHome;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends DefalutBaseAdapter<IndexInfoBean.DataEntity.NavigationEntity> {

    /**
     * Fetched once per adapter and reused for every row's image request.
     */
    DisplayImageOptions options = ImageLoaderUtil.getDefaultOptions();

    public ProductAdapter(Context context, List<IndexInfoBean.DataEntity.NavigationEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_listview;
    }

    @Override
    public View getItemView(int position, View convertView,
                               DefalutBaseAdapter<IndexInfoBean.DataEntity.NavigationEntity>.ViewHolder holder) {
        final ImageView iv = (ImageView) holder.getView(R.id.item_home_iv);
        // Clears any background left on a recycled row's image view before the new picture is
        // requested.
        iv.setBackgroundDrawable(null);
        final IndexInfoBean.DataEntity.NavigationEntity navigationEntity = getItem(position);

            ImageLoaderUtil.getImageLoader().displayImage(navigationEntity.getPictureUrl(), iv, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        // The listener is reassigned on every bind, so a recycled view acts on the entry now at
        // its position, not the one it first showed.
        setListener(convertView, navigationEntity);
        return convertView;
    }

    private void setListener(View convertView, IndexInfoBean.DataEntity.NavigationEntity navigationEntity) {
        convertView.setOnClickListener(v -> {
            int navigationType = navigationEntity.getNavigationType();
            final String postUrl = navigationEntity.getPostUrl();
            // Type 1 means postUrl holds a fully qualified activity class name; a type other than
            // 1 or 2 makes the click do nothing.
            if (navigationType == 1) { //activity
                try {
                    if ("com.solnotor.ui.raisesalary.RaiseSalaryActivity".equals(postUrl)) {
                        MobclickAgent.onEvent(context, "home_raisesalary", new HashMap<>());
                        // The cast requires the adapter's context to be a FragmentActivity; this
                        // branch shows a dialog instead of starting the named activity.
                        FragmentHome.showRaiseSalaryDialog(((FragmentActivity) context).getSupportFragmentManager());
                    } else if ("com.solnotor.ui.pay.BuyActivity".equals(postUrl)) {
                        MobclickAgent.onEvent(context, "home_buy", new HashMap<>());
                        // The activity is started only when the login check returns true;
                        // otherwise nothing is started here.
                        if (new LoginChecker().checkAndProcess(context)) {
                            Intent intent = new Intent(context, Class.forName(postUrl));
                            context.startActivity(intent);
                        }
                    } else {
                        // Any other name is resolved reflectively; an unknown name throws
                        // ClassNotFoundException, which is only printed, so the click has no
                        // visible effect.
                        Intent intent = new Intent(context, Class.forName(postUrl));
                        context.startActivity(intent);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (navigationType == 2) { //h5
                // Type 2 passes the entry's name as the title and the OTHER action type as its
                // ordinal.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", navigationEntity.getNavigationName());
                intent.putExtra("actionType", WebViewActivity.ActionType.OTHER.ordinal());
                intent.putExtra("url", postUrl);
                context.startActivity(intent);

                Map<String, String> map = new HashMap<>();
                map.put("url", postUrl);
                MobclickAgent.onEvent(context, "home_h5", map);
            }
        });
    }
}
