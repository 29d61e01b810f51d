/*
 * Switches between two TextViews with a vertical 3D flip whenever new text is set. The
 * TextSwitcher gets each child from makeView, and setupAnimations installs an incoming and an
 * outgoing Rotate3dAnimation of 800 ms each. The text size comes from the auto3d styleable and is
 * applied in pixels to every child. Each Rotate3dAnimation rotates its child about the X axis
 * while sliding it vertically by up to half this view's height, so the outgoing text leaves toward
 * one side and the incoming text arrives from the other.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.solnotor.R;

/**
 * 自动切换文字控件
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Text size in pixels, read once in the constructor and applied to each child that makeView
     * creates.
     */
    private float textSize;
    private Context context;
    private AutoTextView.Rotate3dAnimation inRotateUp;
    private AutoTextView.Rotate3dAnimation outRotateUp;
    private AutoTextView.Rotate3dAnimation inRotateDown;
    private AutoTextView.Rotate3dAnimation outRotateDown;

    public AutoTextView(Context context) {
        this(context, null);
    }

    /**
     * AutoText的xml视图
     */
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.auto3d);
        // Reads index 0 of the auto3d attributes as a pixel dimension; when it is absent, 13sp is
        // converted to pixels with the display density, giving 26 px at density 2.
        this.textSize = typedArray.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        typedArray.recycle();
        this.context = context;
        setupAnimations();
    }

    private Rotate3dAnimation createRotateAnimation(float startDegree, float endDegree, boolean reverse, boolean isUp) {
        Rotate3dAnimation animation = new Rotate3dAnimation(startDegree, endDegree, reverse, isUp);

        animation.setDuration(800);
        // With fillAfter false, the transformation is dropped when the animation ends, so the
        // child is left untransformed.
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    private void setupAnimations() {
        // setFactory makes the switcher create its child TextViews through makeView.
        setFactory(this);
        // Incoming views turn from -90 to 0 degrees with reverse true; outgoing views turn from 0
        // to 90 with reverse false.
        inRotateUp = createRotateAnimation(-90, 0, true, true);
        outRotateUp = createRotateAnimation(0, 90, false, true);
        inRotateDown = createRotateAnimation(90, 0, true, false);
        outRotateDown = createRotateAnimation(0, -90, false, false);
        setInAnimation(inRotateUp);
        setOutAnimation(outRotateUp);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setMaxLines(2);
        return textView;
    }

    class Rotate3dAnimation extends Animation {

        private final float fromDegrees;
        private final float toDegrees;
        private final boolean reverse;
        private final boolean positiveDirection;
        private float centerX;
        private float centerY;
        private Camera camera;

        public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean reverse, boolean isUp) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.reverse = reverse;
            this.positiveDirection = isUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear in interpolatedTime, which the AccelerateInterpolator has already shaped; for
            // inRotateUp at time 0.5 this gives -45 degrees.
            float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
            final float centerX = this.centerX;
            final float centerY = this.centerY;
            final Camera camera = this.camera;

            final int direction = positiveDirection ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            camera.save();
            // Incoming (reverse) views slide from -direction * centerY to 0, and outgoing ones
            // from 0 to direction * centerY; with a height of 100 at time 0.5, the offsets are -25
            // and 25.
            if (reverse) {
                camera.translate(0.0f, direction * this.centerY * (interpolatedTime - 1.0f), 0.0f);

            } else {
                camera.translate(0.0f, direction * this.centerY * interpolatedTime, 0.0f);

            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the origin to the center before the camera matrix and back afterwards makes
            // the rotation pivot on the view center rather than its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // applyTransformation reads this camera, so it depends on initialize running first,
            // which the animation framework does before applying it.
            camera = new Camera();
            // 以所属AutoTextView的尺寸计算中心点
            this.centerY = getHeight() / 2;
            this.centerX = getWidth() / 2;
        }

    }

}
