package com.solnotor.ui.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.mvp.presenter.account.AccountRecordPresenter;
import com.solnotor.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录Fragment
 */
public class TakecashRecordListFragment extends Fragment implements AccountRecordPresenter.AccountRecordView {

    /**
     * recordList and emptyView are only set in onCreateView. showData uses them, so it must
     * not run before the view exists.
     */
    ListView recordList;
    TextView emptyView;

    private AccountRecordPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Starts empty rather than null. showData replaces it, and the adapter gets that same
     * list, so click positions match the rows shown.
     */
    List<AccountRecordBean.DataEntity.WithdrawListEntity> withdrawList = new ArrayList<>();

    /**
     * 得到默认实例
     */
    public static TakecashRecordListFragment newInstance() {
        TakecashRecordListFragment fragment = new TakecashRecordListFragment();
        return fragment;
    }


    /**
     * Builds a new presenter on every call. setView must come before loadData, or the result
     * has no view to reach.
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
        withdrawList = bean.getData().getWithdrawList();
        recordList.setAdapter(new TakecashRecordListFragment$MyAdapter(this, getActivity(), withdrawList));
        // 如果数据为空，显示该View
        recordList.setEmptyView(emptyView);
        // The listener is attached only after withdrawList is reassigned, so clicks read the
        // loaded list.
        recordList.setOnItemClickListener(new TakecashRecordListFragment$1(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(0x7f040095, container, false);
        recordList = (ListView) view.findViewById(0x7f0e0080);
        emptyView = (TextView) view.findViewById(0x7f0e0081);
        // Created before loadData, since the presenter may call hideLoading or dismissProgress,
        // which both use the dialog.
        loadingDialog = LoadingDialog.create(getActivity());
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
