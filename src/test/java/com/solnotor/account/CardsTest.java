/*
 * Exercises the card wallet reached from the account tab: how coupons are listed and dated, and
 * using a rate coupon from its detail screen. It also covers the wallet's history afterwards and a
 * refusal when the coupon was used meanwhile. A privilege-principal coupon first sends the user to
 * bind a card, then to the invest confirmation. wallet() seeds three coupons, one long expired,
 * and opens the wallet; dialog() waits for the material dialog the detail shows after a use.
 */
package com.solnotor.account;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.CardsActivity;
import com.solnotor.ui.userInfo.CardsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: the card wallet. A rate coupon is used in the wallet; a privilege-principal coupon leads
 * on to investing.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends AccountScreens {

    private ServerState.User user;
    private ServerState.Coupon rateCoupon;

    private Activity wallet() throws Exception {
        user = loggedInUser();
        rateCoupon = new ServerState.Coupon(1, 1, new BigDecimal("1.5"), 30, today() - DAY, 30, "活期投资可用");
        user.coupons.add(rateCoupon);
        user.coupons.add(new ServerState.Coupon(2, 2, new BigDecimal("10000"), 7, today() - DAY, 15, "投资任意金额"));
        // Started thirty days back, this coupon is past its validity; the wallet lists only the
        // other two, and the history shows this one as expired.
        user.coupons.add(new ServerState.Coupon(3, 1, new BigDecimal("2"), 30, today() - 30 * DAY, 15, "活期投资可用"));
        MainActivity main = launch();
        Activity wallet = tap(main, openAccountTab(main, true).findViewById(R.id.cardsLayout));
        assertTrue(wallet instanceof CardsActivity);
        return wallet;
    }

    private static MaterialDialog dialog() throws Exception {
        // Waits until the latest dialog is a MaterialDialog and on screen, so the caller can read
        // its texts and press its buttons.
        ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRateCouponIsUsedFromTheWalletWhichThenHoldsItInItsHistory() throws Exception {
        Activity wallet = wallet();
        ListView coupons = (ListView) wallet.findViewById(R.id.list);
        // The privilege-principal coupon is listed before the rate coupon; only the amount and
        // kind of each row are compared.
        assertEquals(Arrays.asList(Arrays.asList("10000元", "特权本金券"), Arrays.asList("1.5%", "加息券")),
                Arrays.asList(rows(coupons).get(0).subList(0, 2), rows(coupons).get(1).subList(0, 2)));
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // The validity runs from yesterday to 28 days ahead, thirty days counting both ends.
        assertTrue(rows(coupons).get(1).contains("有效期:" + format.format(new Date(today() - DAY)) + "-"
                + format.format(new Date(today() + 28 * DAY)) + "   请在有效期内使用"));

        Activity detail = tapRow(wallet, coupons, 1);
        assertTrue(detail instanceof CardsDetailActivity);
        assertEquals("使用此券可增加1.5%活期利率,享受30天", text(detail, R.id.coupon_rule_text));
        detail.findViewById(R.id.button_use).performClick();
        MaterialDialog dialog = dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("使用成功，明日起活期利率增加1.5%，享受30天"));
        assertTrue(rateCoupon.usedTime > 0);

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1024, shadowOf(detail).getResultCode());
        // The detail finished with result code 1024, and the test hands that result to the wallet
        // itself. The wallet then reloads down to the one unused coupon left.
        shadowOf(wallet).receiveResult(detail.getIntent(), 1024, null);
        ServerStandIn.await(() -> coupons.getAdapter().getCount() == 1);

        Activity history = tap(wallet, R.id.history);
        ListView used = (ListView) history.findViewById(R.id.list);
        ServerStandIn.await(() -> used.getAdapter() != null);
        // The history lists the expired 2% coupon first, then the 1.5% one just used; the fourth
        // text of each row holds its state.
        assertEquals(Arrays.asList("2.0%", "已过期"), Arrays.asList(rows(used).get(0).get(0), rows(used).get(0).get(3)));
        assertEquals(Arrays.asList("1.5%", "已使用"), Arrays.asList(rows(used).get(1).get(0), rows(used).get(1).get(3)));
    }

    @Test
    public void aCouponUsedMeanwhileIsRefusedAndTheDetailStays() throws Exception {
        Activity wallet = wallet();
        Activity detail = tapRow(wallet, (ListView) wallet.findViewById(R.id.list), 1);
        rateCoupon.usedTime = System.currentTimeMillis();

        detail.findViewById(R.id.button_use).performClick();
        MaterialDialog dialog = dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该卡券已使用"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming that dialog only closes it and leaves the detail open.
        assertFalse(detail.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPrivilegePrincipalCouponLeadsToBindingACardThenToInvesting() throws Exception {
        user = loggedInUser();
        user.coupons.add(new ServerState.Coupon(2, 2, new BigDecimal("10000"), 7, today() - DAY, 15, "投资任意金额"));
        MainActivity main = launch();
        View tab = openAccountTab(main, true);
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.VISIBLE);
        Activity cards = tap(main, tab.findViewById(R.id.cardsLayout));
        Activity detail = tapRow(cards, (ListView) cards.findViewById(R.id.list), 0);
        assertEquals("特权金金券", text(detail, R.id.coupon_type_text));
        // With no bound card, using this coupon leads to card binding rather than investing.
        assertTrue(tap(detail, R.id.button_use) instanceof BindCardStep1Activity);

        user.cards.add(new ServerState.Card(1, "中国工商银行", "ICBC", "6222020000001234", user.mobile));
        EventBus.getDefault().post(new BindCardSuccessEvent());
        // Once a card is added and the bind event posted, the prompt disappears. The same coupon
        // then opens the invest confirmation carrying coupon id 2 and finishes the detail.
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.GONE);
        cards = tap(main, tab.findViewById(R.id.cardsLayout));
        detail = tapRow(cards, (ListView) cards.findViewById(R.id.list), 0);
        Activity invest = tap(detail, R.id.button_use);
        assertTrue(invest instanceof InvestConfirmActivity);
        assertEquals("2", invest.getIntent().getStringExtra("userCouponId"));
        assertEquals("6.00", text(invest, R.id.rate));
        assertTrue(detail.isFinishing());
    }
}
