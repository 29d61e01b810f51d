/*
 * Loads the find-page content, caches it and shows it. loadFindFragment sends
 * FindFragmentRepository with no parameters and registers the request. On flag 1 the callback
 * serializes the bean to JSON with the shared Gson, stores it in preferences under
 * "findFragmentBean", then calls showFind. On any other flag it toasts msg.
 */
package com.solnotor.mvp.presenter.find;

import android.content.Context;

import com.solnotor.mvp.model.find.FindFragmentBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.find.FindFragmentRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

public class FindFragmentPresenter extends BasePresenter {

    public FindFragmentPresenter(Context context) {
        super(context);
    }

    FindFragmentView view;

    public void setView(FindFragmentView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<FindFragmentBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(FindFragmentBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onResponse(bean);
        }

        public void onSuccess(FindFragmentBean findFragmentBean) {
            // Only beans with flag 1 are written here, so an error response leaves the previously
            // cached JSON under this key in place. Code that reads the cache back must use the
            // same key.
            PreferencesUtils.putString(context, "findFragmentBean", GsonParseUtil.getGson().toJson(findFragmentBean));
            view.showFind(findFragmentBean);
        }

        @Override
        public void onResponse(FindFragmentBean response) {
            UIUtils.showToast(context, response.msg);
        }

        @Override
        public void onFinish() {
        }
    };

    public void loadFindFragment() {
        // Unlike the deposit presenters, no session id or other parameter is set on this
        // repository.
        currentRequest = new FindFragmentRepository(context).sendRequest(callBack);
        addRequest(currentRequest);
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface FindFragmentView {
        void showFind(FindFragmentBean findFragmentBean);
    }
}
