/*
 * Checks the store path as the game drives it: the price list sent to the game at start, the flow
 * for unpaid and paid purchases, and the consumption of orders left unconsumed.
 * GoogleBillingUtil's purchase sheet decides, for each SKU, whether a purchase comes back paid.
 * The @After method sets it back to unpaid because the billing instance is a singleton that
 * outlives each test. Results are read from the Billing and analytics logs and from the native
 * calls Engine records.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Engine;

/** The store as the game uses it, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * The SKU that "BuyCoins 2" buys, as the Billing log lines in two tests show.
     */
    private static final String COINS1000 = "g7_cpbr012012021.coins1000.999";

    @After
    public void unpaidAgain() {
        GoogleBillingUtil.getInstance().setPurchaseSheet(sku -> false);
    }

    @Test
    public void storePricesReachTheGame() throws Exception {
        Engine.start(null);
        // The price list is the first native call after start, in the form SetCommodityInfo(<JSON
        // array>). Cutting off the call name and the closing parenthesis leaves the array alone.
        String call = Engine.NATIVE.get(0);
        assertTrue(call.startsWith("SetCommodityInfo(["));
        JSONArray prices = new JSONArray(call.substring("SetCommodityInfo(".length(), call.length() - 1));
        assertEquals(17, prices.length());
        JSONObject first = prices.getJSONObject(0);
        assertEquals("g7_cpbr012012021.coins150.199", first.getString("productId"));
        assertEquals("USD", first.getString("price_currency_code"));
        assertEquals(1990000, first.getLong("price"));
    }

    @Test
    public void unpaidPurchaseIsReportedCancelled() {
        Engine game = Engine.start(null);
        game.run("BuyCoins 2 notes");
        assertTrue(Engine.log("Umeng").contains("event PayBegin {Name=Bubble Shooter, PayType=Type_02}"));
        assertTrue(Engine.log("Billing").contains("purchase " + COINS1000 + " cancelled"));
        // A cancelled purchase still calls back into the game with index 2; it differs from the
        // paid case only in the second argument, 1 here against 0 there.
        assertTrue(Engine.NATIVE.contains("BuyCoinSuccessd(2, 1)"));
    }

    @Test
    public void paidPurchaseIsCheckedWithTheGamesNotes() {
        GoogleBillingUtil.getInstance().setPurchaseSheet(sku -> true);
        Engine game = Engine.start(null);
        game.run("BuyCoins 2 shop:coins");
        assertTrue(Engine.NATIVE.contains("BuyCoinSuccessd(2, 0)"));
        // Verification passes the game's own notes, here "shop:coins", after the SKU.
        assertTrue(Engine.log("Billing").contains("verify " + COINS1000 + " ok shop:coins"));
        // PayNotes joins the SKU and the notes with a colon; PayType joins the SKU and LongAdSDK's
        // unique id the same way.
        assertTrue(Engine.log("Umeng").contains("event PayOk_2 {Name=Bubble Shooter, PayNotes=" + COINS1000
                + ":shop:coins, PayType=" + COINS1000 + ":" + LongAdSDK.getUniqueId() + "}"));
    }

    @Test
    public void unconsumedOrdersThatTheGameNamesAreConsumedAtTheNextStart() {
        GoogleBillingUtil.getInstance().setPurchaseSheet(sku -> true);
        Engine game = Engine.start(null);
        // Switched off after start so that the two purchases below stay unconsumed and no
        // "consumed" line appears yet.
        GoogleBillingUtil.getInstance().setAutoConsumeAsync(false);
        game.run("BuyCoins 3 x");
        game.run("BuyCoins 0 x");
        assertFalse(Engine.log("Billing").toString().contains("consumed"));

        // The second start goes over the orders left unconsumed. Only the coins2000 order is
        // consumed; the coins150 one is not.
        Engine.start(null);
        List<String> billing = Engine.log("Billing");
        assertTrue(billing.contains("consumed g7_cpbr012012021.coins2000.1999"));
        assertFalse(billing.contains("consumed g7_cpbr012012021.coins150.199"));
    }
}
