/*
 * Shows one notice. initContent binds the views and creates the loading dialog, then loadNotice
 * reads noticeId and title from the Intent and asks NoticeDetailPresenter for the detail by id.
 * The title appears at once from the Intent. The body arrives later in showNoticeDetail, which
 * renders it as HTML. onDestroy closes the dialog and releases the presenter.
 */
package com.solnotor.ui.invest;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.NoticeDetailBean;
import com.solnotor.mvp.presenter.user.NoticeDetailPresenter;
import com.solnotor.ui.BaseActivity;
import com.solnotor.ui.dialog.LoadingDialog;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailPresenter.NoticeDetailView {

    ImageView backButton;
    TextView titleView;
    TextView noticeTitleView;
    TextView contentView;
    ImageView headerIcon;
    private int noticeId;
    private String title;
    private NoticeDetailPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_notice_detail);
        bindViews();
        loadingDialog = LoadingDialog.create(this);
        loadNotice();
        setupViews();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(2131624096);
        titleView = (TextView) findViewById(2131624097);
        noticeTitleView = (TextView) findViewById(R.id.notice_detail_title);
        contentView = (TextView) findViewById(R.id.notice_detail_content);
        headerIcon = (ImageView) findViewById(R.id.notice_detail_icon);
    }

    private void loadNotice() {
        noticeId = getIntent().getIntExtra("noticeId",0);
        title =getIntent().getStringExtra("title");
        presenter = new NoticeDetailPresenter(this);
        presenter.showLoading();
        presenter.setView(this);
        // The int id is sent as text, so a missing extra sends "0".
        presenter.requestNoticeDetail(noticeId+"");
    }

    private void setupViews() {
        backButton.setOnClickListener(this);
        titleView.setText("公告详情");
        // The heading comes from the Intent, not from the response, so it is set before the
        // request returns.
        noticeTitleView.setText(title);
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        loadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showNoticeDetail(NoticeDetailBean response) {
        // Each level is checked, so a null response, null data or null content leaves the body
        // empty instead of throwing.
        if (response!=null && response.getData()!=null&& response.getData().getContent()!=null) {
            // Html.fromHtml turns markup tags in the content into styled text instead of showing
            // them literally.
            contentView.setText(Html.fromHtml(response.getData().getContent()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // Both loadingDialog and presenter are created in initContent, so this teardown depends on
        // initContent having run.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        presenter.release();
        super.onDestroy();
    }
}
