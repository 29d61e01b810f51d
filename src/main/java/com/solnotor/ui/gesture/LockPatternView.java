/*
 * Draws a square 3 x 3 dot grid and turns one-finger touch into an ordered list of Cell held in
 * pattern. Touch down clears the pattern and starts a new one. Move and up add any dot the finger
 * comes within the hit radius of, up hands a copy of the result to the listener, and cancel
 * clears. onDraw paints lines and dots from the same pattern and displayMode, and setPattern and
 * clearPattern change that state from outside. patternToString and patternFromString map a pattern
 * to the digits 0-8 and back.
 */
package com.solnotor.ui.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3 x 3 grid of dots on which a gesture is drawn with one finger: the dots touched, in order,
 * are the pattern. Listeners hear when drawing starts, each dot added and the finished pattern;
 * the pattern is shown as correct or wrong until it is cleared. As text a pattern is the dots'
 * numbers (row * 3 + column) in order, e.g. "0124".
 */
public class LockPatternView extends View {

    /** One dot of the grid; there is one instance per dot, so lists of them compare by dot. */
    public static final class Cell {
        /**
         * This shared table holds the nine instances, filled once by the static block; Cell.of
         * returns from it, so contains and == compare dots by identity.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // There is no range check, so a row or column outside 0-2 throws
            // ArrayIndexOutOfBoundsException.
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /** How the pattern on the grid is shown. */
    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<Cell>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * This flag gates touch separately from View.isEnabled, and both must be true for onTouchEvent
     * to act.
     */
    private boolean inputEnabled = true;
    /**
     * drawing is true from touch down until up, cancel or clearPattern; it decides whether moves
     * add dots and whether a line follows the finger.
     */
    private boolean drawing;
    /**
     * This is the last touch position, which onDraw uses for the line that trails the finger.
     */
    private float fingerX;
    private float fingerY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 6 raw pixels, not scaled for density.
        linePaint.setStrokeWidth(6);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /** Shows the given pattern, as after drawing it. */
    public void setPattern(DisplayMode displayMode, List<Cell> cells) {
        pattern.clear();
        // The cells are copied into the view's own list, so later changes to the caller's list do
        // not affect what is shown.
        pattern.addAll(cells);
        setDisplayMode(displayMode);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        // The mode resets to Correct without calling any listener; only the touch paths report
        // onPatternCleared.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public static String patternToString(List<Cell> cells) {
        StringBuilder text = new StringBuilder();
        for (Cell cell : cells) {
            // For example, cells (0,0), (0,1) and (1,2) give 0, 1 and 5, which is "015".
            text.append(cell.row * 3 + cell.column);
        }
        return text.toString();
    }

    public static List<Cell> patternFromString(String text) {
        List<Cell> cells = new ArrayList<Cell>();
        for (int i = 0; i < text.length(); i++) {
            // This expects the digits 0-8, e.g. '7' gives 7 / 3 = 2 and 7 % 3 = 1, so Cell (2,1).
            // Another character gives a number outside the table, and Cell.of throws.
            int number = text.charAt(i) - '0';
            cells.add(Cell.of(number / 3, number % 3));
        }
        return cells;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The smaller side is used so the grid is square, and each cell is then the width divided
        // by 3.
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            // Returning false leaves the touch to other views, and no drawing starts.
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts from an empty pattern, so listeners hear onPatternCleared
                // before onPatternStart.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                drawing = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCellAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    addCellAt(fingerX, fingerY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    // The lift position can still add a last dot.
                    addCellAt(fingerX, fingerY);
                    drawing = false;
                    // A drag that touched no dot reports nothing.
                    if (!pattern.isEmpty() && listener != null) {
                        // The listener gets an unmodifiable copy, so it can keep the list while
                        // the view's own list changes.
                        listener.onPatternDetected(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
            default:
                break;
        }
        invalidate();
        // When input is on, every event is consumed, so the view keeps receiving the move and up
        // events after a down.
        return true;
    }

    /** Adds the dot under the finger, if there is one and it is not in the pattern yet. */
    private void addCellAt(float x, float y) {
        float cellSize = getWidth() / 3f;
        // Before layout the width is 0, so touches then add nothing.
        if (cellSize <= 0) {
            return;
        }
        // Dividing a position by the cell size picks the cell, e.g. with width 300 (cell 100), x
        // 150 gives column 1 and y 260 gives row 2.
        int column = (int) (x / cellSize);
        int row = (int) (y / cellSize);
        // Positions beyond the grid are ignored, e.g. y 310 with cell 100 is row 3.
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        float dx = x - centerOf(column, cellSize);
        float dy = y - centerOf(row, cellSize);
        // Only touches within 35% of a cell from its center count, compared squared to avoid a
        // square root, e.g. with cell 100 and center 150, x 180 hits and x 190 misses.
        if (dx * dx + dy * dy > hitRadius(cellSize) * hitRadius(cellSize)) {
            return;
        }
        Cell cell = Cell.of(row, column);
        // A dot already in the pattern is skipped, so each dot appears once and the finger can
        // pass over it.
        if (!pattern.contains(cell)) {
            pattern.add(cell);
            if (listener != null) {
                listener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
            }
        }
    }

    private static float centerOf(int index, float cellSize) {
        return (index + 0.5f) * cellSize;
    }

    private static float hitRadius(float cellSize) {
        return cellSize * 0.35f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellSize = getWidth() / 3f;
        // One color is used for Correct and another for Wrong, and it colors both the lines and
        // the selected dots.
        int selectedColor = displayMode == DisplayMode.Wrong ? 0xFFE5514F : 0xFF2F80ED;
        linePaint.setColor(selectedColor);
        // Segments join the centers of consecutive dots in pattern order.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerOf(from.column, cellSize), centerOf(from.row, cellSize),
                    centerOf(to.column, cellSize), centerOf(to.row, cellSize), linePaint);
        }
        // While drawing, an extra line runs from the last dot to the finger.
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerOf(last.column, cellSize), centerOf(last.row, cellSize), fingerX, fingerY, linePaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Dots are drawn after the lines so they sit on top; a selected dot has radius 0.2
                // of a cell and any other 0.12.
                boolean selected = pattern.contains(Cell.of(row, column));
                dotPaint.setColor(selected ? selectedColor : Color.LTGRAY);
                canvas.drawCircle(centerOf(column, cellSize), centerOf(row, cellSize),
                        cellSize * (selected ? 0.2f : 0.12f), dotPaint);
            }
        }
    }
}
