/*
 * Second step of resetting the payment password. It reads the session id and phone number passed
 * from FindPayStep1Activity and checks two six-digit grid entries. It then sends the new password
 * through FindPayPswPresenter. On the onFindSuccess callback it shows a toast, posts
 * EventFindPayPswSuccess on the default EventBus and closes.
 */
package com.solnotor.ui.userInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.presenter.account.FindPayPswPresenter;
import com.solnotor.mvp.presenter.account.FindPayPswPresenter.FindPayPswView;
import com.solnotor.support.eventbus.EventFindPayPswSuccess;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

/**
 * 找回支付密码
 */
public class FindPayStep2Activity extends ProgressActivity implements FindPayPswView {
    private ImageView backButton;
    private TextView titleView;
    GridPasswordView newPasswordInput;
    private GridPasswordView confirmPasswordInput;
    private Button submitButton;

    FindPayPswPresenter findPayPswPresenter;

    /**
     * Both are taken from the launching intent in onInitViews; if an extra is missing,
     * getStringExtra leaves the field null.
     */
    String mobileNumber;
    String sessionId;

    /**
     * Checks both boxes before returning, so a bad new password and a bad confirmation each shake
     * their own view and raise their own toast. The equality test runs only once the confirmation
     * passes the format check. For example, new 123456 and confirm 123465 both pass the format
     * check but fail the comparison, and the confirmation box is cleared for re-entry.
     */
    final boolean validatePasswords() {
        boolean valid = true;
        if (TextUtils.isEmpty(newPasswordInput.getPassWord())) {
            CommonUtil.shakeView(newPasswordInput);
            valid = false;
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(newPasswordInput.getPassWord())) {
            CommonUtil.shakeView(newPasswordInput);
            valid = false;
            Toast.makeText(this, "新密码必须为6位数字", Toast.LENGTH_LONG).show();
        }

        if (TextUtils.isEmpty(confirmPasswordInput.getPassWord())) {
            CommonUtil.shakeView(confirmPasswordInput);
            valid = false;
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(confirmPasswordInput.getPassWord())) {
            CommonUtil.shakeView(confirmPasswordInput);
            valid = false;
            Toast.makeText(this, "确认密码必须为6位数字", Toast.LENGTH_LONG).show();
        } else if (!newPasswordInput.getPassWord().equals(confirmPasswordInput.getPassWord())) {
            CommonUtil.shakeView(confirmPasswordInput);
            valid = false;
            Toast.makeText(this, "确认密码和新密码不一致", Toast.LENGTH_LONG).show();
            confirmPasswordInput.setPassword("");
        }
        return valid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pay_step_2;
    }

    private void initPresenter() {
        findPayPswPresenter = new FindPayPswPresenter(this);
        findPayPswPresenter.showLoading();
        findPayPswPresenter.setView(this);
    }

    @Override
    public void onFindSuccess() {
        Toast.makeText(this, "找回支付密码成功", Toast.LENGTH_SHORT).show();
        // No activity result is set; this event is how the success is announced outside this
        // screen.
        EventBus.getDefault().post(new EventFindPayPswSuccess());
        finish();
    }

    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.imgBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        newPasswordInput = (GridPasswordView) findViewById(R.id.xcy_et_pay_psw_1);
        confirmPasswordInput = (GridPasswordView) findViewById(R.id.xcy_et_pay_psw_2);
        submitButton = (Button) findViewById(R.id.btn_next);
        // Extras are read before the submit listener exists, so a click always uses the values
        // that came from step one.
        sessionId = getIntent().getStringExtra("sessionId");
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        initPresenter();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindPayStep2Activity.this.finish();
            }
        });
        titleView.setText("修改支付密码");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatePasswords()) {
                    // Only the new password is sent; the confirmation is used solely by
                    // validatePasswords.
                    findPayPswPresenter.findPayPassword(sessionId, mobileNumber, newPasswordInput.getPassWord());
                }
            }
        });
    }

}
