/*
 * Binds FragmentUserInfo's fourteen view fields from a source view and attaches click handlers
 * that call eight of its methods. Every lookup uses findRequiredView, so a layout missing any of
 * these ids fails injection instead of leaving a null field; the description string names the
 * field and method for that failure message. Each listener is a DebouncingOnClickListener, which
 * drops clicks arriving in quick succession, so a fast second tap is ignored. reset clears only
 * the fields and leaves the listeners on the views.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class FragmentUserInfo$$ViewInjector {
  /**
   * target is final so each anonymous listener can capture it; the listeners call the fragment's
   * package-private handler methods directly.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.userInfo.FragmentUserInfo target, Object source) {
    View view;
    // Lookups run in a fixed order, and the first missing id throws, so the fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_cumulative_tv, "field 'cumulativeTv'");
    target.cumulativeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_cumulative_yesterday_tv, "field 'yesterdayTv'");
    target.yesterdayTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_totalMoney_tv, "field 'totalMoneyTv'");
    target.totalMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_regular_tv, "field 'regularTv'");
    target.regularTv = (TextView) view;
    // One lookup serves both the field and the click binding; the listener goes on the same view
    // object that was just stored.
    view = finder.findRequiredView(source, R.id.fragment_info_regular_layout, "field 'regularLayout' and method 'regular'");
    target.regularLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.regular();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_buy_tv, "field 'buyTv' and method 'buy'");
    target.buyTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buy();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_checking_tv, "field 'checkingTv'");
    target.checkingTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_checkingrate_tv, "field 'checkingRateTv'");
    target.checkingRateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_takecash_tv, "field 'takecashTv' and method 'takeCash'");
    target.takecashTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takeCash();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_checking_layout, "field 'checkingLayout' and method 'checking'");
    target.checkingLayout = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checking();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_experience_tv, "field 'experienceTv'");
    target.experienceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_share_tv, "field 'shareTv'");
    target.shareTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_info_experience_layout, "field 'experienceLayout' and method 'totalRewardUrl'");
    target.experienceLayout = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.totalRewardUrl();
        }
      });
    // This view and the next two get click bindings but no field, so the fragment holds no
    // reference to them and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fragment_info_right, "method 'fragment_info_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fragment_info_right();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_invest_layout, "method 'invest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.invest();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_info_totalMoney_layout, "method 'totalMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.totalMoney();
        }
      });
  }

  /**
   * Only fields are nulled; the listeners set in inject stay on the views and still hold target.
   */
  public static void reset(com.solnotor.ui.userInfo.FragmentUserInfo target) {
    target.scrollView = null;
    target.cumulativeTv = null;
    target.yesterdayTv = null;
    target.totalMoneyTv = null;
    target.regularTv = null;
    target.regularLayout = null;
    target.buyTv = null;
    target.checkingTv = null;
    target.checkingRateTv = null;
    target.takecashTv = null;
    target.checkingLayout = null;
    target.experienceTv = null;
    target.shareTv = null;
    target.experienceLayout = null;
  }
}
