/*
 * List adapter for coupons, with a selection mode that shows checkboxes. A coupon can be selected
 * only when its hasUse value is 1, and hasCan records whether any item in the list can be
 * selected. Checked coupons are kept in checkedSet, and each check change updates running counts
 * of the checked coupons that allow investing or taking cash, reported through CheckChanged.
 * Switching the mode clears the selection and both counts.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.CouponsBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CouponsAdapter extends DefalutBaseAdapter<CouponsBean> {

    @InjectView(R.id.item_coupon_cb)
    CheckBox itemCouponCb;
    @InjectView(R.id.item_coupon_money)
    TextView itemCouponMoney;
    @InjectView(R.id.item_goupon_invertAble)
    TextView itemGouponInvertAble;
    @InjectView(R.id.item_goupon_takeCashAble)
    TextView itemGouponTakeCashAble;
    @InjectView(R.id.item_goupon_date)
    TextView itemGouponDate;
    @InjectView(R.id.item_coupon_use)
    TextView itemCouponUse;

    /**
     * Selection-mode flag; only setShowCbAndNotify changes it.
     */
    boolean showCb = false;
    boolean hasCan = false;//表示 data列表中 是否有可以点击的。若没有可以点击的 即便checkbox显示出来也不可以点击，其ui样式  如同 checkbox不存在
    CheckChanged callBack;

    /**
     * Running counts of checked coupons whose takeCashAble or investAble is 1; a coupon with both
     * flags is counted in both.
     */
    int canTakeCash;
    int canInvest;
    /**
     * Keeps the checked state across row recycling; membership depends on CouponsBean's equals and
     * hashCode.
     */
    Set<CouponsBean> checkedSet = new HashSet<CouponsBean>();

    public CouponsAdapter(Context context, List<CouponsBean> data, CheckChanged callBack) {
        super(context, data);
        this.callBack = callBack;
        // Recomputed here and in replaceAll, so hasCan follows the current list.
        initHasCan();
    }

    private void initHasCan() {
        hasCan = false;
        for (CouponsBean bean : dataList) {
            if (judgeEnable(bean)) {
                hasCan = true;
                break;
            }
        }
    }

    @Override
    public int getItemResource() {
        return R.layout.item_coupons;
    }


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        CheckBox itemCouponCb = (CheckBox) holder.getView(R.id.item_coupon_cb);
        ViewGroup contentView = (ViewGroup) holder.getView(R.id.groupon_card);
        View floag = holder.getView(R.id.item_coupon_flag);
        TextView itemCouponMoney = (TextView) holder.getView(R.id.item_coupon_money);
        TextView itemGouponInvertAble = (TextView) holder.getView(R.id.item_goupon_invertAble);
        TextView itemGouponTakeCashAble = (TextView) holder.getView(R.id.item_goupon_takeCashAble);
        TextView itemGouponDate = (TextView) holder.getView(R.id.item_goupon_date);
        TextView itemCouponUse = (TextView) holder.getView(R.id.item_coupon_use);

        final CouponsBean couponsBean = getItem(position);

        itemCouponMoney.setText(couponsBean.data.getMoney() + "");
        itemGouponInvertAble.setText(getInvestAbleStr(couponsBean));
        itemGouponTakeCashAble.setText(getTakeCashAbleStr(couponsBean));
        itemGouponDate.setText(getGouponDateStr(couponsBean));
        itemCouponUse.setText(getCouponUseStr(couponsBean));

        // There are three outcomes. A selectable coupon in selection mode shows its box. An
        // unselectable one keeps an invisible box that still takes space when other rows are
        // selectable. Otherwise the box is removed. Example: showCb true with hasCan false makes
        // every box GONE.
        if (judgeEnable(couponsBean) && showCb) {//未使用的显示。。。只有cb显示 且为可使用时 该cb才显示
            itemCouponCb.setVisibility(View.VISIBLE);
        } else {
            if (showCb && hasCan) {//已使用的  不可点击，占位隐藏
                itemCouponCb.setVisibility(View.INVISIBLE);
            } else {
                itemCouponCb.setVisibility(View.GONE);
            }
        }

        // The enabled state is set on the container and every text view, so unselectable coupons
        // draw in their disabled style.
        boolean enable = judgeEnable(couponsBean);

        floag.setEnabled(enable);
        contentView.setEnabled(enable);
        itemCouponMoney.setEnabled(enable);
        itemGouponInvertAble.setEnabled(enable);
        itemGouponTakeCashAble.setEnabled(enable);
        itemGouponDate.setEnabled(enable);
        itemCouponUse.setEnabled(enable);

        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not trigger it and shift the counts. A new listener bound to this row's coupon is
        // attached afterwards.
        itemCouponCb.setOnCheckedChangeListener(null);
        itemCouponCb.setChecked(checkedSet.contains(couponsBean));
        setCheckChangedListener(itemCouponCb, couponsBean);

        return convertView;
    }

    private void setCheckChangedListener(CheckBox itemCouponCb, final CouponsBean couponsBean) {
        itemCouponCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedSet.add(couponsBean);
                } else {
                    checkedSet.remove(couponsBean);
                }
                // Each change moves a count by one. Example: checking a coupon with investAble 1
                // and takeCashAble 0 takes canInvest from 0 to 1, leaves canTakeCash at 0, and
                // calls onChanged(0, 1).
                int invest = couponsBean.data.getInvestAble();
                int takeCash = couponsBean.data.getTakeCashAble();
                if (invest == 1) {
                    if (isChecked) {
                        canInvest++;
                    } else {
                        canInvest--;
                    }
                }
                if (takeCash == 1) {
                    if (isChecked) {
                        canTakeCash++;
                    } else {
                        canTakeCash--;
                    }
                }
                if (callBack != null) {
                    callBack.onChanged(canTakeCash, canInvest);
                }

            }
        });
    }

    public static String getInvestAbleStr(CouponsBean couponsBean) {
        return couponsBean.data.getInvestAble() == 1 ? "可投资" : "不可投资";
    }

    public static String getTakeCashAbleStr(CouponsBean couponsBean) {
        return couponsBean.data.getTakeCashAble() == 1 ? "可提现" : "不可提现";
    }

    public static String getGouponDateStr(CouponsBean couponsBean) {
        return couponsBean.data.getFromData() + "-" + couponsBean.data.getToData();
    }

    public static String getCouponUseStr(CouponsBean couponsBean) {
        return couponsBean.data.getHasUse() == 1 ? "未使用" : "已使用";
    }

    /**
     * A hasUse value of 1 means selectable; getCouponUseStr uses the same test for the status
     * text.
     */
    public boolean judgeEnable(CouponsBean couponsBean) {
        return couponsBean.data.getHasUse() == 1;
    }

    public List<CouponsBean> getSelectedTakeCashList() {
        return null;
    }

    public List<CouponsBean> getSelectedInvestList() {
        return null;
    }

    @Override
    public void replaceAll(List<CouponsBean> elem) {
        super.replaceAll(elem);
        initHasCan();
    }

    /**
     * 设置是否显示 checkbox
     *
     * @param enable cb是否显示
     */
    public void setShowCbAndNotify(boolean enable) {
        // Selection and counts are reset only when the mode actually changes; a call with the
        // current value keeps existing checks.
        if (showCb != enable) {
            showCb = enable;
            checkedSet.clear();
            notifyDataSetChanged();
            canTakeCash = 0;
            canInvest = 0;
        }
    }


    /**
     * Called after every check change with the updated counts, takeCash first.
     */
    public interface CheckChanged {

        /**
         * 回调 选择改变时
         *
         * @param takeCash 选择可供提现 数量
         * @param invest   选择可供投资 数量
         */
        void onChanged(int takeCash, int invest);
    }

}
