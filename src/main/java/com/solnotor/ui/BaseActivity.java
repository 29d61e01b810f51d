package com.solnotor.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the app's screens: keeps the activity as {@link #context}, then lets the subclass build
 * its content in {@link #initContent()}.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initContent();
    }

    /**
     * Sets the content view and binds the views.
     */
    protected void initContent() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showProgress() {
    }

    public void hideLoading() {
    }
}
