/*
 * Shows one deposit product as a card: the product is stored in the argument bundle by
 * newInstance, read back by bindProductData when onCreateView runs, and used to fill the image,
 * term, added rate and up to three profile slots. Tapping a profile key label toggles its value
 * text and hides the other values; tapping a value opens a web page when that profile has a URL.
 * The buy button is wired only when the available amount parses above zero. It sends a logged-in
 * user into the presenter's bank-card check, whose onBankCardBound or onBankCardUnbound callback
 * picks the next screen, and sends anyone else to the login screen.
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

public class Deposit_Fragment4 extends Fragment implements GoToInvestPresenter.ProductDetailGoToInvestView {
    /**
     * Assigned in bindProductData; every click handler and presenter callback reads it later, so
     * they rely on bindProductData having run first.
     */
    DepositFragmentBean.DataEntity.ProductsEntity product;

    TextView profileKey1Text;

    TextView profileKey2Text;

    TextView profileKey3Text;

    TextView profileValue2Text;

    TextView profileValue1Text;

    TextView profileValue3Text;

    RelativeLayout detailLayout;

    private ImageView productImage;

    Button investButton;

    private TextView effDaysText;

    private TextView addRateText;

    ImageView arrowIcon;

    private LinearLayout profilesLayout;

    /**
     * Created anew on each bindProductData call, with this fragment registered as its view so the
     * card-check results come back to the callbacks below.
     */
    GoToInvestPresenter presenter;
    /**
     * Starts true and is cleared only when the available amount is not above zero; the detail
     * screen receives it as "isBuyDeposit".
     */
    boolean buyEnabled = true;

    public Deposit_Fragment4() {
        // Required empty public constructor
    }

    /**
     * The key "depositBean4" must match the one bindProductData reads back. A fragment built with
     * the bare constructor has no arguments, so getArguments() returns null and binding fails.
     */
    public static Deposit_Fragment4 newInstance(DepositFragmentBean.DataEntity.ProductsEntity product) {
        Deposit_Fragment4 fragment = new Deposit_Fragment4();
        Bundle args = new Bundle();
        args.putSerializable("depositBean4", product);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any bind method, since those dereference these fields; the ids belong to the
     * deposit_fragment3_child2 layout inflated in onCreateView.
     */
    private void findViews(View view) {
        profilesLayout = (LinearLayout) view.findViewById(R.id.deposit_fragment3_child2_layout);
        effDaysText = (TextView) view.findViewById(R.id.tv_qixian);
        addRateText = (TextView) view.findViewById(R.id.tv_yiqi_lilv);
        productImage = (ImageView) view.findViewById(R.id.product_pic);
        investButton = (Button) view.findViewById(R.id.buy);
        profileKey1Text = (TextView) view.findViewById(R.id.tv_key1);
        profileKey2Text = (TextView) view.findViewById(R.id.tv_key2);
        profileKey3Text = (TextView) view.findViewById(R.id.tv_key3);
        profileValue1Text = (TextView) view.findViewById(R.id.tv_value1);
        profileValue2Text = (TextView) view.findViewById(R.id.tv_value2);
        profileValue3Text = (TextView) view.findViewById(R.id.tv_value3);
        detailLayout = (RelativeLayout) view.findViewById(R.id.jiaxi_layout);
        arrowIcon = (ImageView) view.findViewById(R.id.arrow);
    }

    /**
     * Maps profiles 0, 1 and 2 onto slots 1, 2 and 3, so the list must hold at least three entries
     * or get(2) throws IndexOutOfBoundsException.
     */
    private void bindThreeProfiles() {
        profileKey1Text.setText(product.getProfiles().get(0).getProfileKey());
        profileKey2Text.setText(product.getProfiles().get(1).getProfileKey());
        profileKey3Text.setText(product.getProfiles().get(2).getProfileKey());

        profileValue1Text.setText(product.getProfiles().get(0).getProfileValue());
        profileValue2Text.setText(product.getProfiles().get(1).getProfileValue());
        profileValue3Text.setText(product.getProfiles().get(2).getProfileValue());

        profileKey1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile1();
            }
        });
        profileKey2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile2();
            }
        });
        profileKey3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile3();
            }
        });

        // TextUtils.isEmpty is true for null as well as "", so a profile without a URL makes its
        // value label inert rather than opening an empty page.
        profileValue1Text.setOnClickListener(new View.OnClickListener() {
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

        profileValue2Text.setOnClickListener(new View.OnClickListener() {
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

        profileValue3Text.setOnClickListener(new View.OnClickListener() {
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
     * Uses the two outer slots and leaves the middle one empty: profile 0 goes to slot 1 and
     * profile 1 goes to slot 3, so slot 3's handlers must read index 1, not 2.
     */
    private void bindTwoProfiles() {
        profileKey1Text.setText(product.getProfiles().get(0).getProfileKey());
        profileKey3Text.setText(product.getProfiles().get(1).getProfileKey());

        profileValue1Text.setText(product.getProfiles().get(0).getProfileValue());
        profileValue3Text.setText(product.getProfiles().get(1).getProfileValue());

        profileKey1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile1();
            }
        });

        profileKey3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile3();
            }
        });

        profileValue1Text.setOnClickListener(new View.OnClickListener() {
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

        // Reads index 1 because slot 3 holds the second profile in the two-profile layout.
        profileValue3Text.setOnClickListener(new View.OnClickListener() {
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
     * A single profile sits in the middle slot, so slot 2's text and handlers all read index 0.
     */
    private void bindOneProfile() {
        profileKey2Text.setText(product.getProfiles().get(0).getProfileKey());
        profileValue2Text.setText(product.getProfiles().get(0).getProfileValue());

        profileKey2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfile2();
            }
        });

        profileValue2Text.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.deposit_fragment3_child2, container, false);
        findViews(view);

        // Depends on findViews having filled the view fields on the line above.
        bindProductData();

        return view;
    }

    public void bindProductData() {
        // Read here rather than in onCreate, so each time the view is recreated it is rebound from
        // the same serialized product.
        product = (DepositFragmentBean.DataEntity.ProductsEntity) getArguments().getSerializable("depositBean4");

        // setView has to happen before the buy button can call checkBindCard, because the
        // presenter reports its result through this fragment's callbacks.
        presenter = new GoToInvestPresenter(getActivity());
        presenter.showLoading();
        presenter.setView(this);

        ImageLoaderUtil.getImageLoader().displayImage(product.getImgUrl(), productImage, ImageLoaderUtil.getDefaultOptions());

        effDaysText.setText(product.getEffDays());

        // The suffix is appended as text: an added rate of 1.5 shows as "1.5%".
        addRateText.setText(product.getAddRate() + "%");

        // Only the key labels' visibility is decided here, and INVISIBLE keeps their space, so the
        // three slots never shift. For example, two profiles show slots 1 and 3 with an empty gap
        // in the middle. Counts above three take the default branch, leaving every slot unbound
        // and as the layout set it.
        switch (product.getProfiles().size()) {
            case 0:
                profileKey1Text.setVisibility(View.INVISIBLE);
                profileKey2Text.setVisibility(View.INVISIBLE);
                profileKey3Text.setVisibility(View.INVISIBLE);
                break;
            case 1:
                profileKey1Text.setVisibility(View.INVISIBLE);
                profileKey2Text.setVisibility(View.VISIBLE);
                profileKey3Text.setVisibility(View.INVISIBLE);

                profileKey2Text.setText(product.getProfiles().get(0).getProfileKey());
                profileValue2Text.setText(product.getProfiles().get(0).getProfileValue());
                bindOneProfile();

                break;
            case 2:
                profileKey1Text.setVisibility(View.VISIBLE);
                profileKey2Text.setVisibility(View.INVISIBLE);
                profileKey3Text.setVisibility(View.VISIBLE);
                bindTwoProfiles();
                break;
            case 3:
                profileKey1Text.setVisibility(View.VISIBLE);
                profileKey2Text.setVisibility(View.VISIBLE);
                profileKey3Text.setVisibility(View.VISIBLE);
                bindThreeProfiles();
                break;
            default:
                break;
        }


        // The available amount must be numeric text, or parseDouble throws. "0.00" parses to 0,
        // which disables the button and leaves it without a listener, while "1000" enables it.
        if (Double.parseDouble(product.getAvaliableDebt()) > 0) {
            investButton.setEnabled(true);
            investButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkBindCard only starts the check; the result arrives later as
                    // onBankCardBound or onBankCardUnbound.
                    if (LoginDataWarpper.isLoggedIn(getActivity())) {
                        presenter.checkBindCard("");
                    } else {
                        Intent toLogin = new Intent(getActivity(), CaiShenLoginActivity.class);
                        startActivity(toLogin);
                    }
                }
            });

        } else {
            // buyEnabled has to be cleared as well, because the detail handler below is attached
            // in both branches and forwards this flag.
            investButton.setEnabled(false);
            buyEnabled = false;
        }

        // The detail area stays clickable even when buying is disabled. It sends the same
        // productCode, name, rate and "from" extras as onBankCardBound, plus the purchase flag and
        // both rate values.
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DepositInvestDetailActivity.class);
                intent.putExtra("productCode", product.getProductCode());
                intent.putExtra("productDetailName", product.getProductName());
                intent.putExtra("rate", product.getCardRate());
                intent.putExtra("extralRate", product.getExtralRate());
                intent.putExtra("from", "2");
                intent.putExtra("isBuyDeposit", buyEnabled);
                intent.putExtra("initRate", product.getInitRate());
                intent.putExtra("addRate", product.getAddRate());
                startActivity(intent);
            }
        });
    }

    /**
     * The key is enlarged to 15 sp before the check, then shrunk back to 11 if its value was
     * already showing, so a second tap on the same key collapses it. For example, tapping key 1
     * while value 1 is hidden gives key 1 at 15 sp with value 1 visible. Tapping key 2 next hides
     * value 1 and resets key 1 to 11 sp.
     */
    final void toggleProfile1() {
        profileKey1Text.setTextSize(15);
        if (profileValue1Text.getVisibility() == View.VISIBLE) {
            profileValue1Text.setVisibility(View.INVISIBLE);
            profileKey1Text.setTextSize(11);
        } else {
            profileValue1Text.setVisibility(View.VISIBLE);
        }
        // The other keys are reset and their values hidden on every tap, so after any tap at most
        // one value remains visible.
        profileKey2Text.setTextSize(11);
        profileKey3Text.setTextSize(11);

        profileValue2Text.setVisibility(View.INVISIBLE);
        profileValue3Text.setVisibility(View.INVISIBLE);
    }

    /**
     * Same toggle for the middle slot, which both the one-profile and three-profile layouts wire
     * up.
     */
    final void toggleProfile2() {
        profileKey2Text.setTextSize(15);
        if (profileValue2Text.getVisibility() == View.VISIBLE) {
            profileValue2Text.setVisibility(View.INVISIBLE);
            profileKey2Text.setTextSize(11);
        } else {
            profileValue2Text.setVisibility(View.VISIBLE);
        }
        profileKey1Text.setTextSize(11);
        profileKey3Text.setTextSize(11);

        profileValue1Text.setVisibility(View.INVISIBLE);
        profileValue3Text.setVisibility(View.INVISIBLE);
    }

    /**
     * Same toggle for slot 3, which holds profile 1 in the two-profile layout and profile 2 in the
     * three-profile layout.
     */
    final void toggleProfile3() {
        profileKey3Text.setTextSize(15);
        if (profileValue3Text.getVisibility() == View.VISIBLE) {
            profileValue3Text.setVisibility(View.INVISIBLE);
            profileKey3Text.setTextSize(11);
        } else {
            profileValue3Text.setVisibility(View.VISIBLE);
        }
        profileKey2Text.setTextSize(11);
        profileKey1Text.setTextSize(11);

        profileValue1Text.setVisibility(View.INVISIBLE);
        profileValue2Text.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The presenter's loading, toast and card-info callbacks are empty here, so this fragment
     * shows no progress or message while the card check runs.
     */
    @Override
    public void showLoading(boolean start) {

    }

    @Override
    public void showBankCardInfo(IsBindBankCardBean bankCardBean) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Unlike the detail screen, the confirmation screen gets no purchase flag or initial and added
     * rates; it is only reached after a logged-in tap on an enabled button.
     */
    @Override
    public void onBankCardBound() {
        //	已绑卡，进入投资确认页面
        Intent intent = new Intent(getActivity(), InvestConfirmActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        intent.putExtra("productDetailName", product.getProductName());
        intent.putExtra("rate", product.getCardRate());
        intent.putExtra("extralRate", product.getExtralRate());
        intent.putExtra("from", "2");
        startActivity(intent);
    }

    /**
     * Opens the first card-binding screen without product extras, so the chosen product is not
     * passed along to it.
     */
    @Override
    public void onBankCardUnbound() {
        //	未绑卡，进入绑卡界面
        Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
        startActivity(intent);
    }

    /**
     * Left empty like the other presenter display callbacks, so any progress shown by the
     * presenter's showLoading call in bindProductData is not dismissed from here.
     */
    @Override
    public void dismissProgress() {

    }
}
