/*
 * Static view helpers: shake a view with the AnimPlayer Shake technique, flag an empty or errored
 * field, show or hide the soft keyboard through InputMethodManager, and measure a ListView's
 * scroll offset.
 */
package com.solnotor.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.support.anim.AnimPlayer;
import com.solnotor.support.anim.Techniques;

/**
 * Common static helper functions.
 */
public class CommonUtil {

  public static void shakeView(View view) {
    AnimPlayer.with(Techniques.Shake).playOn(view);
  }

  public static void showSoftInputWithReceiver(View view, ResultReceiver receiver) {
    // The keyboard is requested only while the hardware keyboard is hidden; otherwise nothing
    // happens, and SHOW_IMPLICIT asks without forcing.
    if (view.getContext().getResources().getConfiguration().hardKeyboardHidden
        == Configuration.HARDKEYBOARDHIDDEN_YES) {
      InputMethodManager mgr =
          (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // With a receiver the result is delivered to it; showSoftInput passes null to use the plain
      // overload.
      if (receiver != null) {
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT, receiver);
      } else {
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }

  public static void showError(TextView textView, String msg) {
    textView.setError(msg);
    shakeView(textView);
  }

  public static boolean validateNotEmpty(EditText editText, String msg) {
    boolean noError = true;
    // Trimming makes whitespace-only text count as empty; on failure the error is set, the field
    // shaken, and false returned.
    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
      editText.setError(msg);
      AnimPlayer.with(Techniques.Shake).playOn(editText);
      noError = false;
    }
    return noError;
  }

  public static void showSoftInput(View view) {
    showSoftInputWithReceiver(view, null);
  }

  /**
   * How far the list is scrolled from its top, in pixels (rows above the first visible one
   * counted at that row's height); 0 when the first row shows in full or the list is empty.
   */
  public static int getListViewScrollY(ListView listView) {
    View first = listView.getChildAt(0);
    if (first == null) {
      return 0;
    }
    // For example, first visible position 3, row height 100, top -40 and padding 0 give 3*100 -
    // (-40) + 0 = 340.
    return listView.getFirstVisiblePosition() * first.getHeight() - first.getTop()
        + listView.getPaddingTop();
  }

  public static void hideSoftInput(View view) {
    InputMethodManager mgr =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token selects which window's keyboard to hide; flag 0 adds no conditions.
    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
