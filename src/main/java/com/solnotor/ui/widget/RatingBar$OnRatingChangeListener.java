package com.solnotor.ui.widget;

/**
 * Told the new number of filled stars when the user taps a star of a RatingBar.
 */
public interface RatingBar$OnRatingChangeListener {

    void onRatingChanged(int starCount);
}
