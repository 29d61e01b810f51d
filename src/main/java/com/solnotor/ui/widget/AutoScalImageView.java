package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 自适应的ImageView
 */

public class AutoScalImageView extends ImageView {

	public AutoScalImageView(Context context) {
		super(context);
		initScaleType();
	}

	public AutoScalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScaleType();
	}

	public AutoScalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initScaleType();
	}

	private void initScaleType() {
		setScaleType(ScaleType.CENTER_CROP);
	}
	
	/**
	 * Sets the height so the drawable keeps its aspect ratio at the current width; e.g. width 720
	 * and a 360x200 drawable give 400. Before layout the width is 0, and the height is left as it is.
	 */
	private void fitHeightToWidth() {
		Drawable dw = getDrawable();
		if (dw != null && dw.getMinimumWidth() > 0) {
			int width = getWidth();
			float scalar = width / (float) dw.getMinimumWidth();
			int height = (int) (dw.getMinimumHeight() * scalar);
			ViewGroup.LayoutParams params = getLayoutParams();
			if (params != null && width > 0) {
				// Only the params field is changed; the new height applies on the next layout
				// pass.
				params.height = height;
			}
		}
		
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitHeightToWidth();
	}

}
