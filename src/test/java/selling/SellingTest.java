/*
 * Checks which "Selling/..." messages SellingManager sends to Unity on start and after each
 * purchase call, and which revenue events reach Singular. Products are added to the BillingClient
 * catalogue before the activity starts, because start-up queries prices. A purchase flow ends
 * cancelled unless letNextPurchaseThrough() was called just before it. call() runs an action,
 * drains the main looper where billing answers arrive, and keeps only the Selling messages.
 */
package selling;

import static com.android.billingclient.api.BillingClient.ProductType.INAPP;
import static com.android.billingclient.api.BillingClient.ProductType.SUBS;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.mirivio.tallking.game.UnityPlayerActivity;
import com.singular.sdk.Singular;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SellingTest {
    private SellingManager selling;

    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        Singular.events.clear();
        // The billing catalogue, the purchases and the pass flag are static, so each test starts
        // with none of them.
        BillingClient.reset();
        selling = SellingManager.getInstance();
    }

    /** Starts the activity as Android does; returns what reached the "Selling" object. */
    private List<String> start() {
        return call(() -> Robolectric.buildActivity(UnityPlayerActivity.class).setup());
    }

    private List<String> call(Runnable call) {
        // Cleared before the action so that only the messages it caused are returned.
        UnityPlayer.messages.clear();
        call.run();
        // Billing answers are posted to the main looper, so nothing arrives until the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        List<String> selling = new ArrayList<>();
        for (String m : UnityPlayer.messages) if (m.startsWith("Selling/")) selling.add(m);
        return selling;
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("SellingManager").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void pricesReachTheGameOnStart() {
        BillingClient.addProduct(SUBS, "vip", "monthly:4.99", "intro:0.99");
        BillingClient.addProduct(INAPP, "coins_small", "0.99");
        BillingClient.addProduct(INAPP, "coins_large", "9.99");
        // The subscription price is expected as base$intro*index and in-app prices as
        // price*index_, each with a euro sign. coins_large is added second yet gets index 2, so
        // the index is not the order in which products were added.
        assertEquals(asList("Selling/setSubPrices/4.99 €$0.99 €*0", "Selling/deactivateSub/",
                "Selling/setPrices/0.99 €*0_9.99 €*2_"), start());

        BillingClient.reset();
        // With an empty catalogue, setSubPrices is left out while deactivateSub still comes and
        // setPrices arrives empty.
        assertEquals(asList("Selling/deactivateSub/", "Selling/setPrices/"), start());
    }

    @Test
    public void whatIsPurchasedTellsWhetherASubscriptionIsPaid() {
        BillingClient.addProduct(SUBS, "vip", "monthly:4.99");
        start();
        assertEquals(asList("Selling/deactivateSub/"), call(selling::whatIsPurchased));

        BillingClient.letNextPurchaseThrough();
        call(() -> selling.subscribe("0"));
        // After a paid subscribe to offer 0, the same query reports the subscription with index 0.
        assertEquals(asList("Selling/subscribed/0"), call(selling::whatIsPurchased));
    }

    @Test
    public void buyItemConsumesAPaidItemAndLogsItsRevenue() {
        BillingClient.addProduct(INAPP, "coins_medium", "1.99");
        start();
        BillingClient.letNextPurchaseThrough();
        // Index 1 maps to coins_medium; the paid flow gives itemBuyed and one revenue event with
        // currency and price.
        assertEquals(asList("Selling/itemBuyed/1"), call(() -> selling.buyItem("1", true)));
        assertEquals(1, Singular.events.size());
        assertTrue(Singular.events.get(0).startsWith("revenue EUR 1.99 "));

        // The second buy has no pass flag, so its flow is cancelled; the non-numeric index "one"
        // is only logged as an error.
        assertEquals(emptyList(), call(() -> selling.buyItem("1", true)));
        assertEquals(emptyList(), call(() -> selling.buyItem("one", true)));
        assertEquals(1, Singular.events.size());
        assertTrue(logged("Error in buyItem"));
    }

    @Test
    public void subscribeAndSubscribePremiumBuyTheOfferAtTheirIndex() {
        BillingClient.addProduct(SUBS, "vip", "monthly:4.99", "yearly:39.99");
        BillingClient.addProduct(SUBS, "premium", "week:1.99", "monthly:9.99", "yearly:79.99");
        start();
        BillingClient.letNextPurchaseThrough();
        assertEquals(asList("Selling/subscribeBuyed/1"), call(() -> selling.subscribe("1")));
        // Offer 1 of vip is the yearly plan, so the revenue event reports its 39.99.
        assertTrue(Singular.events.get(0).startsWith("customRevenue sng_subscribe EUR 39.99 "));
        BillingClient.letNextPurchaseThrough();
        assertEquals(asList("Selling/premiumBuyed/2"), call(() -> selling.subscribePremium("2")));

        // vip has only offers 0 and 1, so index 2 buys nothing and is logged.
        assertEquals(emptyList(), call(() -> selling.subscribe("2")));
        assertTrue(logged("Offer token not available for index: 2"));
    }

    @Test
    public void premiumDetailsGiveSixOffersPerProduct() {
        BillingClient.addProduct(SUBS, "premium", "monthly:9.99", "yearly:79.99");
        start();
        // Each offer appears as basePlanId###price, and the list is padded with -1 up to six
        // entries.
        assertEquals(asList("Selling/setPremiumPrices/monthly###9.99 €_yearly###79.99 €_-1_-1_-1_-1_"),
                call(selling::getPremiumDetails));
    }

    @Test
    public void aSubscriptionWithOnlyItsBasePlanHasNoIntroPrice() {
        BillingClient.addProduct(SUBS, "vip", "monthly:4.99");
        // A subscription with only a base plan shows -1 in the intro slot.
        assertEquals("Selling/setSubPrices/4.99 €$-1*0", start().get(0));
    }

    @Test
    public void anOwnedInAppItemIsNoSubscription() {
        BillingClient.addProduct(INAPP, "coins_small", "0.99");
        start();
        BillingClient.letNextPurchaseThrough();
        call(() -> selling.buyItem("0", false));
        // buyItem with false is expected to leave the item owned, and owning it still does not
        // count as a subscription.
        assertEquals(asList("Selling/deactivateSub/"), call(selling::whatIsPurchased));
    }
}
