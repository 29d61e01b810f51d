/*
 * Fills each row of the find list with an image loaded from the entry's URL, sized from the
 * fragment's screenWidth. The fragment must have run readScreenSize before rows are built, which
 * onCreateView does before any data request.
 */
package com.solnotor.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.mvp.model.find.FindFragmentBean;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DensityUtils;

import java.util.List;

class FindFragment$FindAdapter extends DefalutBaseAdapter<FindFragmentBean.DataEntity.PageListEntity> {
    final FindFragment fragment;

    public FindFragment$FindAdapter(FindFragment fragment, Context context, List list) {
        super(context, list);
        this.fragment = fragment;
    }

    @Override
    public int getItemResource() {
        return R.layout.find_item;
    }

    @Override
    public View getItemView(int position, View convertView, DefalutBaseAdapter<FindFragmentBean.DataEntity.PageListEntity>.ViewHolder viewHolder) {
        ImageView iv = (ImageView) viewHolder.getView(R.id.imageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Adds a 10 dp margin on the left and on the right of the image.
        params.leftMargin = DensityUtils.dp2px(fragment.getActivity(), 10);
        params.rightMargin = DensityUtils.dp2px(fragment.getActivity(), 10);
        // The width subtracts both margins, and the height is two fifths of the screen width with
        // integer division. If screenWidth is 1080 and dp2px gives 30, the width is 1020 and the
        // height is 432.
        params.width = fragment.screenWidth - DensityUtils.dp2px(fragment.getActivity(), 10) * 2;
        params.height = fragment.screenWidth * 2 / 5;
        iv.setLayoutParams(params);
        // The image is loaded through the shared ImageLoader with its default options.
        ImageLoaderUtil.getImageLoader().displayImage(dataList.get(position).getImageUrl(),iv,ImageLoaderUtil.getDefaultOptions());

        return convertView;
    }

}
