package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 根据控件宽度自动调整文字大小的TextView
 */
public class AutoSizeTextView extends TextView {

	// Minimum text size for this text view
	private static float minTextSize = 18;

	/**
	 * Used when the XML size is at or below minTextSize, so the text never starts at the floor.
	 */
	private static float defaultTextSize = 35f;

	private Paint measurePaint;

	private float currentTextSize; // The original text size
	private float floorTextSize; // The smallest size the text may shrink to

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		measurePaint = new Paint();
		// A separate copy, so measuring at trial sizes leaves the view's own paint untouched.
		measurePaint.set(this.getPaint());
		currentTextSize = this.getTextSize();
		// getTextSize is in pixels, so both limits are compared as pixels.
		if(currentTextSize <= minTextSize){
			currentTextSize = defaultTextSize;
		}
		floorTextSize = minTextSize;
	}


	private void fitTextToWidth(String text, int viewWidth) {

		if (viewWidth > 0) {
			// text's width must less than view's width
			int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();

			// Trim text's size based on current tv's text
			float textSize = currentTextSize;
			measurePaint.setTextSize(textSize);

			// Shrink the size step by step until the text fits,
			// but never below the floor size.
			while (textSize > floorTextSize 
					&& measurePaint.measureText(text) > availableWidth) {

				// Shrinks 1px per step; on reaching the floor it stops there even if the text is
				// still too wide.
				if ((textSize -= 1f) <= floorTextSize) {
					textSize = floorTextSize;
					break;
				}

				measurePaint.setTextSize(textSize);
			}

			// Apply the size in pixels, the same unit that was measured
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only a width change can change the fit, so height-only changes are skipped.
		if (w != oldw) {
			fitTextToWidth(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before,
			final int after) {
		super.onTextChanged(text, start, before, after);
		// Before layout getWidth is 0 and nothing is fitted; onSizeChanged fits the text later.
		fitTextToWidth(text.toString(), getWidth());
	}
	
	

}
