/*
 * Click listener for the rating dialog's submit button. It goes through
 * RatingFragment.onSubmitClicked because submitFeedback is private, and instances come only from
 * the static of factory.
 */
package com.solnotor.ui.dialog;

import android.view.View;

final class RatingFragment$$Lambda$1 implements View.OnClickListener {
    private final RatingFragment fragment;

    private RatingFragment$$Lambda$1(RatingFragment ratingFragment) {
        this.fragment = ratingFragment;
    }

    public static View.OnClickListener of(RatingFragment ratingFragment) {
        return new RatingFragment$$Lambda$1(ratingFragment);
    }

    @Override
    public void onClick(View view) {
        RatingFragment.onSubmitClicked(this.fragment, view);
    }
}
