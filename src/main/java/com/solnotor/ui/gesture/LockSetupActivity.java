/*
 * Guides the user through setting a new gesture pattern by drawing it twice. Step 1 waits for a
 * first pattern of at least four cells; step 2 shows it in the small preview and moves to step 3
 * after 500 ms; step 3 takes the second drawing; step 4 either saves the pattern or asks for
 * another try. onPatternDetected sets step, firstPattern and patternsMatch, and updateUiForStep
 * redraws for whichever step is current. On success the pattern is stored through
 * LockerDataWarpper, EventAddLockSuccess is posted and a dialog closes the screen, while backing
 * out posts EventAddLockFailed.
 */
package com.solnotor.ui.gesture;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    private LockPatternView patternView;
    private LockPatternView previewPatternView;
    /**
     * Copy of the first valid drawing; null means the next valid drawing counts as the first.
     */
    private List<LockPatternView.Cell> firstPattern;
    /**
     * 1 first drawing, 2 brief preview, 3 confirmation drawing, 4 result of the comparison.
     */
    private int step;
    private TextView messageText;
    int errorColor = 0xFFE5514F;
    /**
     * Set by onPatternDetected just before step 4 and read only in step 4.
     */
    private boolean patternsMatch = false;
    private static final String TAG = "LockSetupActivity";

    /**
     * Called from initContent, onPatternDetected and from itself after the step 2 delay.
     */
    final void updateUiForStep() {
        switch (step) {
            case 1:
                messageText.setVisibility(View.VISIBLE);
                messageText.setTextColor(Color.WHITE);
                messageText.setText("为了您的账户安全，请设置手势密码");
                // Resetting firstPattern makes the next valid drawing count as the first.
                firstPattern = null;
                patternsMatch = false;
                patternView.clearPattern();
                patternView.enableInput();
                break;
            case 2: {
                // Input stays off during the pause so no drawing lands between steps.
                patternView.disableInput();
                step = 3;
                // short pause, then step 3 clears the pattern for the second drawing
                previewPatternView.setPattern(LockPatternView.DisplayMode.Correct, firstPattern);
                (new Handler()).postDelayed(this::updateUiForStep, 500);
                break;
            }
            case 3:
                patternView.clearPattern();
                patternView.enableInput();
                previewPatternView.setPattern(LockPatternView.DisplayMode.Correct, firstPattern);
                messageText.setVisibility(View.VISIBLE);
                messageText.setTextColor(Color.WHITE);
                messageText.setText("再次绘制解锁图案");
                break;
            case 4: {
                // A mismatch keeps firstPattern and step 4, so the next valid drawing is compared
                // against the same first pattern again rather than starting over.
                if (patternsMatch) {
                    patternView.disableInput();
                    saveLockAndShowSuccess();
                } else {
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setTextColor(Color.WHITE);
                    messageText.setText("与上次绘制不一致，请重新绘制");

                    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                    messageText.startAnimation(shakeAnimation);
                    patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    patternView.clearPattern();
                }
            }
        }

    }

    private void saveLockAndShowSuccess() {

        // The first drawing is stored, and it equals the second because patternsMatch was true.
        LockerDataWarpper.setLockKey(this, LockPatternView.patternToString(firstPattern));
        EventBus.getDefault().post(new EventAddLockSuccess());
        LayoutInflater inflater = LayoutInflater.from(this);
        View ft = inflater.inflate(R.layout.success_footer, null);

        TextView tv = (TextView) ft.findViewById(R.id.tv);
        tv.setText("手势密码设置成功");

        // The dialog cannot be cancelled, so the positive button is the way it finishes the
        // screen.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.positiveText("确定").positiveColor(Color.parseColor("#4a4a4a"))
                .customView(ft, true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        LockSetupActivity.this.finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }
                })
                .cancelable(false).show();
    }

    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternCellAdded");

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternDetected");

        // Fewer than four cells are rejected in any step without changing firstPattern or step;
        // e.g. three cells during confirmation keep the first pattern.
        if (pattern.size() < 4) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setTextColor(errorColor);
            messageText.setText("至少选择4个点，请重新绘制");
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        } else if (firstPattern == null) {
            // Kept as its own copy of the drawn list.
            firstPattern = new ArrayList<>(pattern);
            Log.d(TAG, "choosePattern size = " + firstPattern.size());
            step = 2;
            updateUiForStep();

        } else {
            Log.d(TAG, "choosePattern size = " + firstPattern.size());
            Log.d(TAG, "pattern size = " + pattern.size());
            // List.equals compares cell by cell in order, so the same cells drawn in another order
            // fail.
            if (firstPattern.equals(pattern)) {
                Log.d(TAG, "pattern size = " + pattern.size());
                patternsMatch = true;
            } else {
                patternsMatch = false;
            }
            step = 4;
            updateUiForStep();
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_lock_setup);

        patternView = (LockPatternView) findViewById(R.id.lockPatternView);
        patternView.setOnPatternListener(this);

        previewPatternView = (LockPatternView) findViewById(R.id.previewPatternView);
        // The preview only displays the first pattern; its listener ignores all callbacks.
        previewPatternView.setOnPatternListener(new SmallPatternListener(this));
        previewPatternView.setEnabled(false); // 只显示不触摸
        messageText = (TextView) findViewById(R.id.banner_text);

        // Setup always begins with the first drawing.
        step = 1;
        updateUiForStep();

    }

    @Override
    public void onBackPressed() {
        // Posts the failure event before closing so subscribers know that no lock was saved.
        EventBus.getDefault().post(new EventAddLockFailed());
        finish();
        super.onBackPressed();
    }

    /**
     * Back navigation posts the same failure event; returning true marks it handled.
     */
    protected boolean handleBackNavigation() {
        EventBus.getDefault().post(new EventAddLockFailed());
        finish();
        return true;
    }

    protected String getActivityTitle() {
        return "设置手势密码";
    }

    /**
     * Receives the preview view's callbacks and does nothing with them.
     */
    class SmallPatternListener implements LockPatternView.OnPatternListener {
        final LockSetupActivity activity;

        SmallPatternListener(LockSetupActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPatternStart() {
        }

        @Override
        public void onPatternCleared() {
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        }
    }
}
