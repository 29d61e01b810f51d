/*
 * Draws a horizontal line across the middle of the shape, split into equal segments with one per
 * color in array order; for example, four colors on a width of 200 give segments 0–50, 50–100,
 * 100–150 and 150–200.
 */
package com.solnotor.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorsShape extends Shape {
    private int[] colors;
    private float strokeWidth;

    public ColorsShape(float strokeWidth, int[] colors) {
        this.strokeWidth = strokeWidth;
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Segment boundaries are kept as fractions of the width and scaled by getWidth() when each
        // line is drawn.
        float lineLength = 1f / colors.length;
        int count = 0;
        paint.setStrokeWidth(strokeWidth);
        for (int color : colors) {
            paint.setColor(color);
            float lengthStart = lineLength * count++;
            float lengthEnd = lineLength * count;
            canvas.drawLine(lengthStart * getWidth(), getHeight() / 2, lengthEnd * getWidth(), getHeight() / 2, paint);
        }
    }
}
