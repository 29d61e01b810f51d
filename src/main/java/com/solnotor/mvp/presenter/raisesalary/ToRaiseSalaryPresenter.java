/*
 * Loads the user's salary-day settings for the current session, caches the response and sets up
 * the view in one of two states: no day chosen yet (offer buttons and primary text) or a day
 * already set (modify button, or a locked picker when no chances are left). The getters return
 * fixed defaults until data arrives. ModifyRaiseSalaryPresenter reads and updates the cached
 * counters through them. Between showLoading and release it listens on EventBus: it reloads after
 * a login and records the day from a successful change.
 */
package com.solnotor.mvp.presenter.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.raisesalary.SalaryDayInfoBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.utils.UIUtils;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.raisesalary.ToRaiseSalaryRepository;

import de.greenrobot.event.EventBus;

/**
 * 加息日模块管理对象
 */
public class ToRaiseSalaryPresenter extends BasePresenter {


    /**
     * Last successful response; it stays null until load completes, and while it is null every
     * getter falls back to a default.
     */
    SalaryDayInfoBean salaryDayInfoBean;

    //加息日接口对应的view层接口
    ToRaiseSalaryView view;


    private ResponseCallBack responseCallBack = new BaseResponseCallBack<SalaryDayInfoBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.showLoading(true);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(SalaryDayInfoBean bean) {
            // Flag 1 is treated as success and cached; other flags only toast the server message.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(SalaryDayInfoBean result) {
            salaryDayInfoBean = result;
            onInitSuccess();
        }
    };

    public ToRaiseSalaryPresenter(Context context) {
        super(context);
    }

    /**
     * 设置View层接口
     * @param view
     */
    public void setView(ToRaiseSalaryView view){this.view = view;}
    /**
     * 加载加息日信息
     */
    public void load(){
        // Uses the stored session id, so LoginStep2SuccessEvent re-runs this to fetch data for the
        // newly logged-in user.
        currentRequest = new ToRaiseSalaryRepository(context).
                setParams(LoginDataWarpper.getSessionId(context)).
                sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    private void onInitSuccess(){

        int remindTime = getRemindTimes();
        int salaryDay = getSalaryDay();
        int containDays = getContainDays();
        String extraRate = getSalaryDayExtraRate();

        // A day of 0 means none has been chosen. For example, day 0 shows the next-time and enjoy
        // buttons with the primary text, while day 15 with 0 chances left hides every button and
        // locks the picker at 15.
        boolean hasSetFlag = salaryDay!=0;

        if(!hasSetFlag) {
            view.showNextTimeBtn();
            view.showEnjoyBtn();
            view.setPrimaryText(containDays,extraRate);
        }else{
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
            view.setPickerSalaryDay(salaryDay);
        }
        //更新Picker
        view.setPickerContainDays(containDays);
        view.setPickerSalaryDayExtraRate(extraRate);
    }

    /**
     * Defaults when nothing is loaded: 0 chances, day -1, rate "2%" and 7 days.
     */
    public int getRemindTimes(){
        return salaryDayInfoBean==null?0:salaryDayInfoBean.getData().getRemindTimes();
    }

    public void setRemindTimes(int count){
        // Ignored while nothing is loaded, so callers should read the count again to see what was
        // kept.
        if(salaryDayInfoBean!=null)salaryDayInfoBean.getData().setRemindTimes(count);
    }

    public int getSalaryDay(){
        return salaryDayInfoBean==null?-1:salaryDayInfoBean.getData().getSalaryDay();
    }

    public String getSalaryDayExtraRate(){
        return salaryDayInfoBean==null?  "2%"  :salaryDayInfoBean.getData().getSalaryDayExtraRate();
    }

    public int getContainDays(){
        return salaryDayInfoBean==null?7:salaryDayInfoBean.getData().getContainDays();
    }

    public boolean hasSet(){
        // Checked first because getSalaryDay returns -1 without data, which would otherwise count
        // as set.
        if(salaryDayInfoBean==null)return false;
        return getSalaryDay()!=0;
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Paired with release, which unregisters; the onEvent handlers receive events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    public class RaiseSalaryEvent {

    }

    /**
     * 接收到修改加息日返回成功的事件
     * @param event
     */
    public void onEvent(SetSuccessEvent event){
        if(salaryDayInfoBean!=null) {
            int newRemindTime = salaryDayInfoBean.getData().getRemindTimes();
            salaryDayInfoBean.getData().setRemindTimes(newRemindTime);
            // Records the new day only when data is loaded; otherwise the event is dropped.
            salaryDayInfoBean.getData().setSalaryDay(event.salaryDay);
        }
    }

    public static class SetSuccessEvent {
        public int salaryDay;
    }

    public void onEvent(LoginStep2SuccessEvent event){
        load();
    }

    public void setSalaryDay(String salaryDay) {
        // Requires a completed load and a numeric string; ModifyRaiseSalaryPresenter calls this
        // after a successful change.
        salaryDayInfoBean.getData().setSalaryDay(Integer.valueOf(salaryDay));
    }

    public interface ToRaiseSalaryView extends MvpView {
        public void showNextTimeBtn();
        public void hideNextTimeBtn();
        public void showEnjoyBtn();
        public void hideEnjoyBtn();
        public void showModifyBtn();
        public void hideModifyBtn();
        public void hidePickerTitle();
        public void disAblePicker();
        public void setModifyBtnText(String text);
        public void setPrimaryText(int containDays,String rate);
        public void setPickerSalaryDay(int day);
        public void setPickerContainDays(int days);
        public void setPickerSalaryDayExtraRate(String extraRate);
    }
}
