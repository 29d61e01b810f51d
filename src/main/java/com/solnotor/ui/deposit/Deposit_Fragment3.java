/*
 * Shows one deposit product as a card inside a fragment. newInstance puts the product into the
 * argument bundle, and initData reads it back once onCreateView has looked up the views. initData
 * fills in the image, effective days and add rate, and lays out up to three expandable profile
 * entries based on how many the product has. It enables the invest button only when the available
 * debt is above zero. An invest tap sends a logged-out user to login and a logged-in user to the
 * bind-card check in GoToInvestPresenter; tapping the product area opens the detail screen with
 * the canBuy flag.
 */
package com.solnotor.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.deposit.DepositFragmentBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.product.GoToInvestPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;

public class Deposit_Fragment3 extends Fragment implements GoToInvestPresenter.ProductDetailGoToInvestView {

	/**
	 * Read from the arguments in initData, so it is null until onCreateView runs; every click
	 * listener reads it at click time.
	 */
	DepositFragmentBean.DataEntity.ProductsEntity product;

	private LinearLayout profileContainer;
	private TextView effDaysText;
	private TextView addRateText;
	private ImageView productImage;
	GoToInvestPresenter presenter;
	/**
	 * Stays true unless initData finds no available debt; it is passed on as "isBuyDeposit" when
	 * the detail screen opens.
	 */
	boolean canBuy = true;

	Button investButton;

	TextView profile1Title;
	TextView profile2Title;
	TextView profile3Title;

	TextView profile1Value;
	TextView profile2Value;
	TextView profile3Value;

	RelativeLayout productLayout;
	ImageView arrowImage;

	/**
	 * The key "depositBean3" must match the one initData reads back; a fragment built through the
	 * empty constructor has no arguments, and initData would fail on them.
	 */
	public static Deposit_Fragment3 newInstance(DepositFragmentBean.DataEntity.ProductsEntity product) {
		Deposit_Fragment3 fragment = new Deposit_Fragment3();
		Bundle bundle = new Bundle();
		bundle.putSerializable("depositBean3", product);
		fragment.setArguments(bundle);
		return fragment;
	}

