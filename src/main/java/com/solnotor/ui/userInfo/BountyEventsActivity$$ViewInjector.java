/*
 * Wires BountyEventsActivity's bountyevent_invite_earning view so a click calls the target's
 * postShare. The debouncing listener ignores a click that follows straight after another. Nothing
 * is stored on the target, so reset has nothing to clear.
 */
package com.solnotor.ui.userInfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class BountyEventsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BountyEventsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bountyevent_invite_earning, "method 'postShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.postShare();
            }
        });
    }

    public static void reset(BountyEventsActivity target) {
    }
}
