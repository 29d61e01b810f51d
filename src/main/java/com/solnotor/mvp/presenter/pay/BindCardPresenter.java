/*
 * Sends a card-binding request built from a PayElement and reports success to the attached view.
 * bindCard builds the request, keeps it in currentRequest and registers it with addRequest. The
 * shared callBack shows loading at start and dismisses progress at finish. Every plain response is
 * passed to onApiError: flag 1 leads to view.showBindSuccess, and any other flag opens a dialog
 * showing the server msg in red text.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.BindCardRepository;

public class BindCardPresenter extends BasePresenter {

	public interface BindCardView extends MvpView {
		void showBindSuccess();
	}

	BindCardView view;

	private ResponseCallBack callBack = new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {
			view.showLoading(false);
		}

		public void onSuccess(Object t) {
			handleBindSuccess((BaseResponseInfo) t);
		}

		public void handleBindSuccess(BaseResponseInfo t) {
			view.showBindSuccess();
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
		}

		@Override
		public void onResponse(Object response) {
			// Forwarding here means each response is checked by flag in one place, onApiError,
			// before any success is reported.
			onApiError((BaseResponseInfo) response);
		}

		@Override
		public void onApiError(BaseResponseInfo info) {
			if (info.flag == 1) {
				onSuccess(info);
				return;
			}
			// A failure is shown in a MaterialDialog rather than a toast, with red content text
			// and a single positive button, so the user has to dismiss it.
			MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(info.msg)
					.contentColor(context.getResources().getColor(R.color.app_text_red))
					.positiveText("确定");

			// The positive button dismisses the dialog explicitly. The negative override only
			// defers to the default, and no negative text is set on the builder.
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					super.onPositive(dialog);
					dialog.dismiss();
				}

				@Override
				public void onNegative(MaterialDialog dialog) {
					super.onNegative(dialog);
				}
			});
			builder.build().show();
		}
	};

	public BindCardPresenter(Context context) {
		super(context);
	}

	public void bindCard(PayElement element) {
		currentRequest = new BindCardRepository(context).setPayElement(element).sendRequest(callBack);
		addRequest(currentRequest);
	}

	public void setView(BindCardView view) {
		this.view = view;
	}

	@Override
	protected ResponseCallBack getCallBack() {
		return callBack;
	}
}
