/*
 * Calls submitFeedBack on click; as a DebouncingOnClickListener it ignores further clicks until
 * the main thread re-enables it, so a double tap submits only once.
 */
package com.solnotor.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubmitClickListener extends DebouncingOnClickListener {
    final FeedBackActivity activity;

    SubmitClickListener(FeedBackActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.submitFeedBack();
    }
}
