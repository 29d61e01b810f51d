/*
 * Click listener that only dismisses the owning GoldActivityFragment's dialog and leaves the host
 * activity open.
 */
package com.solnotor.ui.dialog;

import android.view.View;

class GoldActivityFragment$1 implements View.OnClickListener {
    final GoldActivityFragment fragment;

    GoldActivityFragment$1(GoldActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dialog.dismiss();
    }
}
