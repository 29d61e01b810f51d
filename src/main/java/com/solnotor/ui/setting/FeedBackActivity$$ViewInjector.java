/*
 * Wires the feedback screen's submit view: inject finds the view by id in source and routes its
 * clicks through SubmitClickListener to submitFeedBack.
 */
package com.solnotor.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

public class FeedBackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
        // findRequiredView fails with this description if the view is absent.
        View view = finder.findRequiredView(source, 2131624202, "method 'submitFeedBack'");

        view.setOnClickListener(new SubmitClickListener(target));

    }

    /**
     * Has nothing to undo, since inject stores no views on the target.
     */
    public static void reset(FeedBackActivity target) {

    }
}
