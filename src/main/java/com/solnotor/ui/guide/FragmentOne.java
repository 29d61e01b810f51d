/*
 * Guide page with no behaviour of its own. It only inflates its layout; attachToRoot is false
 * because the fragment manager adds the returned view itself.
 */
package com.solnotor.ui.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.R;

/**
 * A page of the first-run guide.
 */
public class FragmentOne extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container lets the layout's root parameters apply without attaching the view
        // here.
        return inflater.inflate(R.layout.fragment_guide_one, container, false);
    }
}
