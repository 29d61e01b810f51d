/*
 * Close-button listener that dismisses the RatingFragment through DialogFragment.dismiss without
 * sending any feedback.
 */
package com.solnotor.ui.dialog;

import android.view.View;

class RatingFragment$1 implements View.OnClickListener {
    final RatingFragment fragment;

    RatingFragment$1(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismiss();
    }
}
