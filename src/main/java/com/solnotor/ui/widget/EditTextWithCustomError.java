package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solnotor.R;

/**
 * EditText whose setError message is drawn in red at the right end of the field instead of in a
 * popup; the message goes away as soon as text is typed, and stays when the field is emptied (as
 * the code empties a field that it has just marked).
 */
public class EditTextWithCustomError extends EditText {

    private CharSequence errorMessage;
    private Paint errorPaint;

    public EditTextWithCustomError(Context context) {
        this(context, null);
    }

    public EditTextWithCustomError(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithCustomError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        errorPaint.setColor(getResources().getColor(R.color.text_red));
        errorPaint.setTextSize(getTextSize() * 0.8f);
    }

    @Override
    public void setError(CharSequence error) {
        setError(error, null);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        errorMessage = error;
        invalidate();
    }

    @Override
    public CharSequence getError() {
        return errorMessage;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (errorMessage != null && text.length() > 0) {
            errorMessage = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (errorMessage == null || errorMessage.length() == 0) {
            return;
        }
        String message = errorMessage.toString();
        float x = getScrollX() + getWidth() - getPaddingRight() - errorPaint.measureText(message);
        Paint.FontMetrics metrics = errorPaint.getFontMetrics();
        float y = getScrollY() + (getHeight() - metrics.ascent - metrics.descent) / 2;
        canvas.drawText(message, x, y, errorPaint);
    }
}
