/*
 * Shows the screen after a successful purchase. It unwraps a PayResponseBean from the launching
 * intent and writes the paid amount, expected rate, term and interest start date into the injected
 * text views. It also fills a list of navigation entries whose rows open a WebViewActivity.
 * ProgressActivity takes the layout and toolbar title from the overrides here and calls
 * onInitViews, which decorates the actual-money line and then loads the data. The decoration runs
 * once on the layout's own text and again after the response message replaces it.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.PayResponseBean;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.WebViewActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.parceler.Parcels;

public class TradingDetailActivity extends ProgressActivity {

    @InjectView(R.id.tradingDetail_money)
    TextView moneyTv;

    @InjectView(R.id.tradingDetail_actualmoney_detail)
    TextView actualmoneyDetailTv;

    @InjectView(R.id.tradingDetail_yearrate_tv)
    TextView yearrateTv;
    @InjectView(R.id.tradingDetail_month_tv)
    TextView monthTv;
    @InjectView(R.id.tradingDetail_rateDay_tv)
    TextView rateDayTv;
    @InjectView(R.id.listview)
    ListView listview;

    /**
     * Stays null when the response carries no navigation list.
     */
    ActivityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradingdetail;
    }

    protected String getToolBarTitle() {
        return "购买成功";
    }

    @Override
    protected void onInitViews() {

        intViews();

        initData();
    }

    private void intViews() {
        initActualMoneyDetail();
    }

    /**
     * Decoration applies only when the current text contains the literal "(其中"; any other text is
     * written back as plain text. When it matches, two spaces and "/ask" are appended, and both
     * spans cover the last four characters. For a 20-character message the new length is 26, so
     * the spans cover [22, 26), which is exactly "/ask".
     */
    private void initActualMoneyDetail() {
        String actualmoney=actualmoneyDetailTv.getText().toString();
        if (actualmoney.contains("(其中")){
            // 末尾的 /ask 占位替换为可点击的提示图标
            actualmoney=actualmoney+"  /ask";
            SpannableString ss=new SpannableString(actualmoney);
            // An ImageSpan draws within the drawable's bounds, so without setBounds the icon would
            // have zero size and not show.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mark_active);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ss.setSpan(new ImageSpan(drawable),actualmoney.length()-4,actualmoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Opens the rules dialog on a tap of the icon. The view is inflated without a parent
            // because the dialog hosts it as its custom view.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    View view= LayoutInflater.from(TradingDetailActivity.this).inflate(R.layout.dialog_takecashrule,null);
                    TextView ruleTv = (TextView) view.findViewById(R.id.withdrawals_rule);
                    String rule="        为使您的已到期可使用金额享受更多的利益，示例平台在进行新的投资时将其自动并入实际购买金额，如有疑问请联系:";
                    String phone="(400) 555-0100";
                    SpannableString sss = new SpannableString(rule + phone);
                    // The link starts at rule.length(), so only the phone part of the text is
                    // clickable, not the rule sentence before it.
                    sss.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xDD6C99D8);
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // and it needs the CALL_PHONE permission.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:4005550100"));
                            startActivity(intent);
                        }
                    }, rule.length(), (rule + phone).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ruleTv.setText(sss);
                    ruleTv.setHighlightColor(0xDD6C99D8);
                    // A ClickableSpan only receives taps when the TextView uses
                    // LinkMovementMethod.
                    ruleTv.setMovementMethod(LinkMovementMethod.getInstance());
                    MaterialDialog dialog = new MaterialDialog.Builder(TradingDetailActivity.this)
                            .customView(view, true)
                            .positiveText("知道了")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    // With outside taps disabled, the dialog closes through the positive button,
                    // which dismisses it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            },actualmoney.length()-4,actualmoney.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actualmoneyDetailTv.setText(ss);
            // Without this the ClickableSpan on the icon would never fire.
            actualmoneyDetailTv.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            actualmoneyDetailTv.setText(actualmoney);
        }
    }

    private void initData() {
        Intent srcIntent = getIntent();
        // A missing or empty bean ends the activity before any view is filled.
        PayResponseBean quickRechargeBean = Parcels.unwrap(srcIntent.getExtras().getParcelable("signAndPayBean"));
        if (quickRechargeBean == null) {
            finish();
            return;
        }
        PayResponseBean.DataEntity dataEntity = quickRechargeBean.getData();

        moneyTv.setText("您已成功付款" + dataEntity.getTransAmount() + "元!");
        // The message must be set first, because initActualMoneyDetail reads the text back from
        // the view to decide whether to add the icon.
        actualmoneyDetailTv.setText(dataEntity.getResMsg());
        initActualMoneyDetail();
        yearrateTv.setText("预期年化收益率：" + dataEntity.getTotalRate());
        monthTv.setText("预期投资期限：" + dataEntity.getFinanceMonth());
        // The interest start date is converted for display by DateUtilsPro rather than shown as
        // received.
        rateDayTv.setText("计息日：" + DateUtilsPro.formatDateToGMT8(dataEntity.getInterestBeginDate()));

        // A null list leaves the ListView with no adapter, so the list shows nothing.
        if (dataEntity.getNavigation() != null) {
            adapter = new ActivityAdapter(this, dataEntity.getNavigation());
            listview.setAdapter(adapter);
        }

    }

    /**
     * Rows use item_tradingdetail, and the DefalutBaseAdapter base holds the list in dataList.
     */
    class ActivityAdapter extends DefalutBaseAdapter<PayResponseBean.DataEntity.NavigationEntity> {

        public ActivityAdapter(Context context, List<PayResponseBean.DataEntity.NavigationEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_tradingdetail;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {

            ImageView iconIv = holder.getView(R.id.tradingDetail_icon);
            TextView descriptionTv = holder.getView(R.id.tradingDetail_description);

            final PayResponseBean.DataEntity.NavigationEntity bean = dataList.get(position);

            descriptionTv.setText(bean.getNavigationContent());
            DisplayImageOptions options = ImageLoaderUtil.getDefaultOptions();
            ImageLoaderUtil.getImageLoader().displayImage(bean.getPictureUrl(), iconIv, options);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TradingDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("url", bean.getPostUrl());
                    intent.putExtra("title", bean.getNavigationName());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
