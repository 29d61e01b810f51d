/*
 * Caches one grid cell's avatar and check-mark views so getView can skip findViewById when a cell
 * view is reused.
 */
package com.solnotor.ui.dialog;

import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

class HeadPictureFragment$ViewHolder {
    CircleImageView avatar;
    ImageView checkMark;
    final HeadPictureFragment fragment;

    HeadPictureFragment$ViewHolder(HeadPictureFragment fragment) {
        this.fragment = fragment;
    }
}
