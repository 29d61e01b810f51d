/*
 * A carousel widget: a RelativeLayout holding a ViewPager with a row of dot indicators laid over
 * its bottom edge. Data arrives through one of the setRotateViewPager overloads, each ending in
 * setupAdapter, which builds the adapter, installs the page and click listeners, recreates the
 * dots and a fresh handler, then starts rotation. Rotation is a self-repeating what 0 message:
 * scheduleNextPage posts it, and the handler advances one page and posts it again. A touch,
 * stopAutoRotate and detaching from the window remove the pending message; releasing a touch that
 * paused rotation and reattaching post it again.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solnotor.R;
import com.solnotor.mvp.model.RotateDatas;
import com.solnotor.mvp.model.RotateDatas.ItemDatas;
import com.solnotor.ui.adapters.RotatePagerAdapter;
import com.solnotor.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轮播图View
 */
public class RotateViewPager extends RelativeLayout {

	/**
	 * Created only in setupAdapter, so it stays null until data is first set; every use outside
	 * scheduleNextPage checks it for null.
	 */
	private Handler handler;

	private RotatePagerAdapter adapter;
	/**
	 * Set by startAutoRotate and cleared by stopAutoRotate; onAttachedToWindow and a touch-down
	 * restart or pause rotation only while it is true.
	 */
	private boolean autoPlay = true;

	OnItemClickListener onItemClickListener;
	RotateDatas datas;
	ViewPager viewPager;
	/**
	 * Index of the enabled indicator dot; the page listener keeps it within the item list, and
	 * each new adapter resets it to 0.
	 */
	int currentIndex = 0;
	LinearLayout indicatorLayout;
	private boolean pauseOnTouch = true;
	/**
	 * Set only when a touch-down stopped active rotation, so a release restarts only a pause that
	 * the touch itself caused.
	 */
	private boolean pausedByTouch = false;
	private float rotateFactor;

	private Drawable backgroundDrawable;
	private int indicatorMode;
	private int indicatorColor;
	private float indicatorWidth;
	private float indicatorMargin;

	/**
	 * Delay in milliseconds before rotation resumes after a touch ends.
	 */
	private int touchResumeDelay;

	public RotateViewPager(Context context) {
		// 调用两个参数的构造函数
		this(context, null);
	}

	public RotateViewPager(Context context, AttributeSet atts) {
		// 调用三个参数的构造函数
		this(context, atts, -1);
	}

