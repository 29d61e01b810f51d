/*
 * Binds AboutCaiShenActivity's phone text view. inject looks up the required view in source,
 * stores it in phoneTv and routes its clicks to onPhoneClick. reset clears phoneTv so the activity
 * no longer holds the view.
 */
package com.solnotor.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class AboutCaiShenActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AboutCaiShenActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.phoneTv, "field 'phoneTv' and method 'onPhoneClick'");
        target.phoneTv = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onPhoneClick();
            }
        });
    }

    public static void reset(AboutCaiShenActivity target) {
        target.phoneTv = null;
    }
}
