/*
 * Lets the user pick a monthly salary day and confirm it. onInitViews first draws a headline and
 * hooks the date picker, then creates two presenters. ToRaiseSalaryPresenter loads the current
 * settings and the remind count. ModifyRaiseSalaryPresenter is handed the first presenter and
 * submits the chosen day. Both presenters call back through the view methods below to fill the
 * picker, toggle buttons, redraw the headline and open result dialogs, and both are released in
 * onDestroy.
 */
package com.solnotor.ui.raisesalary;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.raisesalary.ModifyRaiseSalaryPresenter;
import com.solnotor.mvp.presenter.raisesalary.ToRaiseSalaryPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.pay.BuyActivity;
import com.solnotor.ui.widget.datepicker.DatePicker;
import com.solnotor.utils.CommonUtil;

public class RaiseSalaryActivity extends ProgressActivity implements ToRaiseSalaryPresenter.ToRaiseSalaryView, ModifyRaiseSalaryPresenter.ModifyRaiseSalaryView {
    @InjectView(R.id.datepicker)
    DatePicker datepicker;
    @InjectView(R.id.raiseSalary_title_primary)
    TextView primaryTv;
    @InjectView(R.id.raiseSalary_enjoyraise)
    TextView enjoyRaiseBtn;
    @InjectView(R.id.raiseSalary_nexttime)
    TextView raiseSalaryNexttime;
    @InjectView(R.id.raiseSalary_modify)
    TextView modifyBtn;
    @InjectView(R.id.datepicker_title)
    TextView datepickerTitleTv;
    ModifyRaiseSalaryPresenter modifyRaiseSalaryPresenter;
    /**
     * Read by the picker listener and by showRemindCountMsgDialog, and passed to the modify
     * presenter in initData.
     */
    ToRaiseSalaryPresenter toRaiseSalaryPresenter;
    @Override
    protected void onInitViews() {
        // initViews runs first, so the headline is filled and the picker listener attached before
        // initData creates toRaiseSalaryPresenter, which that listener reads.
        initViews();
        initData();
    }

    private void initViews() {
        // Draws the headline with 7 days and "2%" before anything is loaded; setPrimaryText later
        // redraws it through the same method.
        initPrimaryText(7,"2%");
        datepicker.setSelectedChangedListener(newDay->onSelectedChanged(newDay));
    }

