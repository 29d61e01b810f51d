/*
 * Shows an account and password form whose login button passes the trimmed entries to an
 * AutoLoginByNonoPresenter; when that presenter calls onLoginSuccess, the activity opens
 * MainActivity and closes itself. The back icon and the register link both lead to
 * CaiShenLoginActivity, and the home icon opens MainActivity with a "back" extra of "1". The
 * hardware back key is consumed, so the user can leave only through these controls. Views and the
 * presenter are wired in onInitViews, so every click relies on that having run first.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.AutoLoginByNonoPresenter;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;

public class MaiziActivity extends ProgressActivity implements View.OnClickListener, AutoLoginByNonoPresenter.AutoLoginByNonoView {


    ImageView ivBack;
    ImageView ivHome;
    EditText etAccount;
    EditTextWithCustomError etPassword;
    Button btnLogin;
    TextView tvRegister;

    /**
     * Created in onInitViews; the login click dereferences it, so it must exist before the button
     * is usable.
     */
    private AutoLoginByNonoPresenter presenter;

    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this,MainActivity.class));
        this.finish();
    }

    @Override
    protected void onInitViews() {
        ivBack = (ImageView) findViewById(R.id.iv_top_back);
        ivHome= (ImageView) findViewById(R.id.iv_top_home);
        etAccount= (EditText) findViewById(R.id.et_account);
        etPassword= (EditTextWithCustomError) findViewById(R.id.et_password);
        btnLogin= (Button) findViewById(R.id.btn_login);
        tvRegister= (TextView) findViewById(R.id.tv_register);

        btnLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        presenter = new AutoLoginByNonoPresenter(context);
        presenter.showLoading();
        presenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maizi;
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            startActivity(new Intent(this, CaiShenLoginActivity.class));
            this.finish();
        }
        if (v == ivHome) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("back", "1");
            startActivity(intent);
            this.finish();
        }
        if (v == btnLogin) {
            // Both fields are trimmed, so leading or trailing spaces in a password are dropped,
            // and empty values go to the presenter without any local check.
            presenter.login(etAccount.getText().toString().trim(), etPassword.getText().toString().trim());
        }
        if (v == tvRegister) {
            this.finish();
            startActivity(new Intent(this,CaiShenLoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the hardware back button does nothing here;
        // every other key falls through to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
