/*
 * A placeholder panel with a message and a single action button, inflated from layout_emptyview
 * into itself and laid out vertically and centred. Callers pick a state with timeOut, login,
 * buyReloadProduct or netError, and each one sets errorType together with matching texts. The
 * button's click handler then branches on errorType. setMsg and setActionText change only the text
 * and leave errorType as it was, so the button keeps the behaviour of the last state chosen.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;

/**
 * 自定义 EmptyView
 */
public class EmptyViewLayout extends LinearLayout {

    TextView msgTv;
    Button actionBtn;

    /**
     * Decides what the action button does. TIMEOUT and Login open CaiShenLoginActivity, and the
     * rest use the reload callback.
     */
    public enum ErrorType {
        NET, TIMEOUT, Login, BuyReload
    }

    ErrorType errorType;


    public interface ReloadCallBack {
        public void onReload();
    }

    ReloadCallBack reloadCallBack;


    public EmptyViewLayout(Context context) {
        this(context, null);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_emptyview, this);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);

        msgTv = (TextView) findViewById(R.id.emptyView_msg);
        actionBtn = (Button) findViewById(R.id.emptyView_action);
        // Until a state method runs, errorType is null and a click goes to the reload callback. If
        // no callback has been set, clicks in that case and in the NET and BuyReload states do
        // nothing.
        actionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (errorType == ErrorType.TIMEOUT || errorType == ErrorType.Login) {
                    Intent intent = new Intent(getContext(), CaiShenLoginActivity.class);
                    getContext().startActivity(intent);
                } else if (reloadCallBack != null) {
                    reloadCallBack.onReload();
                }

            }
        });
    }

    public void setMsg(String msg) {
        msgTv.setText(msg);
    }

    public void setActionText(String actionText) {
        actionBtn.setText(actionText);
    }


    /**
     * Only this state takes its message from the caller. login, buyReloadProduct and netError use
     * fixed texts.
     */
    public void timeOut(String msg) {
        errorType = ErrorType.TIMEOUT;
        msgTv.setText(msg);
        actionBtn.setText("重新登录");
    }

    public void login() {
        errorType = ErrorType.Login;
        msgTv.setText("请先登录");
        actionBtn.setText("登录");
    }

    public void buyReloadProduct() {
        errorType = ErrorType.BuyReload;
        msgTv.setText("请先加载数据");
        actionBtn.setText("加载");
    }


    public void netError() {
        errorType = ErrorType.NET;
        msgTv.setText("当前网络环境较差请\n重新加载");
        actionBtn.setText("重新加载");
    }

    public void setReloadCallBack(ReloadCallBack reloadCallBack) {
        this.reloadCallBack = reloadCallBack;
    }


}
