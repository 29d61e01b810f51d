/*
 * Binds the five views of LimitDescriptionActivity by id onto its fields, and clears them again.
 * inject must run before any of these fields is used, and reset nulls each field so the activity
 * keeps no view references after teardown.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.solnotor.R;

public class LimitDescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LimitDescriptionActivity target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description in its message, when the id is absent
    // from the layout, so every id here must exist.
    view = finder.findRequiredView(source, R.id.limitdescription_first_rg, "field 'firstRg'");
    target.firstRg = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.limitdescription_notfirst_rg, "field 'notfirstRg'");
    target.notfirstRg = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.limitdescription_radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.limitdescription_listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
  }

  public static void reset(LimitDescriptionActivity target) {
    target.firstRg = null;
    target.notfirstRg = null;
    target.radioGroup = null;
    target.listview = null;
    target.emptyView = null;
  }
}
