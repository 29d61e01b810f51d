/*
 * Base activity that gives subclasses a layout hook, ButterKnife binding and a shared
 * LoadingDialog used by the LoadingProgressView callbacks. Every presenter registered through
 * addPresenter gets cancelAll whenever the dialog reports a dismissal, whether from
 * dismissProgress or from onDestroy. initContent sets the layout, injects views, creates the
 * dialog and only then calls onInitViews, so subclass setup can use both the bound views and the
 * dialog.
 */
package com.solnotor.ui;

import android.content.DialogInterface;

import butterknife.ButterKnife;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.LoadingProgressView;
import com.solnotor.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类，增加了进度条的管理功能。子类需实现 {@link #getLayoutId()} 和
 * {@link #onInitViews()}。
 */
public abstract class ProgressActivity extends BaseActivity implements LoadingProgressView {

    /**
     * Null until initContent runs; every loading callback below dereferences it.
     */
    public LoadingDialog loadingDialog;
    private List<BasePresenter> presenters = new ArrayList<BasePresenter>();

    /**
     * Cancels the work of every registered presenter, skipping null entries.
     */
    private void releasePresenters(DialogInterface dialog) {
        for (BasePresenter presenter : presenters) { //Presenter基类
            if (presenter != null) {
                presenter.cancelAll();
            }
        }
    }


    /**
     * activity初始化布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void onInitViews();

    protected void addPresenter(BasePresenter presenter) {
        if (presenter != null) {
            // A null presenter is ignored; adding the same presenter twice makes it get cancelAll
            // twice.
            presenters.add(presenter);
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        // Sets whether the user may cancel the dialog before it is shown.
        loadingDialog.setCancelable(cancelable);
        showProgress();
    }

    @Override
    public void showToast(String msg) {
        // Puts the message into the loading dialog's text and shows the dialog.
        loadingDialog.setLoadingText(msg);

        showProgress();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        // Dismissing also fires the listener set in initContent, which cancels the registered
        // presenters.
        loadingDialog.dismiss();
    }


    @Override
    protected void initContent() {

        setContentView(getLayoutId());
        // binds the @InjectView fields and @OnClick methods of subclasses that declare them
        ButterKnife.inject(this);

        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releasePresenters(dialog);
            }
        });
        //子类在此初始化组件
        onInitViews();
    }

    //销毁时关闭加载框
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            // Dismissing here also cancels the registered presenters through the dismiss listener.
            loadingDialog.dismiss();
        }

    }
}
