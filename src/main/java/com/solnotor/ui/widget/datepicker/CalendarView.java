/*
 * Draws a month as a grid of day numbers and turns a tap into a selection of that day plus the
 * days after it, up to seven in all, drawn as circles. onSizeChanged builds the cell regions that
 * onDraw, drawPage, selectCellAt and setSelectedDay read. A tap goes through the GestureDetector
 * to CalendarGestureListener.onSingleTapUp, which resets the cell animators, calls selectCellAt,
 * invalidates and starts a ValueAnimator that starts the cell animators in turn. The `lock` object
 * and the `animating` flag are shared between the tap path and animation frames to decide when the
 * week circles are drawn.
 */
package com.solnotor.ui.widget.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solnotor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to display a daily calendar for a month
 */
public class CalendarView extends View {
    /**
     * Supplies the day grid for each page through getPageDays; a null entry in a grid marks an
     * empty cell, which is neither drawn nor selectable.
     */
    private CalendarBiz calendarBiz;

    private Paint circlePaint;
    /**
     * Half of one cell's side, computed in onSizeChanged.
     */
    private float circleRadius;
    private Paint textPaint;
    private float textSize;
    /**
     * Set to the whole view width in onSizeChanged, not one cell's width; multiplied by
     * currentPage it gives the horizontal offset of a page.
     */
    private int cellWidth;

    /**
     * Key into both the page map of calendarBiz and selectedRegions; starts at 0.
     */
    private int currentPage; // index of the displayed page
    /**
     * Monitor held by onSingleTapUp and invalidateThrottled, so an animation frame cannot request
     * a redraw while a tap is rebuilding the selection.
     */
    Object lock = new Object();
    /**
     * True from resetAnimations until startAnimation has started the animator; while true, onDraw
     * skips the week circles and invalidateThrottled does nothing.
     */
    boolean animating = false;
    /**
     * One animator per selected day after the tapped one: selected region x uses animator x - 1.
     */
    List<CellAnimator> cellAnimators;

    /**
     * Same 6 by 7 shape as a page's day grid; entries stay null until the first onSizeChanged.
     */
    private Region[][] cellRegions = new Region[6][7]; // The clickable regions
    /**
     * Per page, the selected regions in order: the tapped cell first, then the days that follow
     * it.
     */
    private Map<Integer, List<Region>> selectedRegions;

    private CalendarGestureListener gestureListener;
    private GestureDetector gestureDetector;
    boolean gestureEnabled = true;

    private OnSelectedChangedListener selectedChangedListener;
    private OnSizeChanged sizeChangedListener;
    private String selectedDay;
    /**
     * Static, so it applies to every instance.
     */
    static long animationDuration = 500;

    private int year;
    private int month;

    public CalendarView(Context context) {
        super(context);
        cellAnimators = new ArrayList<>();
        selectedRegions = new HashMap<>();
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Fixed starting year and month handed to CalendarBiz and later to drawPage.
        year = 2015;
        month = 11;
        calendarBiz = new CalendarBiz(currentPage, year, month);
        gestureListener = new CalendarGestureListener(this);
        gestureDetector = new GestureDetector(gestureListener);

        // Must run before the first onDraw, which calls size() on this page's list with no null
        // check.
        ensureRegionList();
        // Six animators, because a selection holds at most six cells after the tapped one.
        for (int x = 0; x < 6; x++) {
            cellAnimators.add(new CellAnimator());
        }
        setBackgroundResource(R.color.calendar_background);
    }

