/*
 * Lists the finance records of one product. newInstance stores the product name, code and rate.
 * onCreateView inflates the layout, finds the list, the empty view and the detail button, and
 * starts a load through a new AccountRecordPresenter. When the presenter calls showData, the
 * fragment keeps the finance list, puts an adapter over it, sets the empty view and installs the
 * row click listener, which forwards the product fields to the detail screen. The presenter is
 * released in onDestroyView.
 */
package com.solnotor.ui.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.mvp.presenter.account.AccountRecordPresenter;
import com.solnotor.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * 投资记录的fragment
 */
public class TouziRecordListFragment extends Fragment implements AccountRecordPresenter.AccountRecordView {

    ListView recordList;
    LinearLayout emptyView;

    private AccountRecordPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Null until showData. The item click listener is attached only there, so clicks never see
     * it null.
     */
    List<AccountRecordBean.DataEntity.FinanceListEntity> financeList;
    /**
     * These are set only in newInstance and are not saved in arguments. A fragment constructed any
     * other way keeps them null, and the row click then passes nulls to the detail screen.
     */
    String productDetailName, productCode, rate;
    private TextView detailButton;

    /**
     * 得到默认实例
     */
    public static TouziRecordListFragment newInstance(String productDetailName, String productCode, String rate) {
        TouziRecordListFragment fragment = new TouziRecordListFragment();
        fragment.productDetailName = productDetailName;
        fragment.productCode = productCode;
        fragment.rate = rate;
        return fragment;
    }

    /**
     * Builds a new presenter on every call. setView must come before loadData so the result
     * reaches this view.
     */
    private void loadData() {
        presenter = new AccountRecordPresenter(getActivity());
        presenter.setView(this);
        presenter.showLoading();
        presenter.loadData();
    }

    @Override
    public void showLoading(boolean isSensor) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showData(AccountRecordBean bean) {
        // Each result replaces financeList, and the new adapter wraps that same list, so tap
        // positions stay aligned with the rows shown.
        financeList = bean.getData().getFinanceList();
        recordList.setAdapter(new TouziRecordListFragment$MyAdapter(this, getActivity(), financeList));
        // 如果数据为空，显示该View
        recordList.setEmptyView(emptyView);
        recordList.setOnItemClickListener(new TouziRecordListFragment$2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(0x7f040096, container, false);
        recordList = (ListView) view.findViewById(0x7f0e0080);
        emptyView = (LinearLayout) view.findViewById(0x7f0e0081);
        loadingDialog = LoadingDialog.create(getActivity());
        loadData();
        detailButton = (TextView) view.findViewById(0x7f0e0082);
        detailButton.setOnClickListener(new TouziRecordListFragment$1(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is assigned by loadData inside onCreateView, so it is non-null here whenever a
        // view was created.
        presenter.release();
    }

}
