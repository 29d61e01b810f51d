/*
 * Shows the user's coupons. When the "isUse" extra is "1" it lists used and expired ones;
 * otherwise it lists coupons that can still be used. onInitViews binds the views, reads the
 * extras, starts the CardsPresenter request and then wires the listeners. The presenter answers
 * through showCards, which sets an Adapter on the list, and through dismissLoading, which attaches
 * the empty view. Tapping an active coupon opens CardsDetailActivity, and a result code of 1024
 * coming back triggers a reload. The activity registers on the default EventBus and closes when a
 * BindCardSuccessEvent arrives.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.CardsBean;
import com.solnotor.mvp.presenter.user.CardsPresenter;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包
 */
public class CardsActivity extends ProgressActivity implements CardsPresenter.CardsView {

    ImageView backButton;

    TextView titleText;

    TextView historyLink;

    ListView couponList;

    LinearLayout emptyView;
    /**
     * Replaced as a whole by showCards. The item click handler reads from this list by position,
     * so it must be the same list the adapter shows.
     */
    List<CardsBean.DataEntity.UserCouponListEntity> coupons = new ArrayList<>();
    /**
     * Value of the "isUse" extra. "1" hides the history link and sets the history title, while the
     * adapter shows active-style rows only for "0", so any other value gets history-style rows.
     */
    String isUseFlag;
    /**
     * These four extras are not used here; they are passed unchanged to CardsDetailActivity so a
     * coupon can be used against that product.
     */
    String rate;
    String productDetailName;
    String productCode;
    String isBindCard;

