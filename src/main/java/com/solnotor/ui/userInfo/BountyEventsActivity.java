/*
 * Shows the event-rules screen with a share button. A click opens SharePopWindow anchored to the
 * bottom of the window's decor view. ShareHelper is initialised in onInitViews and ShareSDK is
 * stopped in onDestroy, so sharing is set up for as long as the activity lives.
 */
package com.solnotor.ui.userInfo;

import android.view.Gravity;

import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.support.helper.ShareHelper;
import com.solnotor.ui.ProgressActivity;

public class BountyEventsActivity extends ProgressActivity  {
    public static final String targetUrl = "targetUrl";
    public static final String shareTitle = "shareTitle";
    public static final String shareContent = "shareContent";

  @OnClick(R.id.bountyevent_invite_earning)
    void postShare() {
        SharePopWindow shareBoard = new SharePopWindow(BountyEventsActivity.this, false, null, null);
        shareBoard.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    protected String getToolBarTitle() {
        return "活动规则";
    }

    @Override
    protected void onInitViews() {
        new ShareHelper().init(this);

    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and ShareSDK is stopped only after it.
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bountyevent;
    }
}
