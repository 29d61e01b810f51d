/*
 * Shows one deposit product passed in through the fragment arguments: its image, effective days,
 * added rate, up to three key/value profile slots and an invest button. onCreateView inflates the
 * layout, bindViews looks up the widgets, and then loadProductData reads the serialized product,
 * decides from the profile count which slots to show, and wires every click listener. When a
 * logged-in user taps invest, GoToInvestPresenter checks whether a bank card is bound. It reports
 * back through onBankCardBound or onBankCardUnbound, which open the invest-confirm screen or the
 * bind-card screen. Tapping a profile key toggles its value and hides the other two values.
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
 * Acts as the presenter's view, so investPresenter routes its card-check result back into the
 * callbacks further down in this class.
 */
public class Deposit_Fragment2 extends Fragment implements GoToInvestPresenter.ProductDetailGoToInvestView {
    /**
     * Stays null until loadProductData runs; the click listeners read it only at click time, by
     * which point it is set.
     */
    DepositFragmentBean.DataEntity.ProductsEntity product;
    RelativeLayout productLayout;
    ImageView arrowIcon;
    private LinearLayout headerLayout;
    private TextView effDaysText;
    private TextView addRateText;
    private ImageView productImage;
    Button investButton;

    TextView profileKeyOne;
    TextView profileKeyTwo;
    TextView profileKeyThree;
    TextView profileValueOne;
    TextView profileValueTwo;
    TextView profileValueThree;
    /**
     * Must run before loadProductData, which dereferences every field assigned here; a missing id
     * in the deposit_fragment2 layout would leave a field null and crash there.
     */
    private void bindViews(View v){

        headerLayout = (LinearLayout) v.findViewById(R.id.layout_deposit_fragment2);
        effDaysText = (TextView) v.findViewById(R.id.text_effectday_deposit_fragment2);
        addRateText = (TextView) v.findViewById(R.id.text_extrarate_deposit_fragment2);
        productImage = (ImageView) v.findViewById(R.id.image_deposit_fragment2);
        investButton = (Button) v.findViewById(R.id.button_buy_deposit_fragment2);

        profileKeyOne = (TextView)v.findViewById(R.id.text_deposit_fragment2_keyOne);
        profileKeyTwo = (TextView)v.findViewById(R.id.text_deposit_fragment2_keyTwo);
        profileKeyThree = (TextView)v.findViewById(R.id.text_deposit_fragment2_keyThree);
        profileValueOne = (TextView)v.findViewById(R.id.text_deposit_fragment2_valueOne);
        profileValueTwo = (TextView)v.findViewById(R.id.text_deposit_fragment2_valueTwo);
        profileValueThree = (TextView)v.findViewById(R.id.text_deposit_fragment2_valueThree);

        productLayout = (RelativeLayout) v.findViewById(R.id.layout_product);
        arrowIcon = (ImageView) v.findViewById(R.id.image_arrow_deposit_fragment2);

    }