	public Deposit_Fragment3() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View fragmentView = inflater.inflate(R.layout.fragment_deposit_fragment3, container, false);
		// initViews must run before initData, because initData writes into and adds listeners to
		// the views it looks up.
		initViews(fragmentView);
		initData();
		return fragmentView;
	}

	private void initViews(View fragmentView) {

		profileContainer = (LinearLayout) fragmentView.findViewById(R.id.deposit_f1_middle_layout);
		effDaysText = (TextView) fragmentView.findViewById(R.id.deposit_f2_eff_tv);
		addRateText = (TextView) fragmentView.findViewById(R.id.deposit_f2_rate_tv);
		productImage = (ImageView) fragmentView.findViewById(R.id.deposit_f1_product_image);
		investButton = (Button) fragmentView.findViewById(R.id.invest_button);

		profile1Title = (TextView) fragmentView.findViewById(R.id.profile1_title_text);
		profile2Title = (TextView) fragmentView.findViewById(R.id.profile2_title_text);
		profile3Title = (TextView) fragmentView.findViewById(R.id.profile3_title_text);

		profile1Value = (TextView) fragmentView.findViewById(R.id.profile1_text);
		profile2Value = (TextView) fragmentView.findViewById(R.id.profile2_text);
		profile3Value = (TextView) fragmentView.findViewById(R.id.profile3_text);

		productLayout = (RelativeLayout) fragmentView.findViewById(R.id.text_layout);
		arrowImage = (ImageView) fragmentView.findViewById(R.id.left_arrow_image);

	}

	/**
	 * Puts profile N into slot N; each value slot opens its profile's URL page only when a URL is
	 * present.
	 */
	private void bindThreeProfiles() {

		profile1Title.setText(product.getProfiles().get(0).getProfileKey());
		profile2Title.setText(product.getProfiles().get(1).getProfileKey());
		profile3Title.setText(product.getProfiles().get(2).getProfileKey());

		profile1Value.setText(product.getProfiles().get(0).getProfileValue());
		profile2Value.setText(product.getProfiles().get(1).getProfileValue());
		profile3Value.setText(product.getProfiles().get(2).getProfileValue());

		profile1Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile1();
			}
		});

		profile2Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile2();
			}
		});

		profile3Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile3();
			}
		});

		profile1Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty or null profileUrl makes the tap do nothing, so profiles without a link
				// stay plain text.
				if(!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});

		profile2Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});

		profile3Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!TextUtils.isEmpty(product.getProfiles().get(2).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(2).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(2).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * With two profiles the outer slots 1 and 3 are used and the middle slot stays empty, so list
	 * index 1 feeds slot 3 and its listeners.
	 */
	private void bindTwoProfiles() {

		profile1Title.setText(product.getProfiles().get(0).getProfileKey());
		profile3Title.setText(product.getProfiles().get(1).getProfileKey());

		profile1Value.setText(product.getProfiles().get(0).getProfileValue());
		profile3Value.setText(product.getProfiles().get(1).getProfileValue());

		profile1Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile1();
			}
		});

		profile3Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile3();
			}
		});

		profile1Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});

		profile3Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Index 1 here belongs to slot 3, matching the text set above.
				if(!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * A single profile goes into the middle slot, so it sits centred in the three-slot layout.
	 */
	private void bindOneProfile() {

		profile2Title.setText(product.getProfiles().get(0).getProfileKey());
		profile2Value.setText(product.getProfiles().get(0).getProfileValue());

		profile2Title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleProfile2();
			}
		});

		profile2Value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
					Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
					intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
					intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Works as an accordion: at most one value is shown at a time, and its title is enlarged.
	 * Example: tapping title 1 while value 1 is hidden shows value 1 at size 15 and hides values 2
	 * and 3 with titles at 11. A second tap hides value 1 and sets title 1 back to 11.
	 */
	final void toggleProfile1() {
		profile1Title.setTextSize(15);
		// INVISIBLE rather than GONE keeps each slot's space, so the three titles do not move when
		// values are toggled.
		if (profile1Value.getVisibility() == View.VISIBLE){
			profile1Value.setVisibility(View.INVISIBLE);
			profile1Title.setTextSize(11);
		}
		else{
			profile1Value.setVisibility(View.VISIBLE);
		}

		// The other two slots are reset no matter which branch ran, so a value opened earlier
		// closes when this one is tapped.
		profile2Title.setTextSize(11);
		profile3Title.setTextSize(11);

		profile2Value.setVisibility(View.INVISIBLE);
		profile3Value.setVisibility(View.INVISIBLE);
	}

	/**
	 * Same accordion rule as toggleProfile1, with slot 2 as the selected one.
	 */
	final void toggleProfile2() {
		profile2Title.setTextSize(15);
		if (profile2Value.getVisibility() == View.VISIBLE){
			profile2Value.setVisibility(View.INVISIBLE);
			profile2Title.setTextSize(11);
		}
		else{
			profile2Value.setVisibility(View.VISIBLE);
		}

		profile1Title.setTextSize(11);
		profile3Title.setTextSize(11);

		profile1Value.setVisibility(View.INVISIBLE);
		profile3Value.setVisibility(View.INVISIBLE);
	}

	/**
	 * Same accordion rule as toggleProfile1, with slot 3 as the selected one.
	 */
	final void toggleProfile3() {
		profile3Title.setTextSize(15);
		if (profile3Value.getVisibility() == View.VISIBLE){
			profile3Value.setVisibility(View.INVISIBLE);
			profile3Title.setTextSize(11);
		}
		else{
			profile3Value.setVisibility(View.VISIBLE);
		}

		profile2Title.setTextSize(11);
		profile1Title.setTextSize(11);

		profile1Value.setVisibility(View.INVISIBLE);
		profile2Value.setVisibility(View.INVISIBLE);
	}

	   public void initData(){//获取初始数据
		   // The cast must match the type newInstance stored; a missing argument bundle would fail
		   // here.
		   product = (DepositFragmentBean.DataEntity.ProductsEntity)getArguments().getSerializable("depositBean3");
		   presenter = new GoToInvestPresenter(getActivity());
		   presenter.showLoading();
		   // The fragment is registered as the presenter's view, so the bank-card callbacks below
		   // receive its answers.
		   presenter.setView(this);

		//最多有3个profile。
		ImageLoaderUtil.getImageLoader().displayImage(product.getImgUrl(), productImage, ImageLoaderUtil.getDefaultOptions());
		effDaysText.setText(product.getEffDays());
		// The rate is shown as given with a percent sign added, for example 1.5 becomes "1.5%".
		addRateText.setText(product.getAddRate()+"%");

		//在一个或两个profile的产品，在3个profile的版式布局中显示不同的样式
		switch(product.getProfiles().size()){
			// Only the title views' visibility is set per count. A profile list longer than three
			// matches no case, so no titles are filled in and no listeners are added.
			case 0:
				profile1Title.setVisibility(View.INVISIBLE);
				profile2Title.setVisibility(View.INVISIBLE);
				profile3Title.setVisibility(View.INVISIBLE);
				break;
			case 1:
				profile1Title.setVisibility(View.INVISIBLE);
				profile2Title.setVisibility(View.VISIBLE);
				profile3Title.setVisibility(View.INVISIBLE);
				profile2Title.setText(product.getProfiles().get(0).getProfileKey());
				profile2Value.setText(product.getProfiles().get(0).getProfileValue());
				bindOneProfile();
				break;
			case 2:
				profile1Title.setVisibility(View.VISIBLE);
				profile2Title.setVisibility(View.INVISIBLE);
				profile3Title.setVisibility(View.VISIBLE);
				bindTwoProfiles();
				break;
			case 3:
				profile1Title.setVisibility(View.VISIBLE);
				profile2Title.setVisibility(View.VISIBLE);
				profile3Title.setVisibility(View.VISIBLE);
				bindThreeProfiles();
				break;
		}

		// The available debt arrives as text and is parsed on every bind. For example "0" or
		// "0.00" gives 0, which disables the button. Text that is not numeric makes parseDouble
		// throw NumberFormatException.
		if (Double.parseDouble(product.getAvaliableDebt() ) > 0){
			investButton.setEnabled(true);
			investButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (LoginDataWarpper.isLoggedIn(getActivity())){

						// An empty string is passed to the check. This fragment acts on the result
						// only in onBankCardBound and onBankCardUnbound.
						presenter.checkBindCard("");

					}else {

						// A logged-out user is sent to login; the investment is not resumed by
						// this code after login.
						Intent intent = new Intent(getActivity(), CaiShenLoginActivity.class);
						startActivity(intent);

					}

				}
			});
		}
		else{
			investButton.setEnabled(false);
			// The detail screen opened from the product area reads this flag, so it learns the
			// product cannot be bought.
			canBuy =false;
		}
		// Opens the product detail screen; it is reachable even when the invest button is
		// disabled.
		productLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//跳转到产品详情页面
				Intent intent = new Intent(getActivity(),DepositInvestDetailActivity.class);
				intent.putExtra("productCode",product.getProductCode());
				intent.putExtra("productDetailName",product.getProductName());
				intent.putExtra("rate",product.getCardRate());
				intent.putExtra("extralRate",product.getExtralRate());
				intent.putExtra("from","2");
				// canBuy is read at click time, after initData has already set it.
				intent.putExtra("isBuyDeposit",canBuy);
				intent.putExtra("initRate",product.getInitRate());
				intent.putExtra("addRate",product.getAddRate());

				startActivity(intent);
			}
		});



	   }

	/**
	 * Loading, toast and progress requests from the presenter are empty here, so they have no
	 * visible effect in this fragment.
	 */
	@Override
	public void showLoading(boolean isLoading) {

	}

	/**
	 * The bank card details are ignored; only the bound or unbound callbacks change what happens
	 * next.
	 */
	@Override
	public void showBankCardInfo(IsBindBankCardBean bean) {

	}

	/**
	 * Continues an invest tap for a user with a bound card. It sends the same product extras as
	 * the detail screen, except the buy flag and the initial and added rates.
	 */
	@Override
	public void onBankCardBound() {
		Intent intent = new Intent(getActivity(), InvestConfirmActivity.class);
		intent.putExtra("productCode", product.getProductCode());
		intent.putExtra("productDetailName", product.getProductName());
		intent.putExtra("rate", product.getCardRate());
		intent.putExtra("extralRate", product.getExtralRate());
		intent.putExtra("from", "2");
		startActivity(intent);
	}

	/**
	 * A user without a bound card is sent to the first bind-card step, and no product data goes
	 * with it.
	 */
	@Override
	public void onBankCardUnbound() {
		Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
		startActivity(intent);
	}

	@Override
	public void showToast(String toastText) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void dismissProgress() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
