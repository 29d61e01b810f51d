/*
 * A horizontal tab strip bound to a ViewPager: setViewPager must be called first, because it
 * creates one child tab per adapter page (icon buttons when the adapter implements
 * IconTabProvider, otherwise text tabs) and installs the inner PageListener. The pager's scroll
 * callbacks move a bottom indicator bar and smoothly scroll the strip, then go on to the listener
 * given to setOnPageChangeListener. onMeasure places tabs side by side, stretching them to equal
 * widths when they fit, or else computing maxScrollX and tabStep, which drags, flings and
 * indicator scrolling all clamp against. Touches drag or fling the strip, or fake-drag the pager
 * when nothing can scroll, and edge glows show when pulled past an end.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnotor.utils.DensityUtils;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

public class PagerTab extends ViewGroup {

    /**
     * An adapter that implements this gets image tabs; getPageIcon's result goes straight to
     * ImageButton.setImageResource, so it must be a drawable resource id.
     */
    public interface IconTabProvider {
        public int getPageIcon(int position);
    }

    /**
     * Installed on the ViewPager in setupTabs; it updates this strip first and then forwards each
     * callback to pageChangeListener.
     */
    private PageListener pageListener = new PageListener();

    /**
     * Optional outside listener; every forwarding call checks it for null.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * These sizes are passed through DensityUtils.dp2px once in init and are used as pixel values
     * afterwards (text size is applied with COMPLEX_UNIT_PX).
     */
    private int dividerMargin = 12;
    private int dividerWidth = 1;
    private int dividerColor = 0x1a000000;
    private int indicatorHeight = 4;
    private int indicatorColor = 0xffe4514f;
    private int tabPaddingX = 24;
    private int tabTextSize = 16;
    /**
     * Resource ids resolved through UIUtils.getDrawable and UIUtils.getColor in addTextTab.
     */
    private int tabBackground = 2130837589;
    private int tabTextColor = 2131558574;

    /**
     * Index of the tab under the indicator's left edge, recomputed by updateIndicator; after the
     * first layout it is set to the pager's current item.
     */
    int currentPosition = 0;
    private float positionOffset;

    /**
     * Last page reported by onPageSelected, or -1 once the pager is idle; scrollIndicator uses it
     * to scale its scroll duration.
     */
    int selectedPage = 0;

    private int tabCount;
    /**
     * Indicator geometry in content coordinates (the same space as child lefts), so it scrolls
     * along with the tabs when onDraw paints it.
     */
    private int indicatorLeft;
    private int indicatorWidth;
    private int contentWidth;
    /**
     * Height without padding, which bounds the divider lines drawn in onDraw.
     */
    private int contentHeight;

    private Paint indicatorPaint;
    private Paint dividerPaint;

    private VelocityTracker velocityTracker;
    private ScrollerCompat scroller;
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;

    private boolean isBeingDragged = false;

    private float lastTouchX;
    private int touchSlop;// 认定是滑动的临界值
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Last scroller x seen by computeScroll, kept unclamped so that crossing past either end can
     * be detected.
     */
    private int scrollPos;

    /**
     * How far the strip can scroll; 0 means all tabs fit, and drags are then handed to the
     * ViewPager instead.
     */
    private int maxScrollX = 0;
    /**
     * Scroll distance per page, chosen so that the last visible page maps to maxScrollX.
     */
    private int tabStep = 0;
    /**
     * Page whose text tab starts selected and to which the pager is moved while tabs are built.
     */
    private int initialPage = 0;
    ViewPager viewPager;

    public PagerTab(Context context) {
        this(context, null);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initPaints, because the divider stroke width has to be converted to
     * pixels first.
     */
    public PagerTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initPaints();
    }

    private void init() {
        // The conversion happens exactly once per instance; converting again would scale these
        // sizes twice.
        indicatorHeight = DensityUtils.dp2px(getContext(), indicatorHeight);
        dividerMargin = DensityUtils.dp2px(getContext(), dividerMargin);
        tabPaddingX = DensityUtils.dp2px(getContext(), tabPaddingX);
        dividerWidth = DensityUtils.dp2px(getContext(), dividerWidth);
        tabTextSize = DensityUtils.dp2px(getContext(), tabTextSize);
        // A ViewGroup skips onDraw by default, and the indicator, dividers and edge glows are all
        // drawn there.
        setWillNotDraw(false);

        scroller = ScrollerCompat.create(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The slop gates drag detection in onInterceptTouchEvent; the fling limits are used by
        // flingScroll and onTouchEvent.
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        leftEdge = new EdgeEffectCompat(getContext());
        rightEdge = new EdgeEffectCompat(getContext());
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Resetting to -1 makes the next scrollIndicator call use the fixed 100 ms duration
            // instead of one scaled by page distance.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                selectedPage = -1;
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            scrollIndicator(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.log("PagerTab-> onPageSelected:" + position);
            // Recorded so that the onPageScrolled calls that follow, until the pager goes idle,
            // scale their strip scroll by how many pages the jump spans.
            selectedPage = position;
            updateSelection(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * distance is the finger's x change in pixels, positive when moving right. When there is no
     * scroll room, a pager fake drag is started or continued instead. Otherwise the scroll delta
     * is the negated, rounded distance, clamped to 0..maxScrollX, and overshoot pulls an edge
     * glow. Example: scrollX 10, width 400, distance 30 gives x = -30; clamped to -10, the strip
     * scrolls to 0 and leftEdge.onPull(0.075).
     */
    private void dragBy(float distance) {
        if (maxScrollX <= 0) {
            // 没有滑动页，就需要通知viewpager处理滑动事件
            if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                viewPager.fakeDragBy(distance);
            }
            return;
        }
        // 负数向右滑动， 正数向左滑动
        int x = -(int) (distance + 0.5);
        if (getScrollX() + x < 0) {
            x = 0 - getScrollX();
            // 0~1
            leftEdge.onPull(Math.abs(distance) / (float) getWidth());// 边缘效果
        }
        if (getScrollX() + x > maxScrollX) {
            x = maxScrollX - getScrollX();
            // 0~1
            rightEdge.onPull(Math.abs(distance) / (float) getWidth());// 边缘效果
        }
        scrollBy(x, 0);
        // Requests a frame so that any pulled edge glow is drawn.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Only the tab at position ends up selected, which drives the tabs' selected-state drawables
     * and colors.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < tabCount; i++) {
            View tab = getChildAt(i);
            if (tab != null) {
                tab.setSelected(position == i);
            }
        }
    }

    private void addIconTab(int position, int resid) {
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(resid);
        imageButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addTabView(position, imageButton);
    }

    /**
     * Children are inserted at index position, so child index equals page index; every
     * getChildAt(i) lookup in this class relies on that.
     */
    private void addTabView(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per tab, so a tap jumps the pager directly to that tab's
                // page.
                viewPager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPaddingX, 0, tabPaddingX, 0);
        addView(tab, position);
    }

    private void addTextTab(int position, String title) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Pixel units, because tabTextSize was already converted in init.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(UIUtils.getColor(tabTextColor));
        textView.setBackgroundDrawable(UIUtils.getDrawable(tabBackground));
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The initial tab is marked selected directly, since the pager does not report a selection
        // for it here.
        if (position == initialPage) {
            textView.setSelected(true);
            viewPager.setCurrentItem(initialPage);
        }
        addTabView(position, textView);
    }

    private void initPaints() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
        dividerPaint.setColor(dividerColor);
    }

    /**
     * xVelocity is in pixels per second from onTouchEvent. With no scroll room, it only ends a
     * fake drag that dragBy began. At or below the minimum fling speed the strip stays where the
     * drag left it.
     */
    private void flingScroll(float xVelocity) {
        if (maxScrollX <= 0) {
            // 没有滑动页，就需要通知viewpager处理滑动事件
            if (viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
            return;
        }
        if (Math.abs(xVelocity) <= minFlingVelocity) {
            // 点击
            return;
        }
        int initX = getScrollX();
        int initY = 0;
        // 参数：当前x坐标，当前y坐标，x坐标方向的速度，y坐标方向的速度，x坐标方向最小坐标值，x坐标方向最大坐标值，y坐标方向最小坐标值，y坐标方向最大坐标值
        scroller.fling(initX, initY, -(int) (xVelocity + 0.5), 0, 0,
                maxScrollX, 0, 0, 270, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void setupTabs() {
        // Takes the ViewPager's single listener slot; outside code should listen through this
        // class's setOnPageChangeListener instead.
        viewPager.setOnPageChangeListener(pageListener);
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            if (viewPager.getAdapter() instanceof IconTabProvider) {
                addIconTab(i,
                        ((IconTabProvider) viewPager.getAdapter()).getPageIcon(i));
            } else {
                // Text tabs need a non-null page title, since toString is called on it.
                addTextTab(i, viewPager.getAdapter().getPageTitle(i)
                        .toString());
            }
        }

        ViewTreeObserver vto = getViewTreeObserver();
        if(vto != null){
            // One-shot listener, removed on its first call: once tabs are laid out, it reports the
            // pager's current item to the outside listener as a selection.
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            currentPosition = viewPager.getCurrentItem();

                            if (pageChangeListener != null) {
                            pageChangeListener.onPageSelected(currentPosition);
                                }
                        }
                    });
        }
    }

    /**
     * Clamps indicatorLeft between the first and last tab's left, taking that tab's width, then
     * finds the tab whose span contains it. Example: tab lefts 0, 100, 200, each 100 wide,
     * indicatorLeft 150; i = 2 is the first left above 150, so currentPosition = 1 and
     * positionOffset = 0.5. After the clamp, i = 0 can never match, so i - 1 is at least 0. At the
     * last tab's left no tab matches and both values keep their old contents. At least one tab
     * must exist.
     */
    private void updateIndicator() {
        View view = getChildAt(0);
        if (indicatorLeft < view.getLeft()) {
            indicatorLeft = view.getLeft();
            indicatorWidth = view.getWidth();
        }
        view = getChildAt(tabCount - 1);
        if (indicatorLeft > view.getLeft()) {
            indicatorLeft = view.getLeft();
            indicatorWidth = view.getWidth();
        }
        for (int i = 0; i < tabCount; i++) {
            view = getChildAt(i);
            if (indicatorLeft < view.getLeft()) {
                currentPosition = i - 1;
                View currentTab = getChildAt(currentPosition);
                positionOffset = (indicatorLeft - currentTab.getLeft())
                        / (currentTab.getWidth() + 0.0f);
                break;
            }
        }
    }

    /**
     * The indicator slides and resizes linearly between two tabs. Example: tab 0 at left 0 and 100
     * wide, tab 1 120 wide, offset 0.25 gives left (int)(25.5) = 25 and width (int)(75 + 30 + 0.5)
     * = 105.
     */
    public void scrollIndicator(int position, float positionOffset) {
        if (position >= tabCount) {
            return;
        }
        View currentTab = getChildAt(position);
        indicatorLeft = (int) (currentTab.getLeft() + currentTab.getWidth()
                * positionOffset + 0.5);
        int nextPosition = position + 1;
        if (positionOffset > 0 && nextPosition < tabCount) {
            View nextTab = getChildAt(nextPosition);
            indicatorWidth = (int) (currentTab.getWidth()
                    * (1.0f - positionOffset) + nextTab.getWidth()
                    * positionOffset + 0.5);
        } else {
            indicatorWidth = currentTab.getWidth();
        }
        updateIndicator();
        // Example: tabStep 50, position 1, offset 0.5 gives 50 + 25 = 75, then clamped to
        // 0..maxScrollX.
        int x = tabStep * position + (int) (tabStep * positionOffset + 0.5);
        if (x < 0) {
            x = 0;
        } else if (x > maxScrollX) {
            x = maxScrollX;
        }
        // 100 ms per page between the selected page and position; it becomes 0 ms (an immediate
        // jump) when they are equal, and a flat 100 ms after idle.
        int duration = 100;
        if (selectedPage != -1) {
            duration = Math.abs(selectedPage - position) * 100;
        }
        // Restarting the scroller on every pager callback keeps the strip chasing the latest
        // target.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, duration);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int oldX = scrollPos;
            scrollPos = scroller.getCurrX();
            // The glow fires only on the step that first crosses an end, which can happen only
            // during a fling's overscroll; the view's own scroll is still clamped below.
            if (scrollPos < 0 && oldX >= 0) {
                leftEdge.onAbsorb((int) scroller.getCurrVelocity());// 开始执行leftEdge的动画
            } else if (scrollPos > maxScrollX && oldX <= maxScrollX) {
                rightEdge.onAbsorb((int) scroller.getCurrVelocity());// 开始执行rightEdge的动画
            }
            int x = scrollPos;
            if (x < 0) {
                x = 0;
            } else if (x > maxScrollX) {
                x = maxScrollX;
            }
            scrollTo(x, 0);
            ViewCompat.postInvalidateOnAnimation(this);// update
        }
    }

    /**
     * The indicator is drawn along the bottom edge; dividers sit at the right edge of each tab
     * except the last, inset dividerMargin from the top and from contentHeight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(indicatorLeft, height - indicatorHeight, indicatorLeft
                + indicatorWidth, height, indicatorPaint);
        // draw divider;
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = getChildAt(i);
            if (tab == null || tab.getVisibility() == View.GONE) {
                continue;
            }
            if (tab != null) {
                canvas.drawLine(tab.getRight(), dividerMargin, tab.getRight(),
                        contentHeight - dividerMargin, dividerPaint);
            }

        }
        boolean needsInvalidate = false;
        if (!leftEdge.isFinished()) {// 判断是否结束动画
            final int restoreCount = canvas.save();
            final int height1 = getHeight() - getPaddingTop()
                    - getPaddingBottom();
            final int width = getWidth();
            // The left glow is placed at content x 0 and the right glow at maxScrollX + width, the
            // visible edges when the strip sits fully at either end, which is when they get
            // pulled.
            canvas.rotate(270);// 顺时针旋转270度 ， 但是还是x y坐标系，因此在画一个边缘效果的时候，下面有两部分是相反的；
            canvas.translate(-height1 + getPaddingTop(), 0);// 向左移动（rotate后，变为向下移动）

            leftEdge.setSize(height1, width);
            needsInvalidate = leftEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdge.isFinished()) {// 判断是否结束动画
            final int restoreCount = canvas.save();
            final int width = getWidth();
            final int height1 = getHeight() - getPaddingTop()
                    - getPaddingBottom();
            canvas.rotate(90);// 顺时针旋转90度 ， 但是还是x y坐标系，因此在画一个边缘效果的时候，下面有两部分是相反的；
            canvas.translate(-getPaddingTop(), -(width + maxScrollX));// 向左移动（rotate后，变为向下移动）

            rightEdge.setSize(height1, width);
            needsInvalidate |= rightEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        // EdgeEffect.draw returns true while its animation continues, so redraws keep coming until
        // both glows fade.
        if (needsInvalidate) {
            postInvalidate();
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (isBeingDragged && action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                float currentX = ev.getX();
                float dx = Math.abs(currentX - lastTouchX);
                if ((int) dx > touchSlop) {// 到了我们定义的临界值可以认为是滑动，不然就认为是点击
                    isBeingDragged = true;
                    // Resetting the reference here keeps the first drag step from jumping by the
                    // whole slop distance.
                    lastTouchX = currentX;

                    // 告诉父控件和祖先控件 我们已经自己拦截了；
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = ev.getX();
                // A touch that lands while the scroller is still moving is intercepted at once, so
                // onTouchEvent can stop the motion.
                isBeingDragged = !scroller.isFinished();
                LogUtils.log("onInterceptTouchEvent--->mIsBeingDragged:" + isBeingDragged);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isBeingDragged = false;
                break;
            }
        }
        LogUtils.log("onInterceptTouchEvent--->mIsBeingDragged before return :" + isBeingDragged);
        return isBeingDragged;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lastright = 0;
        int height = b - t;
        for (int i = 0; i < tabCount; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            int childTop = (int) (((height - child.getMeasuredHeight()) / 2.0f) + 0.5f);
            int childRight = lastright + child.getMeasuredWidth();
            child.layout(lastright, childTop, childRight, childTop
                    + child.getMeasuredHeight());
            lastright = childRight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthWithoutPadding = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int heightWithoutPadding = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        int hiddenCount = 0;
        for (int i = 0; i < tabCount; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                hiddenCount++;
                continue;
            }
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams == null) {
                // Tabs without layout params are treated as wrap_content both ways.
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int widthSpec = 0;
            int heightSpec = 0;
            if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                // 子布局期望的宽度是match_parent
                widthSpec = MeasureSpec.makeMeasureSpec(widthWithoutPadding, MeasureSpec.EXACTLY);
            } else if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(widthWithoutPadding, MeasureSpec.AT_MOST);
            } else {
                // 子布局期望的具体的精确值
                widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
            }
            if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                // 子布局期望的高度是match_parent
                heightSpec = MeasureSpec.makeMeasureSpec(heightWithoutPadding, MeasureSpec.EXACTLY);
            } else if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(heightWithoutPadding, MeasureSpec.AT_MOST);
            } else {
                // 子布局期望的具体的精确值
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            }
            child.measure(widthSpec, heightSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            measureWidth += childWidth;
            if (measureHeight < childHeight) {
                measureHeight = childHeight;
            }
        }
        if (measureWidth <= widthWithoutPadding) {
            // 子tab的测量宽度总和小于等于父布局可用宽度；
            int average = (int) ((widthWithoutPadding / (tabCount - hiddenCount + 0.0f) + 0.5f));
            for (int i = 0; i < tabCount; i++) {
                View child = getChildAt(i);
                if (child == null || child.getVisibility() == View.GONE) {
                    continue;
                }
                int widthSpec = MeasureSpec.makeMeasureSpec(average, MeasureSpec.EXACTLY);
                // Each tab keeps the height from the first pass and only its width changes.
                int heightSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
            }
            maxScrollX = 0;
            tabStep = 0;
        } else {
            maxScrollX = measureWidth - widthWithoutPadding;
            tabStep = (int) (maxScrollX / (tabCount - hiddenCount - 1.0f) + 0.5f);
        }
        // An exact width spec uses the available width even when the tabs overflow it; otherwise
        // the view wraps the total tab width.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            contentWidth = widthWithoutPadding;
        } else {
            contentWidth = measureWidth;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            contentHeight = heightWithoutPadding;
        } else {
            contentHeight = measureHeight;
        }
        setMeasuredDimension(contentWidth + getPaddingLeft()
                + getPaddingRight(), contentHeight + getPaddingTop()
                + getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();// 获取VelocityTracker实例
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                if (!scroller.isFinished()) {
                    // A touch stops any running fling or indicator scroll where it is.
                    scroller.abortAnimation();// 立马停止滑动
                }
                lastTouchX = x;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float dx = currentX - lastTouchX;
                if (isBeingDragged) {
                    lastTouchX = currentX;
                    dragBy(dx);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Units of 1000 give pixels per second, capped at the system maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000,
                            maxFlingVelocity);
                    flingScroll(velocityTracker.getXVelocity());
                }
            }
            // fall through
            case MotionEvent.ACTION_CANCEL: {
                // Return the mode to the default state
                isBeingDragged = false;
                // The tracker lives for one gesture only; the next event after this gets a new
                // one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();// 回收
                    velocityTracker = null;
                }

                break;
            }
        }
        return true;
    }

    /**
     * Besides the forwarded callbacks, it receives one onPageSelected after the first layout, so
     * it should be set before setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * The pager must already have its adapter, because tab count and titles come from it;
     * otherwise this throws IllegalStateException.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager is null or ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        setupTabs();
    }
}
