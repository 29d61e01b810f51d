/*
 * Loads the detail of one product by its code and passes a successful result to a ProductInitView.
 * loadProduct wraps the single code in a one-element array for ProductInitRepository, sends it
 * with the shared callback, keeps it as currentRequest and registers it with addRequest. The
 * callback calls hideLoading when the request starts, then either showProduct or a toast of the
 * server message depending on the flag, and dismissProgress when it finishes.
 */
package com.solnotor.mvp.presenter.product;

import android.content.Context;

import com.solnotor.mvp.model.home.ProductDetailBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.ProductInitRepository;
import com.solnotor.utils.UIUtils;

public class ProductInitPresenter extends BasePresenter {

	ProductInitView view;

	public ProductInitPresenter(Context context) {
		super(context);
	}

	public void setView(ProductInitView view) {
		this.view = view;
	}
	
	public interface ProductInitView extends MvpView {
		void showProduct(ProductDetailBean bean);
	}
	
	public void loadProduct(String productCode){
		// The repository takes an array of codes, but this method always sends exactly one.
		currentRequest = new ProductInitRepository(context).setProductCode(new String[]{productCode}).sendRequest(callback);
		addRequest(currentRequest);
	}
	
	/**
	 * All three view calls in this callback are unguarded, so setView must run before loadProduct.
	 */
	private ResponseCallBack callback = new BaseResponseCallBack<ProductDetailBean>(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {
			view.hideLoading();
		}

		@Override
		public void onApiError(ProductDetailBean bean) {
			// Only flag 1 reaches showProduct. Every other value shows the server's msg instead.
			if (bean.flag == 1) {
				handleSuccess(bean);
				return;
			}
			showMessage(bean);
		}

		public void handleSuccess(ProductDetailBean result) {
			view.showProduct(result);
		}

		public void showMessage(ProductDetailBean response) {
			UIUtils.showToast(context, response.msg);
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
		}
	
	};

	@Override
	protected ResponseCallBack getCallBack() {
		return callback ;
	}
	
}
