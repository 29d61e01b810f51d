/*
 * Last guide page: it inflates its layout and sends taps on the start button to onClick. That
 * opens the main screen and then finishes the hosting activity.
 */
package com.solnotor.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.R;
import com.solnotor.ui.MainActivity;

/**
 * Last page of the first-run guide; its button opens the main screen and closes the guide.
 */
public class FragmentFinal extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_final, container, false);
        view.findViewById(R.id.guide_start).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host after starting the main screen means Back from there does not return
        // to the guide.
        getActivity().finish();
    }
}
