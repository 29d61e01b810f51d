/*
 * Loads the home-screen product index and drives a HomeView through loading, empty and content
 * states. When asked, it reads the index from the local product store first, and it always
 * requests it from the server as well. Both paths end in onInitSuccess, which records the product
 * code on the application, posts a LoadProductSuccess event, sorts the navigation entries and
 * keeps a copy for position lookups. setHomeView must run before loadData, since every callback
 * dereferences homeView.
 */
package com.solnotor.mvp.presenter;

import android.content.Context;

import com.solnotor.BaseApplication;
import com.solnotor.mvp.model.IndexInfoBean;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.ProductDataWrapper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.IndexInfoRepository;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexInfoPresenter extends BasePresenter {
    HomeView homeView;
    IndexInfoBean indexInfoBean;
    /**
     * Sorted copy of the last navigation list; getProductEntity reads positions from it.
     */
    List<IndexInfoBean.DataEntity.NavigationEntity> navigationEntities = new ArrayList<>();

    /**
     * Created in a field initializer, which runs after super(context) returns, so it reads the
     * inherited context after the base constructor has run.
     */
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<IndexInfoBean>(context) {
        @Override
        public void onStart() {
            // The spinner appears only when nothing is on screen yet, so a cached index shown by
            // loadData(true) stays visible during the refresh.
            if (indexInfoBean == null) {
                homeView.showLoading(true);
            }
        }

        @Override
        public void onFinish() {
            homeView.finishPull();
            homeView.dismissProgress();
        }

        @Override
        public void onApiError(IndexInfoBean bean) {
            // A flag of 1 marks a successful response even when it is routed here, so it takes the
            // success path.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            // Errors surface as an empty view only when no cached or earlier index is held.
            judgeShowEmptyView(bean.msg);
        }

        @Override
        public void onHttpError(String msg) {
            judgeShowEmptyView(msg);
        }

        @Override
        public void onNoNetwork() {
            judgeShowEmptyView(null);
        }

        public void onSuccess(IndexInfoBean baseResponseInfo) {
            indexInfoBean = baseResponseInfo;
            if (indexInfoBean != null) {
                homeView.showProductLayout();
                homeView.hideEmptyView();
            }
            //将服务器返回的产品列表缓存到本地
            new ProductDataWrapper(context).updateProducts(indexInfoBean);
            // Runs even when the response is null; onInitSuccess returns early in that case.
            onInitSuccess();
        }
    };

    public IndexInfoPresenter(Context context) {
        super(context);
    }

    public void setHomeView(HomeView homeView) {
        this.homeView = homeView;
    }

    public void loadData(boolean loadFromDBFirst) {
        //如果是主动刷新 就不要先从缓存中读取产品列表 直接等待服务器返回
        if (loadFromDBFirst) {
            indexInfoBean = new ProductDataWrapper(context).getIndexInfo();
            if (indexInfoBean != null) {
                homeView.hideEmptyView();
                homeView.showProductLayout();
                onInitSuccess();
            } else {
                homeView.hideProductLayout();
            }
        }

        // The server request is sent in both modes, and its result replaces any cached index.
        currentRequest = new IndexInfoRepository(context).sendRequest(responseCallBack);
    }

    private void judgeShowEmptyView(String msg) {
        if (indexInfoBean == null) {
            homeView.showEmptyView(msg);
        }
    }

    private void onInitSuccess() {
        if (indexInfoBean == null || indexInfoBean.getData() == null) {
            return;
        }
        // The product code is set on the application before LoadProductSuccess is posted, so it is
        // already in place when subscribers receive the event.
        BaseApplication.getApplication().setProductCode(indexInfoBean.getData().getProductCode());
        EventBus.getDefault().post(new LoadProductSuccess());
        IndexInfoBean.DataEntity dataEntity = indexInfoBean.getData();
        List<IndexInfoBean.DataEntity.NavigationEntity> navigationEntitie = dataEntity.getNavigation();
        // Sorts the server list in place by the entries' natural order; the view then receives
        // that same sorted list, not the copy.
        Collections.sort(navigationEntitie);
        navigationEntities.clear();
        navigationEntities.addAll(navigationEntitie);
        homeView.fillIndexs(navigationEntitie);
    }





    /**
     * Returns null for any position at or past the end, for example position 3 with 3 entries; a
     * negative position still throws from ArrayList.get.
     */
    public IndexInfoBean.DataEntity.NavigationEntity getProductEntity(int position) {
        return position >= navigationEntities.size() ? null : navigationEntities.get(position);
    }

    public String getProductCode() {
        return indexInfoBean == null || indexInfoBean.getData() == null ? null : indexInfoBean.getData().getProductCode();

    }


    public interface HomeView extends MvpView {
        void showProductLayout();
        void hideProductLayout();
        void hideEmptyView();
        void showEmptyView(String msg);
        void showPull();
        void finishPull();
        void fillIndexs(List<IndexInfoBean.DataEntity.NavigationEntity> navigationEntities);
    }



    //posted once the product data has been initialized successfully
    public class LoadProductSuccess {

    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }
}
