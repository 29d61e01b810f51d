/*
 * Changes the six-digit pay password entered in three GridPasswordView grids. A submit click
 * arrives in onClick, passes through validateInputs, and only then are the old and new passwords
 * sent to the presenter. The result comes back through showSuccess or showFailure. Validation
 * stops at the first failing grid: that grid shakes and a toast names the problem. The screen also
 * listens on EventBus for pay-password recovery success and closes itself when it arrives.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.presenter.account.ChangePayPswPresenter;
import com.solnotor.support.eventbus.EventFindPayPswSuccess;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.userInfo.FindPayStep1Activity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

/**
 * 修改支付密码
 */
public class ChangePayPswActivity extends ProgressActivity implements ChangePayPswPresenter.ChangePayPswView {
    private TextView titleView;
    private ImageView backButton;
    GridPasswordView oldPswView;
    GridPasswordView newPswView;
    GridPasswordView confirmPswView;
    Button submitButton;
    ChangePayPswPresenter presenter;

    /**
     * Besides the title bar, this creates the presenter and registers with EventBus. onInitViews
     * calls it after initPswViews, so the grids and submit button already exist by then.
     */
    private void initTitleBar(){
        titleView = (TextView) findViewById(R.id.toolbar_titleTv);
        titleView.setText("修改支付密码");
        backButton = (ImageView) findViewById(R.id.toolbar_backImgBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new ChangePayPswPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        EventBus.getDefault().register(this);
    }

    private void initPswViews(){
        oldPswView = (GridPasswordView) findViewById(R.id.gridpasswordview1);
        newPswView = (GridPasswordView) findViewById(R.id.gridpasswordview2);
        confirmPswView = (GridPasswordView) findViewById(R.id.gridpasswordview3);
        submitButton = (Button) findViewById(R.id.changeSurePayPasswdBtn);
        // The activity itself is the click listener; onClick tells the submit button apart by
        // identity.
        submitButton.setOnClickListener(this);
    }

    @OnClick(R.id.findPayPsw)
    void findPsw(){
        Intent intent = new Intent(this, FindPayStep1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Each later block runs only while result is still true, so at most one toast appears per
     * submit. For example, an empty old password stops validation before the new password is read.
     * Neither the first check nor the old-equals-new check clears any grid.
     */
    private boolean validateInputs(){
        boolean result = true;
        if(TextUtils.isEmpty(getOldPsw())){
            CommonUtil.shakeView(oldPswView);
            Toast.makeText(this, "原密码不能为空", Toast.LENGTH_LONG).show();
            result = false;
        } else if(!NonoBankUtils.isValidPayPassword(getOldPsw())){
            CommonUtil.shakeView(oldPswView);
            Toast.makeText(this, "原密码必须为6位数字", Toast.LENGTH_LONG).show();
            result = false;
        }

        if(result){
            if(TextUtils.isEmpty(getNewPsw())){
                CommonUtil.shakeView(newPswView);
                Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
                result = false;
            } else if(!NonoBankUtils.isValidPayPassword(getNewPsw())){
                CommonUtil.shakeView(newPswView);
                Toast.makeText(this, "新密码必须为6位数字", Toast.LENGTH_LONG).show();
                result = false;
            }
        }

        if(result){
            if(TextUtils.isEmpty(getConfirmPsw())){
                CommonUtil.shakeView(confirmPswView);
                Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
                result = false;
            } else if(!NonoBankUtils.isValidPayPassword(getConfirmPsw())){
                CommonUtil.shakeView(confirmPswView);
                Toast.makeText(this, "确认密码必须为6位数字", Toast.LENGTH_LONG).show();
                result = false;
            } else if(!getNewPsw().equals(getConfirmPsw())){
                CommonUtil.shakeView(confirmPswView);
                Toast.makeText(this, "确认密码和新密码不一致", Toast.LENGTH_LONG).show();
                confirmPswView.setPassword("");
                result = false;
            }
        }

        // This is reached only when all three grids passed. Clearing both new grids forces the
        // user to re-enter a different password twice.
        if(result && getNewPsw().equals(getOldPsw())){
            CommonUtil.shakeView(newPswView);
            // The literal 1 equals Toast.LENGTH_LONG, the same duration as the other toasts here.
            Toast.makeText(this,"新密码和原始密码不能一样",1).show();
            newPswView.setPassword("");
            confirmPswView.setPassword("");
            result = false;
        }
        return result;
    }

    /**
     * The digits are returned as typed, with no trimming, unlike the login-password screen.
     */
    private String getOldPsw() {
        return oldPswView.getPassWord();
    }

    private String getNewPsw(){
        return newPswView.getPassWord();
    }

    private String getConfirmPsw(){
        return confirmPswView.getPassWord();
    }

    @Override
    public void showSuccess(UserDataBean dataBean) {
        Toast.makeText(this, "支付密码修改成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * All three grids are emptied, including the old password, so the user starts over after a
     * server-side failure.
     */
    @Override
    public void showFailure(UserDataBean dataBean) {
        Toast.makeText(this, dataBean.msg, Toast.LENGTH_SHORT).show();
        oldPswView.clearPassword();
        newPswView.clearPassword();
        confirmPswView.clearPassword();

        newPswView.setPassword("");
        confirmPswView.setPassword("");
    }

    @Override
    public void onClick(View v) {
        // The base activity handles the click first; the submit path only acts on the submit
        // button.
        super.onClick(v);
        if(v == submitButton){
            if(validateInputs()){
                presenter.changePayPassword(getOldPsw(), getNewPsw());
            }
        }
    }

    @Override
    protected void onInitViews() {
        initPswViews();
        initTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepasswd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        // This undoes the EventBus registration made in initTitleBar.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(EventFindPayPswSuccess event){
        finish();
    }
}
