/*
 * Dialog fragment that shows the start-guide layout in a MaterialDialog sized to the full screen.
 * onCreate inflates the layout and attaches two image click listeners, each of which writes false
 * to the isUserGuide preference and dismisses. onCreateDialog then wraps that same pre-inflated
 * view, so onCreate must run before it. The dialog field is package-private so those listeners can
 * reach it.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class GuideAccountFragment extends DialogFragment {

    private RelativeLayout rootLayout;
    private ImageView doneImage,skipImage;
    private View rootView;
    MaterialDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here with a null parent so rootView and its listeners exist before
        // onCreateDialog builds the dialog that hosts it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_start_guide, null);
        rootLayout=(RelativeLayout)rootView.findViewById(R.id.start_guide);
        doneImage=(ImageView)rootView.findViewById(R.id.skip_guide);
        skipImage=(ImageView)rootView.findViewById(R.id.skip_guide_btn);

        skipImage.setOnClickListener(new GuideAccountFragment$1(this));
        doneImage.setOnClickListener(new GuideAccountFragment$2(this));



    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(getActivity()).customView(rootView,false).autoDismiss(false).callback((MaterialDialog.ButtonCallback) null).build();
        dialog.setCanceledOnTouchOutside(true);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Copying the default display's pixel height and width into the window attributes
        // stretches the dialog over the whole screen.
        p.height = d.getHeight();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        return dialog;
    }

    @Override
    public void onResume() {
        // Transparent window background, so only the guide layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }
}
