/*
 * Draws the description label and its triangle above the seek bar and turns taps into step
 * indexes. Evenly spaced touch regions, one per step from 0 to max, are rebuilt whenever the size,
 * max or thumb offset changes. The owning seek view pushes text and an x position; after each
 * layout the last position is applied again, and a zero position is read back from the seek view.
 * Both children are shifted horizontally but kept inside this group's width.
 */
package com.solnotor.support.libs.discreteseekbar;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;

import java.util.ArrayList;
import java.util.List;

public class TopInfoViewGroup extends LinearLayout {
    private TextView descriptionView;
    private int max;
    private View triangleView;
    private float positionX;
    private int thumbOffset;
    /**
     * Index in this list is the step number passed to the listener when a touch lands inside.
     */
    private List<Region> regions = new ArrayList<>();
    NotifyProgressUpdateListener notifyProgressUpdateListener;
    private SeekCalibrationView seekCalibrationView;

    public TopInfoViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TopInfoViewGroup(Context context) {
        this(context, null);
    }

    public TopInfoViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.topview, this);
        descriptionView = (TextView) findViewById(R.id.descriptionView);
        triangleView = findViewById(R.id.triangleView);
        // Runs after every layout pass, since child widths are known only then;
        // setSeekCalibrationView must have been called before the first layout, or the
        // zero-position lookup has no view to ask.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Log.d("TopInfoViewGroup", "onGlobalLayout---positionX=" + positionX + "   getMeasuredWidth()=" + getMeasuredWidth());
            // 0 is treated as not yet positioned, so the position is read from the bar.
            if (positionX == 0) {
                positionX = seekCalibrationView.getCurrentProgressX();
            }
            updatePositionX(positionX);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (int i = 0; i < regions.size(); i++) {
            Region region = regions.get(i);
            // The first region that contains the point wins, and the loop stops there.
            if (region.contains(x, y)) {
                if (notifyProgressUpdateListener != null) {
                    notifyProgressUpdateListener.newProgress(i);
                }
                break;
            }
        }

        // Always consumes the event, so every touch event inside a region, not only the first
        // press, reports a step.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataChanged();
    }

    // Rebuilds one touch region per step, centred on each step position
    private void notifyDataChanged() {
        int start = 0;
        // getMax raises max to at least 1 before it is used as the divisor below, so per never
        // divides by zero.
        int end = getMax();
        int temp = end - start + 1;

        int width = getWidth() - thumbOffset * 2;
        // Example: width 300 and offset 16 leave 268; with max 4, per is 67, and step i sits at 16
        // + 67·i.
        int per = width / (max - start);
        regions.clear();
        for (int i = 0; i < temp; i++) {
            Region region;
            if (i == 0) {
                // With the numbers above the first region spans -17 to 49, half a step either side
                // of the thumb offset.
                region = new Region(thumbOffset - per / 2, 0, per / 2 + thumbOffset, getHeight());
            } else if (i == temp - 1) {
                // The last region runs from half a step before the final position to half a step
                // past the inner right edge, 250 to 317 in the example.
                region = new Region((i - 1) * per + thumbOffset + per / 2, 0, getWidth() - thumbOffset + per / 2, getHeight());
            } else {
                // Middle regions span from the midpoint before step i to the midpoint after it:
                // for i = 1, 49 to 116.
                region = new Region((i - 1) * per + thumbOffset + per / 2, 0, per * i + thumbOffset + per / 2, getHeight());
            }
            regions.add(region);
        }
        invalidate();
    }

    public void setText(String text) {
        descriptionView.setText(text);
    }

    public void updatePositionX(float positionX) {
        Log.d("TopInfoViewGroup", "updatePositionX()---positionX=" + positionX);
        // The stored value is floored at 0, while the helpers clamp the raw value themselves.
        this.positionX = Math.max(0, positionX);
        updateTriangleViewPositionX(positionX);
        updateDescriptionViewPositionX(positionX);
    }

    private void updateDescriptionViewPositionX(float positionX) {
        int descriptionViewWidth = descriptionView.getWidth();
        // Centres the label on positionX and then keeps it inside the group: with a width of 300
        // and a label of 80, position 20 gives 0 and 290 gives 220; a label wider than the group
        // stays at 0.
        float descriptionViewTransX = Math.max(0, Math.min(positionX - descriptionViewWidth / 2, getWidth() - descriptionViewWidth));
        descriptionView.setTranslationX(descriptionViewTransX);
    }

    private void updateTriangleViewPositionX(float positionX) {
        int triangleViewWidth = triangleView.getWidth();
        // Uses the same centring and clamp as the label, so the triangle can stop short of the
        // edge while the label is pinned.
        float triangleViewTransX = Math.max(0, Math.min(positionX - triangleViewWidth / 2, getWidth() - triangleViewWidth));
        triangleView.setTranslationX(triangleViewTransX);
    }

    public void setMax(int max) {
        this.max = max;
        notifyDataChanged();
    }

    public int getMax() {
        // Also writes the floor back into the field, so a max of 0 or below becomes 1 for all
        // later use.
        if (max < 1) {
            max = 1;
        }
        return max;
    }

    public void setThumbOffset(int thumbOffset) {
        this.thumbOffset = thumbOffset;
        // Changing the offset shifts every step position, so the regions are rebuilt at once.
        notifyDataChanged();
    }

    public void setNotifyProgressUpdateListener(NotifyProgressUpdateListener notifyProgressUpdateListener) {
        this.notifyProgressUpdateListener = notifyProgressUpdateListener;
    }

    public interface NotifyProgressUpdateListener {
        void newProgress(int progress);
    }

    public void setSeekCalibrationView(SeekCalibrationView seekCalibrationView) {
        this.seekCalibrationView = seekCalibrationView;
    }

}
