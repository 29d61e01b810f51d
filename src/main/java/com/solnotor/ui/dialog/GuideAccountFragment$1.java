/*
 * Click listener that stores false under the isUserGuide preference key for the fragment's
 * activity, then dismisses the fragment's guide dialog.
 */
package com.solnotor.ui.dialog;

import android.view.View;

import com.solnotor.utils.PreferencesUtils;

class GuideAccountFragment$1 implements View.OnClickListener {
    final GuideAccountFragment fragment;

    GuideAccountFragment$1(GuideAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PreferencesUtils.putBoolean(this.fragment.getActivity(), "isUserGuide", false);
        this.fragment.dialog.dismiss();
    }
}
