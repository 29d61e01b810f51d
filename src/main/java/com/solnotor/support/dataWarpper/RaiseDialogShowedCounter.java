/*
 * Tracks, through PreferencesUtils under one key, how often the raise-salary dialog has been
 * shown, and allows showing while the count is below 7.
 */
package com.solnotor.support.dataWarpper;

import android.content.Context;

import com.solnotor.utils.PreferencesUtils;

public class RaiseDialogShowedCounter {

    static String raiseSalaryDialogCount = "raiseSalaryDialogCount";

    public static boolean couldShow(Context context) {
        int count = PreferencesUtils.getInt(context, raiseSalaryDialogCount);
        // Counts 0 to 6 allow showing; after seven raiseShowedCount calls from 0 the count is 7,
        // so this returns false until resetCount.
        if(count < 7) {
            return true;
        }
        return false;
    }

    public static void raiseShowedCount(Context context) {
        int count = PreferencesUtils.getInt(context, raiseSalaryDialogCount);
        count++;
        PreferencesUtils.putInt(context, raiseSalaryDialogCount, count);
    }

    public static void resetCount(Context context) {
        PreferencesUtils.putInt(context, raiseSalaryDialogCount, 0);
    }
}
