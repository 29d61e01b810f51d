package com.solnotor.ui.widget.datepicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The days CalendarView shows: one 6 x 7 grid per page, filled row by row from day 1, so day d
 * sits at row (d - 1) / 7, column (d - 1) % 7. Cells after the last day of the month stay null.
 */
public class CalendarBiz {
    private final Map<Integer, String[][]> pageDays = new HashMap<>();

    /**
     * The first page's days are ready at once, since CalendarView measures itself from them.
     */
    public CalendarBiz(int page, int year, int month) {
        pageDays.put(page, getMonthDays(year, month));
    }

    public Map<Integer, String[][]> getPageDays() {
        return pageDays;
    }

    /**
     * The month counts from 0, as in Calendar: month 11 of 2015 is December with 31 days.
     */
    public String[][] getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[][] dayList = new String[6][7];
        for (int day = 1; day <= dayCount; day++) {
            dayList[(day - 1) / 7][(day - 1) % 7] = String.valueOf(day);
        }
        return dayList;
    }
}