	public RotateViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Defaults come from resources and are replaced by any matching XML attribute; for
		// example, an indicatorMargin set in the layout wins over the default_indicator_margin
		// dimension.
		Resources res = getResources();
		int defaultIndicatorWidth = (int) res
				.getDimension(R.dimen.default_indicator_width);
		int defaultIndicatorColor = res.getColor(R.color.dot_active_color);
		int defaultIndicatorMode = res
				.getInteger(R.integer.default_indicator_mode);
		float defaultIndicatorMargin = res
				.getDimension(R.dimen.default_indicator_margin);
		float defaultRotateFactor = res
				.getInteger(R.integer.default_rotate_factor);
		int defaultTouchResumeDelay = res
				.getInteger(R.integer.default_touch_resume_delay);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RotateViewPager);

		indicatorWidth = typedArray.getDimensionPixelSize(
				R.styleable.RotateViewPager_indicatorWidth,
				defaultIndicatorWidth);
		indicatorColor = typedArray.getColor(
				R.styleable.RotateViewPager_indicatorColor,
				defaultIndicatorColor);

		indicatorMode = typedArray.getInt(
				R.styleable.RotateViewPager_indicatorMode,
				defaultIndicatorMode);

		indicatorMargin = typedArray.getDimension(
				R.styleable.RotateViewPager_indicatorMargin,
				defaultIndicatorMargin);
		backgroundDrawable = typedArray
				.getDrawable(R.styleable.RotateViewPager_backgroundImage);

		rotateFactor = typedArray.getFloat(
				R.styleable.RotateViewPager_rotateFactor, defaultRotateFactor);

		touchResumeDelay = typedArray.getInt(
				R.styleable.RotateViewPager_touchResumeDelay,
				defaultTouchResumeDelay);

		// Recycled right after the last read; the array must not be used after this.
		typedArray.recycle();

		// Runs after the attributes are read, because initViews checks backgroundDrawable.
		initViews();

	}

	private void scheduleNextPage(long delayTime) {
		// Removing any pending what 0 message first keeps at most one advance queued, so repeated
		// starts do not speed up rotation.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delayTime);
	}

	// Lets the handler schedule the next page
	static void postNextPage(RotateViewPager pager, long delayTime) {
		pager.scheduleNextPage(delayTime);
	}

	private void createIndicators(int count) {
		indicatorLayout.removeAllViews();
		// Only dot 0 starts enabled, matching currentIndex, which setupAdapter resets to 0 before
		// calling this.
		for (int i = 0; i < count; i++) {
			ImageView img = new ImageView(getContext());
			img.setBackgroundResource(R.drawable.guide_point);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The right margin spaces neighbouring dots, and the 15 pixel bottom margin lifts the
			// row off the pager's bottom edge.
			params.setMargins(0, 0, (int) indicatorMargin, 15);
			if (i == 0) {
				img.setEnabled(true);
			} else
				img.setEnabled(false);

			indicatorLayout.addView(img, params);
		}
	}

	private void initViews() {
		viewPager = new ViewPager(getContext());
		// The pager needs an id so the indicator container can be aligned to it with ALIGN_BOTTOM.
		viewPager.setId(R.id.rotate_view_pager);
		RelativeLayout.LayoutParams vParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(viewPager, vParams);

		RelativeLayout indicatorContainer = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligning the bottoms lays the indicators over the lower edge of the pager rather than
		// below it.
		containerParams.addRule(RelativeLayout.ALIGN_BOTTOM,
				viewPager.getId());
		if (backgroundDrawable != null) {
			indicatorContainer.setBackgroundColor(Color.TRANSPARENT);
		}
		indicatorContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(indicatorContainer, containerParams);

		indicatorLayout = new LinearLayout(getContext());
		RelativeLayout.LayoutParams pointsParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		// -1 is RelativeLayout.TRUE, which turns the centring rule on.
		pointsParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		indicatorContainer.addView(indicatorLayout, pointsParam);
	}

	private void setupAdapter() {
		currentIndex = 0;
		// The adapter must exist before setListeners, which attaches the click forwarder to it.
		adapter = new RotatePagerAdapter(getContext(), datas);
		viewPager.setAdapter(adapter);
		setListeners();
		createIndicators(datas.items.size());
		// Pending messages on the old handler are removed before it is replaced, so a message
		// queued on it cannot advance the pager after the reset.
		if (null != handler)
			handler.removeMessages(0);
		handler = new RotateViewPager$MyHandler(RotateViewPager.this);
		startAutoRotate();
	}

	private void setListeners() {
		viewPager.setOnPageChangeListener(new RotateViewPager$1(this));
		adapter.setOnItemClickListener(new RotateViewPager$2(this));
	}

	public void startAutoRotate() {
		startAutoRotate(5000);
	}

	public void startAutoRotate(int delayTime) {
		// Rotation needs at least two items; with null data, an empty list or one item, nothing is
		// scheduled and autoPlay keeps its value.
		if (datas != null && datas.items.size() > 1) {
			autoPlay = true;
			scheduleNextPage(delayTime);
		}
	}

	public void stopAutoRotate() {
		// Clearing autoPlay keeps onAttachedToWindow and touch handling from restarting rotation
		// until startAutoRotate is called again.
		autoPlay = false;
		if (null != handler)
			handler.removeMessages(0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts with the default 5000 ms delay only when data has been set and rotation was not
		// stopped.
		if (null != handler && autoPlay)
			startAutoRotate();
	}

	@Override
	protected void onDetachedFromWindow() {
		// autoPlay is left unchanged here, so a later reattach resumes rotation.
		if (null != handler)
			handler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	/**
	 * DOWN pauses only while rotating. UP or CANCEL restarts rotation after touchResumeDelay only once
	 * pausedByTouch has been set.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Handled at dispatch, so the pause applies to every touch that reaches this view, before
		// the child ViewPager receives it.
		int action = MotionEventCompat.getActionMasked(ev);
		if (pauseOnTouch) {
			if (action == MotionEvent.ACTION_DOWN && autoPlay) {
				pausedByTouch = true;
				stopAutoRotate();
			} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
					&& pausedByTouch) {
				pausedByTouch = false;
				startAutoRotate(touchResumeDelay);
			}
		}
		// The event is always passed on unchanged, so swiping between pages still works during the
		// pause.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float startY = 0, endY = 0;

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if ((ev.getY() - startY) < 100) {
				this.getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				this.getParent().requestDisallowInterceptTouchEvent(false);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			endY = ev.getY();
		}
		if (endY - startY < 100) {
			this.getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Whichever branch ran, this final call clears the parent's disallow-intercept flag before
		// the default decision is returned.
		this.getParent().requestDisallowInterceptTouchEvent(false);
		return super.onInterceptTouchEvent(ev);
	}

	@SuppressWarnings("unused")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float startY = 0;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float e1Y = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A release whose raw Y is under 100 is consumed here and not passed on to
			// RelativeLayout.
			if ((ev.getRawY() - startY) < 100) {
				this.getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			e1Y = ev.getRawY();
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * Takes this widget's OnItemClickListener, not a View listener; RotateViewPager$2 forwards
	 * adapter clicks to it.
	 */
	public void setOnClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setRotateViewPager(RotateDatas datas) {
		// A null argument is ignored, leaving the current items and rotation as they are.
		if (datas != null) {
			this.datas = datas;
			setupAdapter();
		}
	}

	/**
	 * Parsing happens under this view's lock, and the parsed object replaces any earlier items.
	 */
	public synchronized void setRotateViewPager(String json) {
		if (json != null) {
			this.datas = GsonUtils.fromJson(json, RotateDatas.class);
			setupAdapter();
		}
	}

	public void setRotateViewPager(List<Map<String, String>> list) {
		if (list != null) {
			// Items are appended to existing data rather than replacing it: two calls with 3 maps
			// each leave 6 items and 6 dots.
			if (this.datas == null) {
				this.datas = new RotateDatas();
				this.datas.items = new ArrayList<RotateDatas.ItemDatas>();
			}
			for (Map<String, String> map : list) {
				// A missing "imageURL" or "descText" key gives null for that field, since Map.get
				// returns null for absent keys.
				ItemDatas itemDatas = this.datas.new ItemDatas(
						map.get("imageURL"), map.get("descText"));
				this.datas.items.add(itemDatas);
			}
			setupAdapter();
		}
	}

}
