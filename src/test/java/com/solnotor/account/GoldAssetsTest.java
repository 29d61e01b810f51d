/*
 * Follows a user from the account tab through the asset list to gold rate-boost card holdings. It
 * checks the gold screen with its running card, that card's detail and contract page, and the list
 * of ended cards. goldAssets() seeds two 30-day cards of 36500.00 at 8%, one bought 40 days ago
 * and so ended, one 3 days ago. It then opens the gold screen from the second asset row.
 */
package com.solnotor.account;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.userInfo.ContractWebViewActivity;
import com.solnotor.ui.userInfo.ExpiredAssetActivity;
import com.solnotor.ui.userInfo.GoldAssetActivity;
import com.solnotor.ui.userInfo.GoldAssetDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: gold rate-boost card holdings, one running and one ended. 36500 yuan at 8% earn 8.00 yuan
 * a day.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldAssetsTest extends AccountScreens {

    private ServerState.User user;

    private Activity goldAssets() throws Exception {
        user = loggedInUser();
        user.realName = "张三";
        user.idNo = "110101199001011234";
        bought(user, "NN0006", "黄金加息卡", "3", "36500.00", "8.00", 30, 40);
        bought(user, "NN0006", "黄金加息卡", "3", "36500.00", "8.00", 30, 3);
        // Overrides the three days of unpaid interest that loggedInUser sets.
        user.interestUnpaidFrom = today();
        MainActivity main = launch();
        Activity assets = tap(main, openAccountTab(main, true).findViewById(R.id.totalMoneyLayout));
        ListView list = (ListView) assets.findViewById(R.id.accountDetail_list);
        assertEquals(Arrays.asList("黄金加息卡", "36500.00"), rows(list).get(1));
        Activity gold = tapRow(assets, list, 1);
        assertTrue(gold instanceof GoldAssetActivity);
        return gold;
    }

    @Test
    public void theRunningCardOpensItsDetailAndContractAndTheEndedOneIsListedApart() throws Exception {
        Activity gold = goldAssets();
        ListView cards = (ListView) gold.findViewById(R.id.lvMyGold);
        ServerStandIn.await(() -> cards.getAdapter() != null);
        // 36516.00 is the running card's 36500.00 plus two days' interest at 8.00.
        assertEquals("36516.00", text(gold, R.id.assetView));
        assertEquals(Arrays.asList("+36516.00", "期限：30天"), rows(cards).get(0).subList(0, 2));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.expiredAssetButton).getVisibility());

        Activity detail = tapRow(gold, cards, 0);
        assertTrue(detail instanceof GoldAssetDetailActivity);
        assertEquals("36500.00", text(detail, R.id.invest_amount));
        assertEquals("8.0%", text(detail, R.id.rate));
        // 28 of the 30 days remain, two having already earned interest.
        assertEquals("加息剩余:28天,到期后将还本付息至您的账户余额", text(detail, R.id.interest_hint));
        ServerStandIn.await(() -> "黄金加息卡服务协议".equals(text(detail, R.id.contract)));

        Activity contract = tap(detail, R.id.contract_layout);
        assertTrue(contract instanceof ContractWebViewActivity);
        // The contract number ends in the holding's id: 2 for the second purchase, since bought
        // numbers holdings from the size of the user's list. The loaded URL must also carry the
        // amount and the encoded real name.
        ServerStandIn.await(() -> {
            String url = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
            return url != null && url.contains("contractNO=JX" + user.userCode + "2");
        });
        String url = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("&contractAmount=36500.00&") && url.contains("&realName=" + Uri.encode("张三")));

        Activity ended = tap(gold, R.id.expiredAssetButton);
        assertTrue(ended instanceof ExpiredAssetActivity);
        // The ended card shows 36740.00, its 36500.00 plus 240.0 of interest, thirty days at 8.00.
        assertEquals(Arrays.asList("36740.00", "加息完成，共为你赚取240.0元"),
                Arrays.asList(rows((ListView) ended.findViewById(R.id.listView)).get(0).get(0),
                        rows((ListView) ended.findViewById(R.id.listView)).get(0).get(2)));
    }
}
