/*
 * Dialog fragment that lets the user pick a head portrait from a grid. onCreate inflates the grid
 * layout, then attaches PictureAdapter and the item-click listener before onCreateDialog wraps
 * that view in a MaterialDialog. The listener writes the choice to headImage and preferences and
 * then dismisses through the dialog field.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class HeadPictureFragment extends DialogFragment {

    private View contentView;
    MaterialDialog dialog;
    private GridView gridView;
    HeadPictureFragment$PictureAdapter adapter;
    HeadPictureFragment$ViewHolder holder;
    /**
     * The click listener calls setImageResource on this view, so it must be assigned before a grid
     * item is clicked; nothing in this class assigns it.
     */
    ImageView headImage;

    private void setupAdapter()
    {
        adapter=new HeadPictureFragment$PictureAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new HeadPictureFragment$1(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picture_gridview, null);
        gridView=(GridView) contentView.findViewById(R.id.picture_gridview);
        setupAdapter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(getActivity()).customView(contentView,false).autoDismiss(false).callback((MaterialDialog.ButtonCallback) null).build();
        // A touch outside closes the dialog without changing the saved choice.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        // Transparent window background, so only the grid layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }


}
