/*
 * Sends a change of the salary day (加息日) for the current session and, on success, applies it to
 * the shared ToRaiseSalaryPresenter: it stores the new day, uses up one remaining chance and
 * updates the buttons, the picker and a dialog according to the chances left. It then posts a
 * SetSuccessEvent so the main screen can update. Call setView and setToRaiseSalaryPresenter before
 * modify, because the callback and onInitSuccess use both.
 */
package com.solnotor.mvp.presenter.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.utils.UIUtils;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.raisesalary.ModifyRaiseSalaryRepository;

import de.greenrobot.event.EventBus;

/**
 * 修改加息日呈现器
 */
public class ModifyRaiseSalaryPresenter extends BasePresenter{

    //当前要修改的加息日,用于更新主view
    String salaryDay;

    /**
     * Holds the loaded salary-day data; onInitSuccess reads and writes its day and
     * remaining-chance count, so it must be set before a change succeeds.
     */
    ToRaiseSalaryPresenter toRaiseSalaryPresenter;

    //加息日接口对应的view层接口
    ModifyRaiseSalaryView view;

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<BaseResponseInfo>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.showLoading(true);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            // Flag 1 marks success even when it arrives through the API-error path, so it is
            // routed to onSuccess; any other flag shows the server message as a toast.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(BaseResponseInfo result) {
            onInitSuccess();
        }
    };


    public ModifyRaiseSalaryPresenter(Context context) {
        super(context);
    }

    /**
     * 设置View层接口
     * @param view
     */
    public void setView(ModifyRaiseSalaryView view) {
        this.view = view;
    }

    /**
     * 类似初始化加载方法，但与初始化接口不同的是，只代表你添加加息日
     */
    public void modify(String salaryDay){
        // Kept so that onInitSuccess can push the chosen day to the shared presenter and into the
        // posted event once the response arrives.
        this.salaryDay = salaryDay;
        currentRequest = new ModifyRaiseSalaryRepository(context).
                setParams(LoginDataWarpper.getSessionId(context),salaryDay).
                sendRequest(responseCallBack);
        addRequest(currentRequest);
    }



    private void onInitSuccess(){

        toRaiseSalaryPresenter.setSalaryDay(salaryDay);
        int remindTime = toRaiseSalaryPresenter.getRemindTimes();
        // Each successful change uses one chance. With 3 left it becomes 2, which keeps the modify
        // button and shows the first dialog; with 1 left it becomes 0, which hides every button
        // and the picker title and locks the picker.
        remindTime--;
        toRaiseSalaryPresenter.setRemindTimes(remindTime);
        // Read again because setRemindTimes stores nothing when the shared presenter has no data;
        // the getter then yields 0 and the locked branch is taken.
        remindTime = toRaiseSalaryPresenter.getRemindTimes();
        //三个按钮界面的处理
        if(remindTime<=0){
            view.hideNextTimeBtn();
            view.hideEnjoyBtn();
            view.hideModifyBtn();
            view.hidePickerTitle();
            view.disAblePicker();
        }else {
            view.hideNextTimeBtn();
            view.hideEnjoyBtn();
            view.showModifyBtn();
        }
        //弹出对话框
        if(remindTime==2)view.showFirstDialog(remindTime);
        else if(remindTime==1)view.showNotFirstDialog(remindTime);
        else
            view.showNoChanceDialog(remindTime);

        //传一个Event改变主界面
        ToRaiseSalaryPresenter.SetSuccessEvent setSuccessEvent = new ToRaiseSalaryPresenter.SetSuccessEvent();
        // Integer.valueOf throws NumberFormatException on a non-numeric day, so a bad string stops
        // the event from being posted.
        setSuccessEvent.salaryDay = Integer.valueOf(salaryDay);
        EventBus.getDefault().post(setSuccessEvent);

    }

    public void setToRaiseSalaryPresenter(ToRaiseSalaryPresenter toRaiseSalaryPresenter) {
        this.toRaiseSalaryPresenter = toRaiseSalaryPresenter;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }


    public interface ModifyRaiseSalaryView extends MvpView{

        void showFirstDialog(int remindCount);

        void showNotFirstDialog(int remindCount);

        void showNoChanceDialog(int remindCount);

        void showRemindCountMsgDialog();

        void hideNextTimeBtn();

        void showEnjoyRaiseBtn();

        void hideEnjoyBtn();

        void hideSetBtn();

        void showModifyBtn();

        void hideModifyBtn();

        void hidePickerTitle();

        void setModifyBtnText(String text);

        void disAblePicker();
    }
}
