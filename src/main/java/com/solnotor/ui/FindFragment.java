/*
 * Lists the "find" entries. Cached JSON from preferences is shown first, then
 * FindFragmentPresenter requests fresh data, and the result arrives in showFind. Both paths store
 * the h5 URL under "safeH5Url" and set a new adapter. Tapping an entry opens feedback for native
 * entries, going through login if needed, or otherwise a web view with the share fields. Loading
 * starts from onCreateView or setUserVisibleHint when the fragment is visible and online. Tapping
 * the empty view retries, onResume falls back to the cache when offline, and NotNetworkErrorEvent
 * reveals the empty view.
 */
package com.solnotor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.mvp.model.find.FindFragmentBean;
import com.solnotor.mvp.presenter.find.FindFragmentPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.NotNetworkErrorEvent;
import com.solnotor.ui.setting.FeedBackActivity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

public class FindFragment extends Fragment implements FindFragmentPresenter.FindFragmentView {

    ListView listView;
    private FindFragmentPresenter findPresenter;
    /**
     * Package-visible because FindFragment$FindAdapter reads it to size the row images.
     */
    int screenWidth;
    private int screenHeight;
    private FindFragmentBean fragmentBean;

    LinearLayout emptyView;


    private void readScreenSize() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Each call creates a new presenter and replaces the reference, so onDestroyView releases only
     * the most recent one.
     */
    final void requestData() { //网络请求方法
        showCachedBean(); //显示缓存数据

        findPresenter = new FindFragmentPresenter(getActivity());
        findPresenter.showLoading();
        findPresenter.setView(this);
        findPresenter.loadFindFragment(); //请求数据

    }

    private void showCachedBean() {
        //查看是否有缓存的数据
        try {
            String userCacheJson = PreferencesUtils.getString(getActivity(), "findFragmentBean", "");
            // If the cache parses to null the empty view is shown. An exception here, such as one
            // from missing data, is printed and leaves the list unchanged.
            fragmentBean = GsonParseUtil.parseBean(userCacheJson, FindFragmentBean.class);
            if (fragmentBean != null) {
                PreferencesUtils.putString(getActivity(), "safeH5Url", fragmentBean.getData().getH5Url());
                listView.setAdapter(new FindFragment$FindAdapter(FindFragment.this, getActivity(), fragmentBean.getData().getPageList()));
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFind(final FindFragmentBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                // A null bean or null data leaves the current adapter in place, while the click
                // listener below is still installed.
                PreferencesUtils.putString(getActivity(), "safeH5Url", bean.getData().getH5Url());
                listView.setAdapter(new FindFragment$FindAdapter(FindFragment.this, getActivity(), bean.getData().getPageList()));
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Taps are ignored when the response had no data, even if a cached list is
                // showing.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // The tapped position indexes the same pageList the adapter was built from.
                FindFragmentBean.DataEntity.PageListEntity entity = bean.getData().getPageList().get(arg2);
                // isNative 1 opens feedback for a logged-in user and the login screen otherwise;
                // every other value opens the entry's H5 page.
                if (entity.getIsNative() == 1) {
                    if (LoginDataWarpper.isLoggedIn(getActivity())) {
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                    }
                } else {

                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", entity.getH5Url());
                    intent.putExtra("title", entity.getTitle());
                    intent.putExtra("shareable", entity.getShareAble());
                    intent.putExtra("shareicon", entity.getShareIcon());
                    intent.putExtra("sharecontent", entity.getShareContent());
                    startActivity(intent);
                }
            }
        });

    }

    public FindFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find, container, false);
        emptyView=(LinearLayout)view.findViewById(R.id.empty_view);
        listView=(ListView)view.findViewById(R.id.listView);
        readScreenSize();
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when a network is present, otherwise the empty view stays visible.
                if (ActivityUtil.isNetworkConnected(getActivity())) {
                    emptyView.setVisibility(View.GONE);
                    requestData(); //重新请求数据
                }

            }
        });
        // Loads at creation only when the fragment is already visible; a fragment that becomes
        // visible later is loaded through setUserVisibleHint.
        if (getUserVisibleHint() && ActivityUtil.isNetworkConnected(getActivity())) {
            requestData();
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (findPresenter != null) {
            findPresenter.release();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // When online this only hides the empty view and does not reload; offline it shows the
        // cached list again.
        if (ActivityUtil.isNetworkConnected(getActivity())) {
            emptyView.setVisibility(View.GONE);
        } else {
            showCachedBean();
        }
    }


    public void onEvent(NotNetworkErrorEvent event) {
        // Reveals the empty view so the user can tap it to retry.
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Reloads every time the fragment becomes visible and a network is present. requestData uses
     * listView and emptyView, so a hint given before the view exists is taken up by onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && listView != null) {
            LogUtils.debug("加载findfragment......");
            if (ActivityUtil.isNetworkConnected(getActivity())) {
                requestData();
            }
        }
    }


}
