/*
 * Overlay dialog that moves a gesture hint up and down in a loop until the user taps anywhere on
 * its content, which stops the animation and closes the dialog. The animation starts inside the
 * constructor, so it runs from the moment the dialog object is created, even before it is shown.
 */
package com.solnotor.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solnotor.R;
import com.solnotor.ui.widget.CustomDialog;

public class ShowFeatureDialog extends CustomDialog implements View.OnClickListener {
    View gestureIv;
    private AnimatorSet animationSet;

    public ShowFeatureDialog(Context context) {
        this(context, R.style.dialog_transparent_right);
    }

    public ShowFeatureDialog(Context context, int defStyle) {
        super(context, defStyle);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_fragmenthome_showfeature, null);
        setView(contentView);
        contentView.setOnClickListener(this);
        gestureIv = contentView.findViewById(R.id.dialog_home_gesture);
        showAnim();
    }

    private void showAnim(){
        animationSet = new AnimatorSet();
        // Each cycle moves the view through translationY 0, 50, 0, -50, 0; with 1000 ms per cycle
        // and 10000 repeats, it plays 10001 times, about 2.8 hours.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gestureIv, "translationY", 0, 50, 0 ,-50, 0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(10000);
        animationSet.playTogether(animator);
        animationSet.setDuration(1000);
        animationSet.start();
    }

    @Override
    public void onClick(View v) {
        // Cancels before dismissing so the looping animator does not keep running after the dialog
        // closes.
        animationSet.cancel();
        dismiss();
    }
}
