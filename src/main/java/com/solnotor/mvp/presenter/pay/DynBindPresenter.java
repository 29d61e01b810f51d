/*
 * Requests a dynamic verification code for binding a card and runs a 60-second resend countdown on
 * a button that the view supplies. requestDynamicCode sends the PayElement. On flag 1,
 * handleCodeReceived stores the DynamicCodeBean for getToken, starts the countdown and passes the
 * bean to the view. During the countdown the button is disabled and shows the remaining seconds.
 * resetCodeButton re-enables it when the timer ends or when a network or HTTP error arrives, and
 * release cancels any running timer.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.BindCardGetCodeRepository;
import com.solnotor.utils.UIUtils;

public class DynBindPresenter extends BasePresenter {
	CountDownTimer countDownTimer;


	/**
	 * Restores the button to its enabled resend look, with blue text at size 16 and no background.
	 * It does nothing when the view returns no button.
	 */
	void resetCodeButton() {
		TextView tvGetCode = view.getCodeButton();
		if (tvGetCode != null) {
			tvGetCode.setText("重新获取");
			tvGetCode.setTextColor(context.getResources().getColor(R.color.app_text_blue));
			tvGetCode.setBackgroundDrawable(null);
			tvGetCode.setTextSize(16);
			tvGetCode.setEnabled(true);
		}
	}

	public interface DynBindView extends MvpView {
		void showDynamicCode(DynamicCodeBean responseInfo);

		TextView getCodeButton();
	}

	DynBindView view;

	DynamicCodeBean dynamicCode;

	private ResponseCallBack callBack = new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
		@Override
		public void onStart() {
			view.showLoading(false);
		}

		public void onSuccess(Object t) {
			handleCodeReceived((DynamicCodeBean) t);
		}

		// The response is kept so getToken can return its token later.
		public void handleCodeReceived(DynamicCodeBean t) {
			dynamicCode = t;
			// A new timer is created for each received code, running 60000 ms in total with a 1000
			// ms tick; onFinish then resets the button.
			countDownTimer = new CountDownTimer(60000, 1000) {
				// 计时完毕时触发
				@Override
				public void onFinish() {
					resetCodeButton();
				}

				// 计时每次回调调用
				@Override
				public void onTick(long millisUntilFinished) {
					TextView tvGetCode = view.getCodeButton();
					if (tvGetCode != null) {
						// Integer division drops the fraction, so 45800 ms remaining is shown as
						// 45.
						tvGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
						tvGetCode.setTextColor(context.getResources().getColor(android.R.color.white));
						tvGetCode.setTextSize(12);
						tvGetCode.setBackgroundResource(R.drawable.blue_solid_rect);
						tvGetCode.setEnabled(false);
					}
				}
			};
			countDownTimer.start();
			view.showDynamicCode(t);
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
		}

		// Both transport failures call super first so the base handling still runs, then re-enable
		// the button so the user can ask for a code again.
		@Override
		public void onNetError(String errorStr) {
			super.onNetError(errorStr);
			resetCodeButton();
		}

		@Override
		public void onHttpError(String error) {
			super.onHttpError(error);
			resetCodeButton();
		}

		@Override
		public void onApiError(BaseResponseInfo info) {
			// Flag 1 on the error path still counts as a code received; any other flag only toasts
			// msg and leaves the button as it is.
			if (info.flag == 1) {
				onSuccess(info);
				return;
			}
			UIUtils.showToast(context, info.msg);
		}
	};

	public DynBindPresenter(Context context) {
		super(context);
	}

	public String getToken() {
		// Null until a code has arrived; after that, this is the token of the last code received.
		return dynamicCode == null ? null : dynamicCode.getData().getToken();
	}

	public void requestDynamicCode(PayElement element) {
		currentRequest = new BindCardGetCodeRepository(context).setPayElement(element).sendRequest(callBack);

		addRequest(currentRequest);
	}

	public void setView(DynBindView view) {
		this.view = view;
	}

	@Override
	protected ResponseCallBack getCallBack() {
		return callBack;
	}

	@Override
	public void release() {
		super.release();
		// The timer only exists after a code arrives, so it can still be null here. Cancelling it
		// stops later ticks from touching the view.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
