/*
 * Shows one deposit product as a card: its image, term, added rate, up to three expandable profile
 * entries, an invest button and a row that opens a detail screen. newInstance stores the product
 * in the arguments. onCreateView inflates the layout, binds the views, then calls initData, which
 * reads the product back, sets up a presenter and fills every view. The number of profiles decides
 * which of three key/value slots are used, and the toggle methods keep at most one value showing.
 * The invest button works only when the available amount is positive; it sends logged-in users to
 * the presenter's bind-card check and everyone else to login, and the bound and unbound callbacks
 * open the invest confirmation or the card-binding flow.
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

/**
 * Implements the presenter's view interface so that initData can register this fragment with
 * setView; of the callbacks, only the two bank-card ones do anything here.
 */
public class Deposit_Fragment1 extends Fragment implements GoToInvestPresenter.ProductDetailGoToInvestView {
    Button investButton;
    /**
     * Set once in initData from the arguments; every binder and click handler reads it, so none of
     * them may run before initData.
     */
    DepositFragmentBean.DataEntity.ProductsEntity product;
    /**
     * Three key/value slots in code order; which of them hold data depends on the profile count,
     * as chosen in initData.
     */
    TextView firstProfileKey;
    TextView secondProfileKey;
    TextView thirdProfileKey;
    TextView firstProfileValue;
    TextView secondProfileValue;
    TextView thirdProfileValue;
    RelativeLayout profileRow;
    GoToInvestPresenter presenter;
    private LinearLayout productLayout; //产品属性行
    private TextView effDaysText; //产品期限
    private TextView addRateText; //产品附加利率
    private ImageView productImage; //产品图标
    /**
     * Starts true and is cleared only when the available amount is not positive; the detail row
     * passes it on as isBuyDeposit.
     */
    boolean canBuy = true;

    /**
     * Create the fragment here rather than with the constructor, because initData reads the
     * product only from the depositBean entry of the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static Deposit_Fragment1 newInstance(DepositFragmentBean.DataEntity.ProductsEntity bean) {
        Deposit_Fragment1 deposit_fragment = new Deposit_Fragment1();
        Bundle args = new Bundle();
        args.putSerializable("depositBean", bean);
        deposit_fragment.setArguments(args);
        return deposit_fragment;
    }

    /**
     * The resource ids map to fields by position: textView to textView2 are the three keys, and
     * textView3 to textView5 are the matching values.
     */
    private void bindViews(View view) {
        productLayout = (LinearLayout) view.findViewById(R.id.productLayout);
        effDaysText = (TextView) view.findViewById(R.id.effDaysText);
        addRateText = (TextView) view.findViewById(R.id.addRateText);
        productImage = (ImageView) view.findViewById(R.id.imageView);
        investButton = (Button) view.findViewById(R.id.investButton);
        firstProfileKey = (TextView) view.findViewById(R.id.textView);
        secondProfileKey = (TextView) view.findViewById(R.id.textView1);
        thirdProfileKey = (TextView) view.findViewById(R.id.textView2);
        firstProfileValue = (TextView) view.findViewById(R.id.textView3);
        secondProfileValue = (TextView) view.findViewById(R.id.textView4);
        thirdProfileValue = (TextView) view.findViewById(R.id.textView5);
        profileRow = (RelativeLayout) view.findViewById(R.id.profileRow);
    }

