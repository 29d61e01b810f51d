/*
 * Binds the three view fields of LatestMonthInterestsActivity by id through ButterKnife's Finder,
 * and clears them again in reset.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnotor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class LatestMonthInterestsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LatestMonthInterestsActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.ownasset_listview, "field 'ownassetListview'");
    target.ownassetListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
    target.PCFRefresh = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
  }

  /**
   * Nulls the same three fields that inject set, so the activity stops holding its views after
   * unbinding.
   */
  public static void reset(LatestMonthInterestsActivity target) {
    target.ownassetListview = null;
    target.PCFRefresh = null;
    target.emptyView = null;
  }
}