    private CardsPresenter cardsPresenter;

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back_img_btn);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        historyLink = (TextView) findViewById(R.id.history);
        couponList = (ListView) findViewById(R.id.list);
        emptyView = (LinearLayout) findViewById(R.id.empty);
    }

    /**
     * Sets the title and history link from the flag, stores the product extras, then starts the
     * request for that flag. The EventBus registration here is undone in onDestroy.
     */
    private void readIntentAndLoad() {
        isUseFlag = getIntent().getStringExtra("isUse");
        if (isUseFlag.equals("1")) {
            historyLink.setVisibility(View.GONE);
            titleText.setText("历史");
        } else {
            historyLink.setVisibility(View.VISIBLE);
            titleText.setText("卡包");
        }
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        isBindCard = getIntent().getStringExtra("isBindCard");
        cardsPresenter = new CardsPresenter(this);
        cardsPresenter.showLoading();
        cardsPresenter.setView(this);
        cardsPresenter.requestCards(isUseFlag);
        EventBus.getDefault().register(this);
    }

    /**
     * A null divider with a height of 20 draws nothing between rows but leaves a 20 px gap.
     */
    private void setupListeners() {
        backButton.setOnClickListener(this);
        historyLink.setOnClickListener(this);
        couponList.setDivider(null);
        couponList.setDividerHeight(20);

        // In history mode no item listener is attached, so tapping a row does nothing.
        isUseFlag = getIntent().getStringExtra("isUse");
        if (isUseFlag.equals("1")) {
            historyLink.setVisibility(View.GONE);
            couponList.setClickable(false);
        } else {
            historyLink.setVisibility(View.VISIBLE);
            couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(CardsActivity.this.context, CardsDetailActivity.class);
                    // Number fields are turned into strings by joining them with "", so
                    // CardsDetailActivity reads them with getStringExtra and parses them again.
                    // createDate keeps its own type and is read there with getLongExtra.
                    intent.putExtra("couponType", "" + coupons.get(position).getCouponType());
                    intent.putExtra("couponUseDay", "" + coupons.get(position).getCouponUseDay());
                    intent.putExtra("couponValue", "" + coupons.get(position).getCouponValue());
                    intent.putExtra("createDate", coupons.get(position).getCreateDate());
                    intent.putExtra("couponDescription", "" + coupons.get(position).getCouponDescription());
                    intent.putExtra("effectiveDay", "" + coupons.get(position).getEffectiveDay());
                    intent.putExtra("userCouponId", "" + coupons.get(position).getUserCouponId());
                    intent.putExtra("productDetailName", productDetailName);
                    intent.putExtra("productCode", productCode);
                    intent.putExtra("rate", rate);
                    intent.putExtra("isBindCard", isBindCard);
                    // onActivityResult checks the result code, not this request code, for the
                    // value 1024.
                    startActivityForResult(intent, 1024);
                }
            });
        }

    }

    @Override
    public void dismissLoading() {
        // The empty view is attached only after loading ends, so it does not show while the first
        // request is still running.
        couponList.setEmptyView(emptyView);



    }

    /**
     * Row adapter that reads the owning activity's isUseFlag to choose between a validity range
     * and a status label for each row.
     */
    class Adapter extends DefalutBaseAdapter<CardsBean.DataEntity.UserCouponListEntity> {
        @Override
        public int getItemResource() {
            return R.layout.item_cards;
        }

        final CardsActivity activity;

        public Adapter(CardsActivity activity, Context context, List<CardsBean.DataEntity.UserCouponListEntity> list) {
            super(context, list);
            this.activity = activity;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            ImageView couponIcon = holder.getView(R.id.cards_icon);
            TextView valueText = holder.getView(R.id.cards_value_text);
            TextView typeText = holder.getView(R.id.cards_type_text);
            TextView descriptionText = holder.getView(R.id.cards_description_text);
            TextView validityText = holder.getView(R.id.cards_validity_text);
            TextView statusText = holder.getView(R.id.cards_status_text);

            if (null != dataList) {

                // Type 1 shows the value as a percent. Type 2 casts it to int and shows whole
                // yuan, so 50.9 shows as 50元. For any other type the icon, value and type texts
                // are not set here.
                switch (dataList.get(position).getCouponType()) {
                    case 1:
                        couponIcon.setImageResource(R.drawable.jiaxi_iamge);
                        valueText.setText(dataList.get(position).getCouponValue() + "%");
                        typeText.setText("加息券");
                        break;
                    case 2:
                        couponIcon.setImageResource(R.drawable.jinquan_image);
                        valueText.setText((int) dataList.get(position).getCouponValue() + "元");
                        typeText.setText("特权本金券");
                        break;
                }

                // The validity range ends effectiveDay - 1 days after createDate, counting the
                // creation day as the first. With effectiveDay 30 it adds 29 × 86,400,000 =
                // 2,505,600,000 ms, which is larger than an int can hold; the 1000L keeps the sum
                // in long.
                if (activity.isUseFlag.equals("0")) {

                    validityText.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    descriptionText.setText("使用条件:" + dataList.get(position).getCouponDescription());
                    validityText.setText("有效期:"
                            + DateUtilsPro.formatDate(dataList.get(position).getCreateDate(), "yyyy.MM.dd")
                            + "-"
                            + DateUtilsPro.formatDate(dataList.get(position).getCreateDate() + (dataList.get(position).getEffectiveDay() - 1) * 1000L * 24 * 3600, "yyyy.MM.dd")
                            + "   请在有效期内使用");
                } else {
                    validityText.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    descriptionText.setText(DateUtilsPro.formatDate(dataList.get(position).getCreateDate(), "yyyy.MM.dd"));
                    // isUse 1 shows "used" and 2 shows "expired"; any other value leaves the
                    // status text unset.
                    if (dataList.get(position).getIsUse() == 1) {
                        statusText.setText("已使用");
                    } else if (dataList.get(position).getIsUse() == 2) {
                        statusText.setText("已过期");
                    }
                }

            }
            return convertView;
        }
    }

    @Override
    public void showCards(CardsBean cardsBean) {
        // Setting both the field and a new adapter keeps the click handler's positions in line
        // with the rows shown.
        coupons = cardsBean.getData().getUserCouponList();
        couponList.setAdapter(new Adapter(this, context, coupons));
    }

    @Override
    protected void onInitViews() {
        bindViews();
        // bindViews must come first because readIntentAndLoad sets the title and history link, and
        // the listeners come last because they need the views and the flag.
        readIntentAndLoad();
        setupListeners();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cards;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. CardsDetailActivity returns 1024 after a coupon is used
        // or its use is started, and the list is then requested again with the same flag.
        if (resultCode == 1024) {
            cardsPresenter.requestCards(isUseFlag);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if (v == historyLink) {
            // Opens a new instance of this activity in history mode; the current one stays on the
            // stack below it.
            Intent intent = new Intent(this, CardsActivity.class);
            intent.putExtra("isUse", "1");
            startActivity(intent);
        }

        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in readIntentAndLoad and releases the
        // presenter before the base class is destroyed.
        EventBus.getDefault().unregister(this);
        cardsPresenter.release();
        super.onDestroy();
    }

    // 绑卡成功后关闭本页
    public void onEvent(BindCardSuccessEvent event) {
        // EventBus calls this method because it is named onEvent, so this screen closes when a
        // card is bound from any screen.
        finish();//结束这个
        return;
    }
}