    /**
     * Maps profiles 0, 1 and 2 to the first, second and third slots in order; it needs at least
     * three profiles, and initData calls it only when the size is exactly three.
     */
    private void bindThreeProfiles() {
        firstProfileKey.setText(product.getProfiles().get(0).getProfileKey());
        secondProfileKey.setText(product.getProfiles().get(1).getProfileKey());
        thirdProfileKey.setText(product.getProfiles().get(2).getProfileKey());
        firstProfileValue.setText(product.getProfiles().get(0).getProfileValue());
        secondProfileValue.setText(product.getProfiles().get(1).getProfileValue());
        thirdProfileValue.setText(product.getProfiles().get(2).getProfileValue());

        // Tapping a key expands or collapses its value, while tapping a value opens that profile's
        // link.
        firstProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstProfile();
            }
        });

        secondProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecondProfile();

            }
        });

        thirdProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleThirdProfile();

            }
        });

        // Opens the web view only when the profile has a URL; TextUtils.isEmpty treats both null
        // and empty as empty, so a tap on such a value does nothing.
        firstProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
                    startActivity(intent);
                }

            }
        });

        secondProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });

        thirdProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(2).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(2).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(2).getProfileUrlTitle());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * With two profiles the middle slot is skipped: profile 0 goes to the first slot and profile 1
     * to the third, so the third slot's handlers read index 1.
     */
    private void bindTwoProfiles() {
        firstProfileKey.setText(product.getProfiles().get(0).getProfileKey());
        thirdProfileKey.setText(product.getProfiles().get(1).getProfileKey());
        firstProfileValue.setText(product.getProfiles().get(0).getProfileValue());
        thirdProfileValue.setText(product.getProfiles().get(1).getProfileValue());
        firstProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstProfile();

            }
        });
        thirdProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleThirdProfile();

            }
        });
        firstProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
                    startActivity(intent);
                }

            }
        });
        thirdProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
                    startActivity(intent);
                }

            }
        });

    }


    /**
     * A single profile is shown in the middle slot, so these handlers read index 0 even though
     * they sit on the second views.
     */
    private void bindOneProfile() {
        secondProfileKey.setText(product.getProfiles().get(0).getProfileKey());
        secondProfileValue.setText(product.getProfiles().get(0).getProfileValue());
        secondProfileKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecondProfile();
            }
        });
        secondProfileValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())) {
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Works like an accordion. The tapped key is first enlarged to 15 sp; if its value was already
     * visible, the value is hidden and the key drops back to 11 sp. The other two values are
     * always hidden and their keys set to 11 sp. Example: a first tap shows value one with its key
     * at 15 sp, and a second tap hides it and returns the key to 11 sp.
     */
    final void toggleFirstProfile() {
        firstProfileKey.setTextSize(15);
        if (firstProfileValue.getVisibility() == View.VISIBLE) {
            firstProfileValue.setVisibility(View.INVISIBLE);
            firstProfileKey.setTextSize(11);
        } else {
            firstProfileValue.setVisibility(View.VISIBLE);

        }
        // Clearing the other slots here keeps at most one value visible, whichever key was tapped
        // before.
        secondProfileValue.setVisibility(View.INVISIBLE);
        secondProfileKey.setTextSize(11);
        thirdProfileKey.setTextSize(11);
        thirdProfileValue.setVisibility(View.INVISIBLE);

    }

    /**
     * Same pattern as toggleFirstProfile, with the second slot as the active one.
     */
    final void toggleSecondProfile() {
        secondProfileKey.setTextSize(15);
        if (secondProfileValue.getVisibility() == View.VISIBLE) {
            secondProfileValue.setVisibility(View.INVISIBLE);
            secondProfileKey.setTextSize(11);
        } else {
            secondProfileValue.setVisibility(View.VISIBLE);

        }
        firstProfileKey.setTextSize(11);
        thirdProfileKey.setTextSize(11);
        firstProfileValue.setVisibility(View.INVISIBLE);
        thirdProfileValue.setVisibility(View.INVISIBLE);

    }

    /**
     * Same pattern again, with the third slot as the active one.
     */
    final void toggleThirdProfile() {
        thirdProfileKey.setTextSize(15);
        if (thirdProfileValue.getVisibility() == View.VISIBLE) {
            thirdProfileValue.setVisibility(View.INVISIBLE);
            thirdProfileKey.setTextSize(11);
        } else {
            thirdProfileValue.setVisibility(View.VISIBLE);

        }
        secondProfileKey.setTextSize(11);
        firstProfileKey.setTextSize(11);
        firstProfileValue.setVisibility(View.INVISIBLE);
        secondProfileValue.setVisibility(View.INVISIBLE);

    }

    /**
     * Reads the product, registers this fragment with a new presenter, then fills the image,
     * profiles, term and rate and sets up the invest button and detail row.
     */
    public void initData() {
        product = (DepositFragmentBean.DataEntity.ProductsEntity) getArguments().getSerializable("depositBean");
        presenter = new GoToInvestPresenter(getActivity());
        presenter.showLoading();
        presenter.setView(this);
        ImageLoaderUtil.getImageLoader().displayImage(product.getImgUrl(), productImage, ImageLoaderUtil.getDefaultOptions());
        // The profile count picks the slot layout. INVISIBLE keeps each hidden key's space, so the
        // shown keys keep their positions. A count above three matches no case, so no slot is set
        // up.
        switch (product.getProfiles().size()) {
            case 0:
                //None
                firstProfileKey.setVisibility(View.INVISIBLE);
                secondProfileKey.setVisibility(View.INVISIBLE);
                thirdProfileKey.setVisibility(View.INVISIBLE);

                break;
            case 1:
                firstProfileKey.setVisibility(View.INVISIBLE);
                secondProfileKey.setVisibility(View.VISIBLE);
                thirdProfileKey.setVisibility(View.INVISIBLE);
                secondProfileKey.setText(product.getProfiles().get(0).getProfileKey());
                secondProfileValue.setText(product.getProfiles().get(0).getProfileValue());
                bindOneProfile();
                break;
            case 2:
                firstProfileKey.setVisibility(View.VISIBLE);
                secondProfileKey.setVisibility(View.INVISIBLE);
                thirdProfileKey.setVisibility(View.VISIBLE);
                bindTwoProfiles();
                break;
            case 3:
                firstProfileKey.setVisibility(View.VISIBLE);
                secondProfileKey.setVisibility(View.VISIBLE);
                thirdProfileKey.setVisibility(View.VISIBLE);
                bindThreeProfiles();
                break;

        }

        effDaysText.setText(product.getEffDays());
        // Example: an add rate of 1.5 is shown as 1.5%.
        addRateText.setText(product.getAddRate() + "%");

        // Double.parseDouble throws on a null or non-numeric string. An amount of 0 or less
        // disables the button and marks the product as not buyable.
        if (Double.parseDouble(product.getAvaliableDebt()) > 0) {
            investButton.setEnabled(true);
            investButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginDataWarpper.isLoggedIn(getActivity())) {
                        // The presenter received this fragment as its view in initData above.
                        presenter.checkBindCard("");
                    } else {
                        Intent intent = new Intent(getActivity(), CaiShenLoginActivity.class);
                        startActivity(intent);
                    }


                }
            });
        } else {
            investButton.setEnabled(false);
            canBuy = false;
        }

        // The row opens the detail screen whether or not the product can be bought; canBuy tells
        // that screen which case applies.
        profileRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DepositInvestDetailActivity.class);
                intent.putExtra("productCode", product.getProductCode());
                intent.putExtra("productDetailName", product.getProductName());
                intent.putExtra("rate", product.getCardRate());
                intent.putExtra("extralRate", product.getExtralRate());
                intent.putExtra("from", "2");
                intent.putExtra("isBuyDeposit", canBuy);
                intent.putExtra("initRate", product.getInitRate());
                intent.putExtra("addRate", product.getAddRate());
                startActivity(intent);
            }
        });
    }

    /**
     * Card details are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showBankCardInfo(IsBindBankCardBean isBindBankCardBean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Empty: initData calls the presenter's own showLoading, and this view shows no loading state
     * of its own.
     */
    @Override
    public void showLoading(boolean isShow) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_detail_2, container, false);
        // Must come before initData, which writes to every view looked up here and would throw
        // NullPointerException on unset fields.
        bindViews(view);
        initData();

        return view;
    }

    /**
     * Opens the invest confirmation with the product's code, name and rates; unlike the detail
     * row, it sends neither canBuy nor initRate and addRate.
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

    @Override
    public void onBankCardUnbound() {
        Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
        startActivity(intent);
    }

    /**
     * Messages from the presenter are dropped here.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Like showLoading, this progress callback does nothing in this fragment.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Also empty, so dismissing progress has no effect on this fragment's views.
     */
    @Override
    public void dismissProgress() {

    }
}
