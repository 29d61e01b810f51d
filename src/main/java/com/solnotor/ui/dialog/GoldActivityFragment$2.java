/*
 * Click listener that dismisses the GoldActivityFragment dialog, finishes the host activity and
 * opens SubWebViewActivity with a fixed title and the fragment's shareUrl as extras.
 */
package com.solnotor.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.solnotor.ui.SubWebViewActivity;

class GoldActivityFragment$2 implements View.OnClickListener {
    final GoldActivityFragment fragment;

    GoldActivityFragment$2(GoldActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dialog.dismiss();
        // finish() only asks for the activity to close, so getActivity() still returns it for
        // building the intent below.
        this.fragment.getActivity().finish();
        Intent intent = new Intent(this.fragment.getActivity(), SubWebViewActivity.class);
        intent.putExtra("title", "黄金加息卡");
        intent.putExtra("url", this.fragment.shareUrl);
        this.fragment.startActivity(intent);
    }
}
