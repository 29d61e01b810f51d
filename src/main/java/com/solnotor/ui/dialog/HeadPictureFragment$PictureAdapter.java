/*
 * Grid adapter over HeadPortraitList.portraitMap that draws each portrait and shows a check mark
 * on the saved one. getView reuses recycled cell views through a ViewHolder stored as the view
 * tag. It rereads the head_position preference on every call, so the mark follows whatever the
 * click listener last saved.
 */
package com.solnotor.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnotor.R;
import com.solnotor.constant.HeadPortraitList;
import com.solnotor.utils.PreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

class HeadPictureFragment$PictureAdapter extends BaseAdapter {
    /**
     * getView replaces this with the head_position preference, defaulting to 0, each time it draws
     * a cell.
     */
    int selectedPosition;
    final HeadPictureFragment fragment;

    HeadPictureFragment$PictureAdapter(HeadPictureFragment fragment) {
        this.fragment = fragment;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    @Override
    public int getCount() {
        // Example: a map of 10 entries gives 9 cells at positions 0 to 8, which getView draws from
        // keys 1 to 9.
        return HeadPortraitList.portraitMap.size() - 1;
    }

    @Override
    public Object getItem(int i) {
        return HeadPortraitList.portraitMap.get(Integer.valueOf(i));
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The new holder is kept in the fragment's shared holder field and set as the view's
            // tag, so a recycled view gets its own holder back below.
            this.fragment.holder = new HeadPictureFragment$ViewHolder(this.fragment);
            view = View.inflate(this.fragment.getActivity(), R.layout.item_picture_head, null);
            this.fragment.holder.avatar = (CircleImageView) view.findViewById(R.id.picture_head);
            this.fragment.holder.checkMark = (ImageView) view.findViewById(R.id.check_head);
            view.setTag(this.fragment.holder);
        } else {
            this.fragment.holder = (HeadPictureFragment$ViewHolder) view.getTag();
        }
        this.fragment.holder.avatar.setImageResource(HeadPortraitList.portraitMap.get(Integer.valueOf(position + 1)).intValue());
        this.selectedPosition = PreferencesUtils.getInt(this.fragment.getActivity(), "head_position", 0);
        // Only the cell whose position equals the saved head_position shows the mark; INVISIBLE
        // keeps the mark's space so cells do not shift.
        if (this.selectedPosition == position) {
            this.fragment.holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            this.fragment.holder.checkMark.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
