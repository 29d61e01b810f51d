/*
 * Binds ActivityActivity's views. inject stores the required webview in the target's webview field
 * and wires the bountyevent_invite_earning view so a click calls postShare. That share view has no
 * field, so reset only has to null webview.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class ActivityActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) view;
        view = finder.findRequiredView(source, R.id.bountyevent_invite_earning, "method 'postShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.postShare();
            }
        });
    }

    public static void reset(ActivityActivity target) {
        target.webview = null;
    }
}
