/*
 * Lists notices and opens one when tapped. onInitViews binds the views, creates the loading
 * dialog, starts the request and sets the header. NoticeListPresenter is registered with
 * addPresenter and replies through showNotices or clearList. showNotices binds the list through
 * MyAdapter and adds a tap handler, while clearList attaches the empty view. A tapped row starts
 * NoticeDetailActivity with the noticeId and title extras that activity reads.
 */
package com.solnotor.ui.invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.NoticeBean;
import com.solnotor.mvp.presenter.user.NoticeListPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.utils.DateUtilsPro;

import java.util.List;

public class NoticeListActivity extends ProgressActivity implements NoticeListPresenter.NoticeListView {

    ImageView backButton;
    TextView titleView;
    ListView noticeList;
    private NoticeListPresenter presenter;
    TextView emptyView;

    @Override
    protected void onInitViews() {
        bindViews();
        // loadingDialog is not declared in this class, so it is a field of ProgressActivity;
        // hideLoading and dismissProgress use it.
        loadingDialog = LoadingDialog.create(this);
        loadNotices();
        setupViews();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(2131624096);
        titleView = (TextView) findViewById(2131624097);
        noticeList = (ListView) findViewById(R.id.invest_notice_list);
        emptyView = (TextView) findViewById(R.id.tv_empty);

    }

    private void setupViews() {
        backButton.setOnClickListener(this);
        titleView.setText("公告页");
    }

    private void loadNotices() {
        presenter = new NoticeListPresenter(this);
        presenter.showLoading();
        presenter.setView(this);
        // This screen releases no presenter in its own onDestroy. Instead the presenter is handed
        // to ProgressActivity through addPresenter.
        addPresenter(presenter);
        presenter.requestNoticeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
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
    public void clearList() {
        if (noticeList!=null) {
            // setEmptyView only tells the ListView which view to show while its adapter is empty
            // or absent. No rows are removed here.
            noticeList.setEmptyView(emptyView);
        }
    }

    @Override
    public void showNotices(final NoticeBean response) {
        // The response is final so the tap listener reads the same list the adapter shows. As a
        // result, a tapped position always indexes the entry displayed in that row.
        noticeList.setAdapter(new MyAdapter(NoticeListActivity.this, response.getData().getNoticeList()));
        noticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                // NoticeDetailActivity reads this extra with getIntExtra, so it must be stored as
                // an int there or the detail request falls back to id 0.
                intent.putExtra("noticeId", response.getData().getNoticeList().get(position).getNoticeId());
                intent.putExtra("title",response.getData().getNoticeList().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    class MyAdapter extends DefalutBaseAdapter<NoticeBean.DataEntity.NoticeListEntity> {
        public MyAdapter(Context ctx, List<NoticeBean.DataEntity.NoticeListEntity> list) {
            super(ctx,list);
        }

        @Override
        public int getItemResource() {
            return R.layout.fragment_notice_item;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView noticeTitle = (TextView) holder.getView(R.id.notice_item_title);
            TextView noticeDate = (TextView) holder.getView(R.id.notice_item_date);
            TextView noticeBrief = (TextView) holder.getView(R.id.notice_item_brief);
            String title = dataList.get(position).getTitle();
            // Interpreted by DateUtilsPro.formatDate as a timestamp and printed as yyyy-MM-dd.
            long createdDate = dataList.get(position).getCreatedDate();
            String briefStr =dataList.get(position).getContentBrief();
            noticeTitle.setText(title);
            noticeDate.setText(DateUtilsPro.formatDate(createdDate, "yyyy-MM-dd"));
            noticeBrief.setText(briefStr);
            return convertView;
        }
    }
}
