package com.solnotor.ui.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;

/**
 * Salary-day picker: the days of the month in a CalendarView, and under them the extra rate that
 * the days after the chosen one earn.
 */
public class DatePicker extends LinearLayout {
    private final CalendarView mCalendarView;
    private final TextView extraRateView;
    private int containDays;
    private String salaryDayExtraRate;
    private String pendingDay;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCalendarView = new CalendarView(context);
        addView(mCalendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extraRateView = new TextView(context);
        extraRateView.setGravity(Gravity.CENTER);
        extraRateView.setTextColor(getResources().getColor(R.color.textColor_secondary));
        addView(extraRateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CalendarView getmCalendarView() {
        return mCalendarView;
    }

    /**
     * The chosen day, or null while none is chosen.
     */
    public String getDay() {
        return mCalendarView.getSelectedDay();
    }

    public void setSelectedChangedListener(CalendarView.OnSelectedChangedListener listener) {
        mCalendarView.setSelectedChangedListener(listener);
    }

    /**
     * The calendar's cells get their places on its first layout; a day given before then is
     * selected right after it.
     */
    public void setSelectedDay(String day) {
        if (mCalendarView.getWidth() == 0) {
            pendingDay = day;
        } else {
            mCalendarView.setSelectedDay(day);
        }
    }

    public void setPickerContainDays(int containDays) {
        this.containDays = containDays;
        showExtraRate();
    }

    public void setPickerSalaryDayExtraRate(String salaryDayExtraRate) {
        this.salaryDayExtraRate = salaryDayExtraRate;
        showExtraRate();
    }

    private void showExtraRate() {
        if (salaryDayExtraRate != null) {
            extraRateView.setText(getResources().getString(R.string.datepicker_extra_rate, containDays, salaryDayExtraRate));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingDay != null && mCalendarView.getWidth() > 0) {
            String day = pendingDay;
            pendingDay = null;
            mCalendarView.setSelectedDay(day);
        }
    }
}
