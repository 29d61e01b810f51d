/*
 * Binds OwnAssetActivity's list, pull layout, month and season radio buttons and empty view by id.
 * It also wires checked-change listeners on the month, season and year buttons to the activity's
 * matching handlers. The year button gets a listener but no field, so reset clears five fields,
 * not six.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.solnotor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OwnAssetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OwnAssetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ownasset_listview, "field 'ownassetListview'");
    target.ownassetListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
    target.PCFRefresh = (PtrClassicFrameLayout) view;
    // One lookup serves both bindings: the same view fills the field and receives the listener.
    view = finder.findRequiredView(source, R.id.ownasset_month_rg, "field 'ownassetMonthRg' and method 'ownassetMonth'");
    target.ownassetMonthRg = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          // Each listener forwards both checked and unchecked events; the activity's handlers act
          // only when the button becomes checked.
          target.ownassetMonth((RadioButton) p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.ownasset_season_rg, "field 'ownassetSeasonRg' and method 'ownassetSeason'");
    target.ownassetSeasonRg = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.ownassetSeason((RadioButton) p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
    // Looked up only to attach the listener; this view is not stored on the activity.
    view = finder.findRequiredView(source, R.id.ownasset_year_rg, "method 'ownassetYear'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.ownassetYear((RadioButton) p0, p1);
        }
      });
  }

  /**
   * Nulls every field that inject assigned; the listeners stay attached to the views.
   */
  public static void reset(OwnAssetActivity target) {
    target.ownassetListview = null;
    target.PCFRefresh = null;
    target.ownassetMonthRg = null;
    target.ownassetSeasonRg = null;
    target.emptyView = null;
  }
}
