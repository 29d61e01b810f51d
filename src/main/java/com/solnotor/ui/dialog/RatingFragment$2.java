/*
 * Rating-bar listener that copies each new star count into the fragment's rating field, which
 * submitFeedback doubles when sending.
 */
package com.solnotor.ui.dialog;

import com.solnotor.ui.widget.RatingBar$OnRatingChangeListener;

class RatingFragment$2 implements RatingBar$OnRatingChangeListener {
    final RatingFragment fragment;

    RatingFragment$2(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(int starCount) {
        this.fragment.rating = starCount;
    }
}
