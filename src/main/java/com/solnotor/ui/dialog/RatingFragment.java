/*
 * Dialog fragment that collects a star rating and a text comment and sends them through
 * FeedBackPresenter. onCreate creates the presenter and registers this fragment as its view.
 * onCreateDialog builds the layout, wires the submit, close and rating listeners, and returns a
 * MaterialDialog that outside touches cannot close. Submit passes the trimmed text and the doubled
 * rating to the presenter, and onFeedBackSuccess dismisses the dialog and shows a toast.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.user.FeedBackPresenter;
import com.solnotor.support.DoubleClickExister;
import com.solnotor.ui.widget.RatingBar;
import com.solnotor.utils.UIUtils;

public class RatingFragment extends DialogFragment implements FeedBackPresenter.FeedBackView {

    EditText feedbackInput;
    private MaterialDialog dialog;
    /**
     * Holds the last star count sent by the rating listener; as an int field it is 0 until that
     * listener updates it.
     */
    int rating;
    ImageView closeButton;

    private void submitFeedback(View view)
    {
        // The rating is sent as a string of twice the star count; for example, 4 stars gives "8".
        presenter.submitFeedBack(feedbackInput.getText().toString().trim(), (rating * 2) + "");
    }

    // Lets the submit click listener reach the private handler above.
    static void onSubmitClicked(RatingFragment fragment, View view) {
        fragment.submitFeedback(view);
    }

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    private FeedBackPresenter presenter;

    /**
     * Runs from onCreate, where getActivity() is already available for the presenter; setView
     * registers this fragment for callbacks such as onFeedBackSuccess.
     */
    private void initPresenter() {
        presenter = new FeedBackPresenter(getActivity());
        presenter.showLoading();
        presenter.setView(this);
    }

    @Override
    public void showToast(String var) {

    }

    @Override
    public void showLoading(boolean var) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DoubleClickExister dCe = new DoubleClickExister();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_star_rating, null);
        feedbackInput = (EditText) view.findViewById(R.id.feedback_input);
        closeButton = (ImageView) view.findViewById(R.id.close_button);
        view.findViewById(R.id.submit_btn).setOnClickListener(RatingFragment$$Lambda$1.of(this));
        closeButton.setOnClickListener(new RatingFragment$1(this));
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingChangeListener(new RatingFragment$2(this));
        // Star size and the empty and fill drawables are set between the two setStar calls, and
        // the last call sets zero stars.
        ratingBar.setStar(5);
        ratingBar.setmClickable(true);
        ratingBar.setStarImageSize(16);
        ratingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.rating_bar_start_empty));
        ratingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.rating_bar_start_fill));
        ratingBar.setStar(0);
        dialog = new MaterialDialog.Builder(getActivity()).customView(view, false).autoDismiss(false)
                .callback((MaterialDialog.ButtonCallback) null)
                .build();
        // Outside touches do not close it; the close button and onFeedBackSuccess are the
        // dismissal paths wired here.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Transparent window background, so only the rating layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }

    @Override
    public void onFeedBackSuccess() {
        // Closes the MaterialDialog built in onCreateDialog directly, not through the fragment's
        // dismiss().
        dialog.dismiss();
        UIUtils.showToast(getActivity(),"感谢你的建议.");
    }
}
