/*
 * Grid item-click listener that applies and saves the chosen portrait. Position i maps to
 * portraitMap key i + 1, so the first cell uses key 1. The resource id goes to headImage and the
 * head_picture preference, and i goes to head_position, which the adapter rereads to place the
 * check mark, before the grid is refreshed and the dialog dismissed.
 */
package com.solnotor.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.solnotor.constant.HeadPortraitList;
import com.solnotor.utils.PreferencesUtils;

class HeadPictureFragment$1 implements AdapterView.OnItemClickListener {
    final HeadPictureFragment fragment;

    HeadPictureFragment$1(HeadPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.fragment.headImage.setImageResource(HeadPortraitList.portraitMap.get(Integer.valueOf(i + 1)).intValue());
        PreferencesUtils.putInt(this.fragment.getActivity(), "head_picture", HeadPortraitList.portraitMap.get(Integer.valueOf(i + 1)).intValue());
        PreferencesUtils.putInt(this.fragment.getActivity(), "head_position", i);
        this.fragment.adapter.setSelectedPosition(i);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.dialog.dismiss();
    }
}