    /**
     * Needs at least three profiles, since indexes 0 to 2 are read directly and a shorter list
     * throws IndexOutOfBoundsException. Profile n goes into slot n: its key toggles the value, and
     * its value opens the profile's page.
     */
    private void bindThreeProfiles(){
        profileKeyOne.setText(product.getProfiles().get(0).getProfileKey());
        profileKeyTwo.setText(product.getProfiles().get(1).getProfileKey());
        profileKeyThree.setText(product.getProfiles().get(2).getProfileKey());

        profileValueOne.setText(product.getProfiles().get(0).getProfileValue());
        profileValueTwo.setText(product.getProfiles().get(1).getProfileValue());
        profileValueThree.setText(product.getProfiles().get(2).getProfileValue());

        profileKeyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileOne();
            }
        });
        profileKeyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileTwo();
            }
        });
        profileKeyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileThree();
            }
        });

        // A value opens SubWebViewActivity with the profile's url and title only when the url is
        // non-empty; TextUtils.isEmpty treats both null and "" as empty, so such taps do nothing.
        profileValueOne.setOnClickListener(new View.OnClickListener() {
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

        profileValueTwo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())){
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });

        profileValueThree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(2).getProfileUrl())){
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(2).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(2).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Two profiles fill the outer slots one and three and leave the middle slot empty, so profile
     * index 1 lands in slot three. For example, profiles [A, B] show A on the left and B on the
     * right.
     */
    private void bindTwoProfiles(){

        profileKeyOne.setText(product.getProfiles().get(0).getProfileKey());
        profileKeyThree.setText(product.getProfiles().get(1).getProfileKey());
        profileValueOne.setText(product.getProfiles().get(0).getProfileValue());
        profileValueThree.setText(product.getProfiles().get(1).getProfileValue());

        profileKeyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileOne();
            }
        });
        profileKeyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileThree();
            }
        });
        profileValueOne.setOnClickListener(new View.OnClickListener() {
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
        // Slot three's value reads profile index 1, the second profile, because that is where
        // bindTwoProfiles placed it.
        profileValueThree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(1).getProfileUrl())){
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(1).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(1).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A single profile goes into the middle slot two, between the two outer slots that
     * loadProductData hides.
     */
    private void bindOneProfile(){
        profileKeyTwo.setText(product.getProfiles().get(0).getProfileKey());
        profileValueTwo.setText(product.getProfiles().get(0).getProfileValue());

        profileKeyTwo.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {toggleProfileTwo();
            }
        });
        profileValueTwo.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
                if (!TextUtils.isEmpty(product.getProfiles().get(0).getProfileUrl())){
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", product.getProfiles().get(0).getProfileUrl());
                    intent.putExtra("title", product.getProfiles().get(0).getProfileUrlTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Enlarges key one to 15 and shrinks the other keys to 11. If value one was already visible,
     * it hides it and shrinks key one back, so a second tap collapses the slot. For example, a
     * first tap shows value one at size 15, and a second tap hides it and all keys return to 11.
     */
    final void toggleProfileOne(){
        profileKeyOne.setTextSize(15f);
        profileKeyTwo.setTextSize(11f);
        profileKeyThree.setTextSize(11f);
        if (profileValueOne.getVisibility() == View.VISIBLE) {
            profileValueOne.setVisibility(View.INVISIBLE);
            profileKeyOne.setTextSize(11f);
        } else {
            profileValueOne.setVisibility(View.VISIBLE);
        }
        profileValueTwo.setVisibility(View.INVISIBLE);
        profileValueThree.setVisibility(View.INVISIBLE);
    }

    /**
     * Same scheme as toggleProfileOne, centred on slot two; the other two values are always
     * hidden.
     */
    final void toggleProfileTwo(){
        profileKeyTwo.setTextSize(15f);
        profileKeyOne.setTextSize(11f);
        profileKeyThree.setTextSize(11f);
        if (profileValueTwo.getVisibility() == View.VISIBLE) {
            profileValueTwo.setVisibility(View.INVISIBLE);
            profileKeyTwo.setTextSize(11f);
        } else {
            profileValueTwo.setVisibility(View.VISIBLE);
        }
        profileValueOne.setVisibility(View.INVISIBLE);
        profileValueThree.setVisibility(View.INVISIBLE);
    }

    /**
     * Same scheme as toggleProfileOne, centred on slot three.
     */
    final void toggleProfileThree(){
        profileKeyThree.setTextSize(15f);
        profileKeyTwo.setTextSize(11f);
        profileKeyOne.setTextSize(11f);
        if (profileValueThree.getVisibility() == View.VISIBLE) {
            profileValueThree.setVisibility(View.INVISIBLE);
            profileKeyThree.setTextSize(11f);
        } else {
            profileValueThree.setVisibility(View.VISIBLE);
        }
        profileValueTwo.setVisibility(View.INVISIBLE);
        profileValueOne.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the product under "depositBean2", the key loadProductData reads back, so the two
     * strings must stay equal. The product must be Serializable for putSerializable.
     */
    public static Deposit_Fragment2 newInstance(DepositFragmentBean.DataEntity.ProductsEntity bean) {
            Bundle args = new Bundle();
            args.putSerializable("depositBean2", bean);
            Deposit_Fragment2 fragment = new Deposit_Fragment2();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Created anew on each loadProductData call, so every recreated view gets its own
         * presenter.
         */
        GoToInvestPresenter investPresenter;
        /**
         * Starts true and becomes false only when the available debt is not positive; the
         * product-detail screen receives it as isBuyDeposit.
         */
        boolean isBuyable = true;
        /**
         * Requires the arguments set by newInstance and views already bound by bindViews. Because
         * it reads the arguments rather than saved state, the product is available again whenever
         * the view is recreated.
         */
        public void loadProductData() {
            product = (DepositFragmentBean.DataEntity.ProductsEntity) getArguments().getSerializable("depositBean2");
            investPresenter = new GoToInvestPresenter(getActivity());
            investPresenter.showLoading();
            // Registers this fragment, so the result of checkBindCard comes back through
            // onBankCardBound or onBankCardUnbound.
            investPresenter.setView(this);
            ImageLoaderUtil.getImageLoader().displayImage(product.getImgUrl(), productImage,ImageLoaderUtil.getDefaultOptions());
            // The number of profiles decides which of the three key slots are shown
            switch (product.getProfiles().size()){
                case 3:
                    profileKeyOne.setVisibility(View.VISIBLE);
                    profileKeyTwo.setVisibility(View.VISIBLE);
                    profileKeyThree.setVisibility(View.VISIBLE);
                    bindThreeProfiles();
                    break;
                case 2:
                    profileKeyOne.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the middle slot's space, so the outer keys
                    // stay in their usual positions.
                    profileKeyTwo.setVisibility(View.INVISIBLE);
                    profileKeyThree.setVisibility(View.VISIBLE);
                    bindTwoProfiles();
                    break;
                case 1:
                    profileKeyOne.setVisibility(View.INVISIBLE);
                    profileKeyTwo.setVisibility(View.VISIBLE);
                    profileKeyThree.setVisibility(View.INVISIBLE);

                    profileKeyTwo.setText(product.getProfiles().get(0).getProfileKey());
                    profileValueTwo.setText(product.getProfiles().get(0).getProfileValue());

                    bindOneProfile();
                    break;
                // With zero profiles every key is hidden. A size above three matches no case, so
                // no profile is bound and the slots keep the visibility the layout gave them.
                case 0:
                    profileKeyOne.setVisibility(View.INVISIBLE);
                    profileKeyTwo.setVisibility(View.INVISIBLE);
                    profileKeyThree.setVisibility(View.INVISIBLE);
                    break;
            }
            effDaysText.setText( product.getEffDays());
            // Appends a percent sign to the raw rate string; for example, an addRate of "1.5"
            // shows "1.5%".
            addRateText.setText(product.getAddRate() + "%");

            // The available debt arrives as a string and is parsed as a double: "0" or "0.00"
            // disables the button, and "100" enables it. Double.parseDouble throws on null or
            // non-numeric text.
            if (Double.parseDouble(product.getAvaliableDebt()) > 0){
                investButton.setEnabled(true);
                investButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Logged-out users are sent to the login screen instead of the card check.
                        if (LoginDataWarpper.isLoggedIn(getActivity())){
                            // Passes an empty string to the card check; the outcome arrives
                            // asynchronously through the bound or unbound callback, not as a
                            // return value.
                            investPresenter.checkBindCard("");
                        } else {
                            Intent intent = new Intent(getActivity(), CaiShenLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                investButton.setEnabled(false);
                isBuyable = false;
            }

            // The product area opens the detail screen whether or not the product is buyable, and
            // forwards isBuyable so that screen can decide. It sends the same "from" value of "2"
            // that onBankCardBound sends.
            productLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DepositInvestDetailActivity.class);
                    intent.putExtra("productCode", product.getProductCode());
                    intent.putExtra("productDetailName", product.getProductName());
                    intent.putExtra("rate", product.getCardRate());
                    intent.putExtra("extralRate", product.getExtralRate());
                    intent.putExtra("from", "2");
                    intent.putExtra("isBuyDeposit", isBuyable);
                    intent.putExtra("initRate", product.getInitRate());
                    intent.putExtra("addRate", product.getAddRate());
                    startActivity(intent);
                }
            });

        }


        /**
         * The card-info, loading, toast and progress callbacks have no effect in this fragment;
         * only the bound and unbound results lead anywhere.
         */
        @Override
        public void showBankCardInfo(IsBindBankCardBean bindBankCard) {

        }

        @Override
        public void showLoading(boolean active) {

        }

        @Override
        public void showToast(String msg) {

        }

        /**
         * Opens the confirm screen with the product code, name, card rate and extra rate, using
         * the same extra keys as the detail screen but without the buy flag or the initial and
         * added rates.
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

            // Opens the first bind-card step with no extras, so the product is not passed along
            // from here.
            Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
            startActivity(intent);

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void dismissProgress() {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // Inflates without attaching, because the fragment manager adds the returned view to
            // the container itself.
            View v = inflater.inflate(R.layout.deposit_fragment2, container, false);
            bindViews(v);
            // Runs after bindViews on every view creation, which rebuilds the presenter and all
            // listeners each time.
            loadProductData();

            return v;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

        }
    }
