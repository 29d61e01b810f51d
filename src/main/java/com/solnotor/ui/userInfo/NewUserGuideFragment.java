/*
 * Presents a full-screen MaterialDialog that a touch outside will not close, built from a layout
 * with two buttons: one only dismisses it, the other dismisses it and opens BindCardStep1Activity.
 * onCreate inflates the layout and attaches the listeners. onCreateDialog wraps that same view in
 * the dialog and stores the dialog in the field the listeners dismiss. onResume sets the window
 * background.
 */
package com.solnotor.ui.userInfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ui.pay.BindCardStep1Activity;

public class NewUserGuideFragment extends DialogFragment {

    private View guideView;
    private Button btnKnow;
    private Button btnGo;
    /**
     * Assigned in onCreateDialog; the click listeners read it, which works because the buttons can
     * only be tapped once the dialog exists.
     */
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because onCreateDialog later supplies it as the dialog's
        // custom view.
        guideView = inflater.inflate(R.layout.fragment_new_user_guide,null);
        btnKnow = (Button) guideView.findViewById(R.id.btn_bankcard_know);
        btnGo = (Button) guideView.findViewById(R.id.btn_bankcard_go);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent it = new Intent(getActivity(), BindCardStep1Activity.class);
                startActivity(it);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(guideView,false)
                .autoDismiss(false)
                .callback(null)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        //设置全屏
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window takes the display's full height and width in pixels, for example 1920 by 1080
        // on a screen of that size.
        params.height = display.getHeight();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        return dialog;
    }


    @Override
    public void onResume() {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.guide_bg_new);
        super.onResume();
    }
}
