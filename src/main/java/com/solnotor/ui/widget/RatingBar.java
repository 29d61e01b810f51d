package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars; the first setStar() of them show the fill drawable, the rest the empty one.
 * When clickable, tapping a star fills it and the stars before it.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int DEFAULT_STAR_SIZE_DP = 24;
    private static final int STAR_SPACING_DP = 4;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private int starCount;
    private boolean clickable;
    private RatingBar$OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int starNumber = i + 1;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickable) {
                        setStar(starNumber);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChanged(starNumber);
                        }
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        setStarImageSize(DEFAULT_STAR_SIZE_DP);
    }

    public void setOnRatingChangeListener(RatingBar$OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Shows the given number of filled stars (0 to 5). */
    public void setStar(int starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageDrawable(copyOf(i < this.starCount ? starFillDrawable : starEmptyDrawable));
        }
    }

    /** Each star gets its own copy, since one drawable can belong to only one view. */
    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }

    /** Whether taps on the stars change the rating. */
    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Width and height of each star, in dp. */
    public void setStarImageSize(int sizeDp) {
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(sizeDp * density);
        int spacing = Math.round(STAR_SPACING_DP * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = i < STAR_COUNT - 1 ? spacing : 0;
            stars[i].setLayoutParams(params);
        }
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        setStar(starCount);
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        setStar(starCount);
    }
}