    /**
     * Rebuilds the headline around the picked day, styling three ranges whose offsets are sums of
     * the lengths of the pieces before them. With newDay "15", count "7" and rate "2%", the day
     * span is 2 to 5, the count span 6 to 8 and the rate span 16 to 18. The +1 in the first two
     * ranges also takes in the character after the number.
     */
    private void onSelectedChanged(String newDay) {
        String containDays = toRaiseSalaryPresenter.getContainDays() + "";
        String salaryDayExtraRate = toRaiseSalaryPresenter.getSalaryDayExtraRate();
        String begin = "每月";
        String middle1 = "日起";
        String middle2 = "天内投资\n均可获得";
        String end = "的额外加息！";
        SpannableString ss = new SpannableString(begin + newDay + middle1 + containDays + middle2 + salaryDayExtraRate + end);
        ss.setSpan(new ForegroundColorSpan(0xFFFF0000),begin.length(),begin.length() + newDay.length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.4f),begin.length(),begin.length() + newDay.length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // containDays is already a String, so String.valueOf returns it unchanged.
        ss.setSpan(new ForegroundColorSpan(0xFFFF0000),begin.length() + newDay.length() + middle1.length() ,begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.2f),begin.length() + newDay.length() + middle1.length() ,begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(0xFFFF0000),begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() + middle2.length() ,begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() + middle2.length() + salaryDayExtraRate.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f),begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() + middle2.length(),begin.length() + newDay.length() + middle1.length() +String.valueOf(containDays).length() +middle2.length() + salaryDayExtraRate.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        primaryTv.setText(ss);
    }

    /**
     * With containDays 7 and rate "2%": part1 has 6 characters, so the count span is 6 to 8. part2
     * has 9 characters counting the line break, so the rate span is 16 to 18. Concatenating the
     * int gives its decimal text, so a two-digit count widens the offsets.
     */
    private void initPrimaryText(int containDays, String salaryDayExtraRate) {

        String part1 = "工资发放日起";
        String part2 = "天内投资\n均可获得";
        String part3 = "的额外加息！";
        SpannableString ss = new SpannableString(part1 +  containDays + part2 + salaryDayExtraRate + part3);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor_theme)),part1.length(),(part1 + containDays).length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor_theme)),(part1 + containDays + part2).length(),(part1 + containDays + part2 + salaryDayExtraRate).length() ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f),(part1 + containDays + part2).length(),(part1 + containDays + part2 + salaryDayExtraRate).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        primaryTv.setText(ss);
    }

    /**
     * The modify presenter receives the same ToRaiseSalaryPresenter instance this activity reads
     * settings and remind times from; showLoading is called on both only after they are wired.
     */
    private void initData() {
        toRaiseSalaryPresenter = new ToRaiseSalaryPresenter(this);
        toRaiseSalaryPresenter.setView(this);
        toRaiseSalaryPresenter.load();
        modifyRaiseSalaryPresenter = new ModifyRaiseSalaryPresenter(this);
        modifyRaiseSalaryPresenter.setView(this);
        modifyRaiseSalaryPresenter.setToRaiseSalaryPresenter(toRaiseSalaryPresenter);
        toRaiseSalaryPresenter.showLoading();
        modifyRaiseSalaryPresenter.showLoading();
    }

    @OnClick(R.id.raiseSalary_nexttime)
    void nextTime(){
        finish();
    }
    /**
     * The enjoy and modify buttons run identical steps. Which of them is visible is decided by the
     * presenter callbacks.
     */
    @OnClick(R.id.raiseSalary_enjoyraise)
    void raiseSalary(){
        if (check()) {
            String setDay = datepicker.getDay();
            modifyRaiseSalaryPresenter.modify(setDay);
        }
    }

    @OnClick(R.id.raiseSalary_modify)
    void setRaiseSalary(){
        if (check()) {
            String setDay = datepicker.getDay();
            modifyRaiseSalaryPresenter.modify(setDay);
        }
    }

    /**
     * Returns false only when the picked day is null or empty, after shaking the picker and
     * showing a long toast; any non-empty day passes.
     */
    private boolean check() {
        boolean isRight = true;
        String setDay = datepicker.getDay();
        if (TextUtils.isEmpty(setDay)) {
            CommonUtil.shakeView(datepicker);
            Toast.makeText(this,"请选择起始日期",Toast.LENGTH_LONG).show();
            isRight = false;
        }
        return isRight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raisesalary;
    }

    protected String getToolBarTitle() {
        return "设置工资发放日";
    }

    @Override
    public void setModifyBtnText(String text) {
        modifyBtn.setText(text);
    }

    /**
     * Consumes one change: it stores the remind count minus one and then builds the message from
     * the value read back from the presenter. A count of 3 becomes 2 and reports 2 remaining; a
     * count of 1 becomes 0 and shows the used-up text.
     */
    @Override
    public void showRemindCountMsgDialog() {
        int remindTime = toRaiseSalaryPresenter.getRemindTimes();
        --remindTime;
        toRaiseSalaryPresenter.setRemindTimes(remindTime);
        remindTime = toRaiseSalaryPresenter.getRemindTimes();
        String msg;
        if (remindTime > 0) {
            msg = "您已成功设置加薪日，共3次设置机会，还有" + remindTime + "次修改机会哦~";
        } else {
            msg = "您已成功设置加薪日，提现机会已用完";
        }
        new MaterialDialog.Builder(this)
                .content(msg)
                .positiveText("知道了")
                .contentColorRes(R.color.textColor)
                .build().show();
    }

    @Override
    public void setPickerSalaryDay(int salaryDay) {
        // The picker takes the day as text, so the int is converted to its decimal string.
        datepicker.setSelectedDay("" + salaryDay);
    }

    @Override
    public void setPickerContainDays(int containDays) {
        datepicker.setPickerContainDays(containDays);
    }

    @Override
    public void setPickerSalaryDayExtraRate(String salaryDayExtraRate) {
        datepicker.setPickerSalaryDayExtraRate(salaryDayExtraRate);
    }

    @Override
    public void showNextTimeBtn() {
        raiseSalaryNexttime.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnjoyBtn() {
        enjoyRaiseBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideNextTimeBtn() {
        raiseSalaryNexttime.setVisibility(View.GONE);
    }

    @Override
    public void showEnjoyBtn() {
        enjoyRaiseBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPrimaryText(int containDays, String salaryDayExtraRate) {
        initPrimaryText(containDays,salaryDayExtraRate);
    }

    @Override
    public void showModifyBtn() {
        modifyBtn.setVisibility(View.VISIBLE);
    }

    /**
     * With autoDismiss off, a button press does not close the dialog, so the callback dismisses it
     * before opening BuyActivity. Touching outside does not close it.
     */
    @Override
    public void showFirstDialog(int remindTime) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("您已成功设置加薪日，共3次设置机会，还有2次修改机会哦~")
                .positiveText("知道了")
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        Intent intent = new Intent(RaiseSalaryActivity.this, BuyActivity.class);
                        startActivity(intent);
                    }
                })
                .contentColorRes(R.color.textColor)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The positive button opens BuyActivity and the negative one finishes this screen; each
     * dismisses the dialog itself because autoDismiss is off.
     */
    @Override
    public void showNotFirstDialog(int remindTime) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("您已成功设置加薪日，共3次设置机会，还有1次修改机会哦~")
                .negativeText("知道了")
                .negativeColorRes(R.color.textColor_secondary)
                .positiveText("享受加息")
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        Intent intent = new Intent(RaiseSalaryActivity.this, BuyActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        RaiseSalaryActivity.this.finish();
                    }
                })
                .contentColorRes(R.color.textColor)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same buttons and behaviour as showNotFirstDialog, with the text for all three changes spent.
     */
    @Override
    public void showNoChanceDialog(int remindTime) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("您已成功修改加薪日，已用3次设置机会，不能再修改了哦~")
                .positiveText("享受加息")
                .autoDismiss(false)
                .negativeText("我知道了")
                .negativeColorRes(R.color.textColor_secondary)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        Intent intent = new Intent(RaiseSalaryActivity.this, BuyActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        RaiseSalaryActivity.this.finish();
                    }
                })
                .contentColorRes(R.color.textColor)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void hideModifyBtn() {
        modifyBtn.setVisibility(View.GONE);
    }

    @Override
    public void hidePickerTitle() {
        datepickerTitleTv.setVisibility(View.GONE);
    }

    /**
     * Locks the picker in several ways at once. It is disabled, its parents are stopped from
     * intercepting its touches, its click listener is replaced with one that does nothing, it is
     * marked unclickable, and its calendar view disallows clicks.
     */
    @Override
    public void disAblePicker() {
        datepicker.setEnabled(false);
        datepicker.requestDisallowInterceptTouchEvent(true);
        // swallow clicks so the picker cannot be changed any more
        datepicker.setOnClickListener(v -> {

        });
        datepicker.setClickable(false);
        datepicker.getmCalendarView().disallowClick();
    }

    /**
     * Releases both presenters after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        toRaiseSalaryPresenter.release();
        modifyRaiseSalaryPresenter.release();
    }

    @Override
    public void hideSetBtn() {
        modifyBtn.setVisibility(View.GONE);
    }

    @Override
    public void showEnjoyRaiseBtn() {
        enjoyRaiseBtn.setVisibility(View.VISIBLE);
    }
}