    /**
     * Finds the non-empty cell whose region contains the point, stores its day and notifies the
     * listener, then rebuilds this page's selection: the tapped cell, the rest of its row, then
     * non-empty cells of later rows, wrapping to row 0 at the end of the grid, stopping at seven
     * entries. A point outside every non-empty cell changes nothing. Example: tapping column 4 of
     * a full row adds columns 4 to 6 (3 entries), then columns 0 to 3 of the next row bring the
     * total to 7.
     */
    final void selectCellAt(int x, int y) {
        for (int row = 0; row < cellRegions.length; row++) {
            for (int col = 0; col < cellRegions[row].length; col++) {
                Region region = cellRegions[row][col];
                if (calendarBiz.getPageDays().get(currentPage)[row][col] == null
                        || !region.contains(x, y))
                    continue;
                selectedDay = calendarBiz.getPageDays().get(currentPage)[row][col];
                if (selectedChangedListener != null) {
                    selectedChangedListener.onSelectedDayChanged(selectedDay);
                }

                // Relies on ensureRegionList having created the list for currentPage.
                List<Region> outList = selectedRegions.get(currentPage);
                outList.clear();
                int totalSelected = 0;

                for (int nextCol = col; nextCol < cellRegions[row].length; nextCol++) {
                    Region nextRegion = cellRegions[row][nextCol];
                    if (calendarBiz.getPageDays().get(currentPage)[row][nextCol] != null) {
                        outList.add(nextRegion);
                        totalSelected += 1;
                    }
                }

                // Seven from one row means the tap was at column 0 of a full row.
                if (totalSelected == 7)
                    return;
                // A tap in the last row restarts the search at row 0 instead of running past the
                // grid.
                int startRow = row == cellRegions.length - 1 ? 0 : row + 1;
                for (int nextRow = startRow; nextRow < cellRegions.length; nextRow++) {
                    for (int nextCol = 0; nextCol < cellRegions[nextRow].length; nextCol++) {
                        Region nextRegion = cellRegions[nextRow][nextCol];
                        if (calendarBiz.getPageDays().get(currentPage)[nextRow][nextCol] != null) {
                            outList.add(nextRegion);
                            totalSelected += 1;
                            if (totalSelected == 7)
                                return;
                            else if (nextRow == (cellRegions.length - 1)
                                    && nextCol == (cellRegions[nextRow].length - 1)) {
                                // end of the list, go back from beginning
                                for (int addBackRow = 0; addBackRow < cellRegions.length; addBackRow++) {
                                    for (int addBackCol = 0; addBackCol < cellRegions[addBackRow].length; addBackCol++) {
                                        Region addBackRegion = cellRegions[addBackRow][addBackCol];
                                        if (calendarBiz.getPageDays().get(currentPage)[addBackRow][addBackCol] != null) {
                                            outList.add(addBackRegion);
                                            totalSelected += 1;
                                            if (totalSelected == 7)
                                                return;
                                        }
                                    }
                                }
                            }
                        } else if (nextRow == (cellRegions.length - 1)
                                && nextCol == (cellRegions[nextRow].length - 1)) {
                            // end of the list, go back from beginning
                            for (int addBackRow = 0; addBackRow < cellRegions.length; addBackRow++) {
                                for (int addBackCol = 0; addBackCol < cellRegions[addBackRow].length; addBackCol++) {
                                    Region addBackRegion = cellRegions[addBackRow][addBackCol];
                                    if (calendarBiz.getPageDays().get(currentPage)[addBackRow][addBackCol] != null) {
                                        outList.add(addBackRegion);
                                        totalSelected += 1;
                                        if (totalSelected == 7)
                                            return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Once the tapped cell is handled, no further cells are tested.
                return;
            }
        }
    }

    /**
     * Draws one page's day strings at the centers of the cell regions, shifted right by xOffset.
     * The page index is xOffset / cellWidth, so onDraw's currentPage * cellWidth maps back to
     * currentPage. When the page map has no grid for that page, one is built with getMonthDays and
     * stored back, so later calls reuse it.
     */
    private void drawPage(Canvas canvas, float xOffset, int year, int month) {
        canvas.save();
        canvas.translate(xOffset, 0);

        final int page = (int) (xOffset / cellWidth);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        String[][] dayList = calendarBiz.getPageDays().get(page);
        if (dayList == null) {
            dayList = calendarBiz.getMonthDays(year, month);
        }

        for (int row = 0; row < dayList.length; row++) {
            for (int col = 0; col < dayList[row].length; col++) {
                // Empty cells are drawn as an empty string, keeping the loop uniform.
                String day = dayList[row][col] == null ? "" : dayList[row][col];
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                final float textX, textY;
                textX = this.cellRegions[row][col].getBounds().centerX();
                // Subtracting the midpoint of ascent and descent centers the glyphs vertically;
                // with ascent -28 and descent 7 the baseline sits 10.5 px below the cell center.
                textY = this.cellRegions[row][col].getBounds().centerY()
                        - (fontMetrics.descent + fontMetrics.ascent) / 2;
                canvas.drawText(day, textX, textY, textPaint);
            }
        }
        calendarBiz.getPageDays().put(page, dayList);
        canvas.restore();
    }

    /**
     * Creates the empty selection list for the current page only once; an existing list is kept.
     */
    private void ensureRegionList() {
        if (!selectedRegions.containsKey(currentPage)) {
            List<Region> list = new ArrayList<>();
            selectedRegions.put(currentPage, list);
        }
    }

    public String getSelectedDay() {
        return selectedDay;
    }

    /**
     * Draws the first selected region with an opaque color, then, unless animating, each following
     * selected region with the alpha of its matching cell animator, and finally the page text on
     * top. Circle x positions add currentPage * cellWidth to match drawPage's translation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // draw the circle if the day is selected
        if (selectedRegions.get(currentPage).size() > 0) {
            Region firstRegion = selectedRegions.get(currentPage).get(0);
            circlePaint.setColor(0xFFE4514F);
            canvas.drawCircle(firstRegion.getBounds().centerX() + (currentPage
                    * cellWidth), firstRegion.getBounds().centerY(),
                    circleRadius, circlePaint);
            if (!animating) {
                // draws weekly selection using animated colors for each cell
                for (int x = 1; x < selectedRegions.get(currentPage).size(); x++) {
                    final CellAnimator cellAnimator = cellAnimators.get(x - 1);
                    Region weekRegion = selectedRegions.get(currentPage).get(
                            x);
                    circlePaint.setColor(Color.argb(cellAnimator.getAlpha(), 255,
                            181, 181));
                    canvas.drawCircle(weekRegion.getBounds().centerX()
                            + (currentPage * cellWidth), weekRegion.getBounds()
                            .centerY(), circleRadius, circlePaint);
                }
            }
        }
        drawPage(canvas, currentPage * cellWidth, year, month);
    }

    /**
     * The side comes from the spec: the larger of width and height in landscape, the width in
     * portrait, and 0 in any other orientation. Height is size × rows / 7 + 20, where rows is 4, 5
     * or 6 depending on whether column 0 of the fifth and sixth grid rows holds a day. Example:
     * size 700 with a day in row five but not row six gives 700 × 5 / 7 + 20 = 520.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        String[][] dayList = calendarBiz.getPageDays().get(currentPage);
        Configuration config = getResources().getConfiguration();
        int size = 0;
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode, choose most available
            final int max = Math.max(width, height);
            if (height > width) {
                size = max;
            } else {
                size = max;
            }
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode, use the width
            final int min = Math.min(width, height);
            if (width > height) {
                size = width;
            } else {
                size = min;
            }
        }

        if (dayList[4][0] == null) {
            setMeasuredDimension(size, (int) (size * 4 / 7.0f) + 20);
        } else if (dayList[5][0] == null) {
            setMeasuredDimension(size, (int) (size * 5 / 7.0f) + 20);
        } else {
            setMeasuredDimension(size, (int) (size * 6 / 7.0f) + 20);
        }
    }

    /**
     * Each cell is a square with side (w - 120) / 7, truncated, inside a 60 px margin on each side
     * and 30 px from the top. Example: w = 1080 gives side 137, circle radius 68.5, text size 54,
     * and cell (0,0) spans x 60 to 197 and y 30 to 167.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cellWidth = w;
        if (sizeChangedListener != null) {
            // The listener receives the full view width.
            sizeChangedListener.onWidthChanged(cellWidth);
        }
        final int widthSize = w;
        final int paddingEdge = 60;
        final int itemWidth = (int) ((widthSize - 2 * paddingEdge) / 7.0f);

        circleRadius = itemWidth / 2f;
        textSize = widthSize * 0.05f;
        textPaint.setTextSize(textSize);
        final int padding = 30;
        for (int row = 0; row < cellRegions.length; row++) {
            for (int col = 0; col < cellRegions[row].length; col++) {
                final Region region = new Region();
                region.set(paddingEdge + col * itemWidth, padding + row
                                * itemWidth, paddingEdge + itemWidth + col
                                * itemWidth, padding + itemWidth + row
                                * itemWidth);
                cellRegions[row][col] = region;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view keeps receiving the event stream even when taps are
        // disabled.
        if (gestureEnabled)
            gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Taps no longer select a day; setSelectedDay still does.
     */
    public void disallowClick() {
        gestureEnabled = false;
    }

    public void setSelectedChangedListener(OnSelectedChangedListener listener) {
        this.selectedChangedListener = listener;
    }

    /**
     * Parses the day number and maps it to a cell counting from row 0, column 0: "10" gives index
     * 9, row 1, column 2. It then builds a tap at that cell's center and passes it to
     * onSingleTapUp, so selection, listener and animation follow the same path as a real tap, even
     * after disallowClick. A non-numeric string throws NumberFormatException.
     */
    public void setSelectedDay(String selectedDay) {
        final int day = Integer.valueOf(selectedDay) - 1;
        final int row = day / 7;
        final int column = day % 7;
        
        final Region region = cellRegions[row][column];
        
        final MotionEvent event = MotionEvent.obtain(0, 0, 0, region.getBounds().centerX(), region.getBounds().centerY(), 0);
                
        gestureListener.onSingleTapUp(event);
    }

    public interface OnSizeChanged {
        public void onWidthChanged(int width);
    }

    public interface OnSelectedChangedListener {
        public void onSelectedDayChanged(String selectedDay);
    }

    /**
     * Turns a single tap into a selection and its animation; flings are not handled.
     */
    private static class CalendarGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        final CalendarView view;
        /**
         * The staggering animator from the previous tap, cancelled when a new tap arrives.
         */
        ValueAnimator animator;
        long lastInvalidateTime = 0;

        CalendarGestureListener(CalendarView view) {
            this.view = view;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        private void resetAnimations() {
            view.animating = true;
            if (animator != null) {
                animator.cancel();
            }
            for (CellAnimator cellAnimator : view.cellAnimators) {
                cellAnimator.reset();
            }
        }

        /**
         * The staggering animator's value, from 0 to 6, picks which cell animator to start; 6 is
         * outside the six animators and is ignored. Each started cell animator redraws through
         * invalidateThrottled.
         */
        final void animateCell(final ValueAnimator animator) {
            final int value = (int) animator.getAnimatedValue();

            if (value < view.cellAnimators.size()) {
                final CellAnimator cellAnimator = view.cellAnimators
                        .get((value));
                cellAnimator.setUpdateListener(this::invalidateThrottled);
                cellAnimator.start();
            }
        }

        /**
         * An int animator from 0 to 6 over animationDuration, with an accelerate-decelerate curve,
         * so later cells start later; animating is cleared right after start so the week circles
         * can be drawn.
         */
        private void startAnimation() {
            animator = ValueAnimator.ofInt(0, 6);
            animator.addUpdateListener(this::animateCell);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(animationDuration);
            animator.start();
            view.animating = false;
        }

        /**
         * Skips frames that arrive within 15 ms of the last accepted one, which limits redraws to
         * about 66 per second.
         */
        final void invalidateThrottled(final ValueAnimator animator) {
            if (System.currentTimeMillis() - lastInvalidateTime < 15)
                return;
            lastInvalidateTime = System.currentTimeMillis();
            synchronized (view.lock) {
                if (!view.animating)
                    view.invalidate();
            }
        }

        /**
         * Holds the lock across reset, select, invalidate and restart, so throttled invalidates
         * wait until the new selection is in place.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            synchronized (view.lock) {
                resetAnimations();
                view.selectCellAt((int) event.getX(), (int) event.getY());
                view.invalidate();
                startAnimation();
                return false;
            }
        }
    }
}
