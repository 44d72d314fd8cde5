/*
 * Wraps the Google Play Billing client in a process-wide singleton that sells one-time items, a
 * subscription and a premium subscription, reporting results to an ISelling callback and revenue
 * to Singular. initSelling must run first: it loads the product ID arrays from resources and
 * connects. When the connection succeeds, getDetails loads subscription prices and then chains to
 * getDetailsForINN for one-time prices, while whatIsPurchased reports whether any subscription is
 * owned. buyItem, subscribe and subscribePremium store the chosen index and kind in shared fields.
 * The purchase listener later reads those fields to choose between consuming and acknowledging,
 * and to pick the callback and the price to report.
 */
package selling;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.singular.sdk.Singular;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SellingManager {
    /**
     * One-time product IDs from R.array.sellingIds. buyItem indexes into this array with the
     * number it is given, and getItemPosition reports positions in it.
     */
    private String[] skuList;
    /**
     * Subscription IDs from R.array.subsIds. Purchases only ever use element 0; getSubPosition
     * reports positions of the others.
     */
    private String[] skuSubsList;
    private String[] skuPremiumList;
    private BillingClient billingClient;
    private Activity mActivity;
    private ISelling iSelling;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SellingManager instance;
    /**
     * Details cached by product ID: getDetailsForINN fills this map, getDetails the next and
     * getPremiumDetails the third. logSingularRevenue reads them, and skips reporting when the
     * details have not been fetched yet.
     */
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    private final Map<String, ProductDetails> productDetailsMapSubscribe = new HashMap<>();
    private final Map<String, ProductDetails> productDetailsMapPremium = new HashMap<>();

    private List<String> productIds = new ArrayList<>();
    private List<String> premiumIds = new ArrayList<>();

    /**
     * Describes the most recent purchase request. All flows share one set of these fields, so
     * every purchase update is handled as if it came from the flow started last. For example,
     * after buyItem("2", true) any incoming purchase is consumed.
     */
    private boolean isConsumable = true, isSubscribe = false, isPremium = false;
    /**
     * Each stays -1 until its purchase method parses a number.
     */
    private int currentItem = -1, currentItemSub = -1, currentItemPremium = -1;
    private String productId = "", productIdSubscribe = "", productIdPremium = "";
    /**
     * Only incremented, so reconnects stop after three disconnects over the object's whole life.
     */
    private int reconnectAttempts = 0;



    private SellingManager() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static SellingManager getInstance() {
        if (instance == null) {
            synchronized (SellingManager.class) {
                if (instance == null) {
                    instance = new SellingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before any other public method, since they all use mActivity, billingClient
     * or the ID arrays set up here.
     */
    public void initSelling(Activity act, ISelling myIsell) {
        mActivity = act;
        iSelling = myIsell;

        skuList = mActivity.getResources().getStringArray(R.array.sellingIds);

        skuSubsList = mActivity.getResources().getStringArray(R.array.subsIds);

        Collections.addAll(productIds, skuSubsList);

        skuPremiumList = mActivity.getResources().getStringArray(R.array.premiumIDs);

        Collections.addAll(premiumIds, skuPremiumList);

        setupBillingClient();
    }


    /**
     * Each call builds a new client with the purchase listener and replaces billingClient. On a
     * successful setup it starts getDetails and whatIsPurchased; both are asynchronous, so their
     * callbacks can arrive in either order.
     */
    private void setupBillingClient() {

        billingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this::handlePurchasesUpdated)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getDetails();
                    whatIsPurchased();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w("BillingClient", "Service disconnected. Attempting reconnect...");

                // A reconnect builds a fresh client and connection rather than reusing the old
                // one.
                if (reconnectAttempts < 3) {
                    setupBillingClient();
                    reconnectAttempts++;
                }
            }
        });
    }

    /**
     * Receives every purchase update from the client. A non-OK code, such as a user cancel, is
     * only logged, and no ISelling callback fires.
     */
    private void handlePurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            Log.e("BillingClient", "Purchase failed: " + billingResult.getDebugMessage());
        }
    }

    /**
     * itm is a decimal index into skuList, e.g. "2" selects skuList[2]. This path uses the
     * SkuDetails API, unlike the subscription path. A non-number or out-of-range index is caught
     * and logged. An out-of-range index still leaves currentItem set to the bad value, because it
     * is assigned before the array access.
     */
    public void buyItem(String itm, boolean isCons) {
        try {
            currentItem = Integer.parseInt(itm);
            productId = skuList[currentItem];

            isConsumable = isCons;
            isSubscribe = false;
            isPremium = false;

            List<String> skuList_ = Collections.singletonList(productId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList_)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();

            // The query asks for a single ID, and a billing flow is launched for each details
            // entry returned.
            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsResponse) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsResponse != null) {
                    for (SkuDetails details : skuDetailsResponse) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(details)
                                .build();
                        billingClient.launchBillingFlow(mActivity, billingFlowParams);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("SellingManager", "Error in buyItem: ", e);
        }
    }


    /**
     * itm selects an offer within the first subscription product, not a product: "1" picks that
     * product's second offer. The same number is stored for revenue lookup later.
     */
    public void subscribe(String itm) {
        try {
            currentItemSub = Integer.parseInt(itm);
            productIdSubscribe = skuSubsList[0]; // Only one subscription supported

            isConsumable = false;
            isSubscribe = true;
            isPremium = false;

            queryAndLaunch(productIds.get(0), currentItemSub, BillingClient.ProductType.SUBS);
        } catch (Exception e) {
            Log.e("SellingManager", "Error in subscribe: ", e);
        }
    }

    /**
     * Works like subscribe, but uses the first premium ID and sets isPremium, so the acknowledge
     * callback reports premiumBuyed.
     */
    public void subscribePremium(String itm) {
        try {
            currentItemPremium = Integer.parseInt(itm);
            productIdPremium = skuPremiumList[0]; // Only one

            isConsumable = false;
            isPremium = true;
            isSubscribe = false;

            queryAndLaunch(premiumIds.get(0), currentItemPremium, BillingClient.ProductType.SUBS);
        } catch (Exception e) {
            Log.e("SellingManager", "Error in subscribePremium: ", e);
        }
    }


    /**
     * Fetches details for one product and launches checkout with the offer at position index.
     * Offers come only from subscription offer details, so a product without them just logs the
     * missing token.
     */
    private void queryAndLaunch(String productId, int index, String productType) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();

        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
                Log.e("SellingManager", "Query failed: " + billingResult.getDebugMessage());
                return;
            }

            for (ProductDetails productDetails : productDetailsList) {
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();

                // With two offers, index 1 works and index 2 falls to the log branch.
                if (offerDetailsList != null && offerDetailsList.size() > index) {
                    String token = offerDetailsList.get(index).getOfferToken();

                    BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(token)
                            .build();

                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(productParams))
                            .build();

                    billingClient.launchBillingFlow(mActivity, flowParams);
                } else {
                    Log.e("SellingManager", "Offer token not available for index: " + index);
                }
            }
        });
    }

    /**
     * Chooses consume or acknowledge from isConsumable, which the latest request set; the
     * purchase's own content plays no part.
     */
    private void handlePurchase(Purchase purchase) {
        if (isConsumable) {
            consumePurchase(purchase);
        } else {
            acknowledgePurchase(purchase);
        }
    }

    /**
     * Pending purchases return without any callback. Consuming lets the same item be bought again.
     */
    private void consumePurchase(@NonNull Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(params, (billingResult, outToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // runOnUiThread posts the ISelling callback to the UI thread. The callback reports
                // the index from the last buyItem call, and revenue is looked up by the last
                // productId.
                mActivity.runOnUiThread(() -> {
                    iSelling.itemBuyed(String.valueOf(currentItem));

                    // Log Singular Revenue for INN
                    logSingularRevenue(purchase, productDetailsMap.get(productId), false);
                });
            }
        });
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Already acknowledged or pending purchases are skipped, so they produce no callback and
        // no revenue report.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(params, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mActivity.runOnUiThread(() -> {
                        // A non-consumable one-time purchase has both flags false, so it is
                        // acknowledged with no ISelling callback.
                        if (isSubscribe) {
                            iSelling.subscribeBuyed(String.valueOf(currentItemSub));

                            // Log Singular Revenue for Subscription
                            logSingularRevenue(purchase, productDetailsMapSubscribe.get(productIdSubscribe), true);
                        } else if (isPremium) {
                            iSelling.premiumBuyed(String.valueOf(currentItemPremium));

                            // Log Singular Revenue for Premium Subscription
                            logSingularRevenue(purchase, productDetailsMapPremium.get(productIdPremium), true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Converts micros to currency units, e.g. 4,990,000 micros becomes 4.99. For subscriptions it
     * reports the first pricing phase of the offer at the stored index. Catching Throwable also
     * covers a missing offer index or null offer details.
     */
    private void logSingularRevenue(Purchase purchase, ProductDetails productDetails, boolean isSubscription) {
        if (productDetails == null) return;
        try {
            String name = productDetails.getName();
            if (isSubscription) {
                ProductDetails.SubscriptionOfferDetails offerDetails =
                        productDetails.getSubscriptionOfferDetails().get(isPremium ? currentItemPremium : currentItemSub);

                double price = offerDetails.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000.0;
                Singular.customRevenue("sng_subscribe", offerDetails.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), price, purchase);
            } else {
                double price = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0;

                Singular.revenue(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), price, purchase);
            }

            Log.e("SingularBilling", "Sent revenue for: " + name);
        } catch (Throwable e) {
            Log.e("SingularBilling", "Error logging revenue", e);
        }
    }




    /**
     * Queries only SUBS purchases, so an owned premium subscription also yields subscribed("0"). A
     * failed query calls deactivateSub just as an empty result does.
     */
    public void whatIsPurchased() {
        try {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (billingResult, purchases) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null
                                && !purchases.isEmpty()) {

                            iSelling.subscribed("0");
                        } else {
                            iSelling.deactivateSub("");
                        }
                    });
        } catch (Exception e) {
            Log.e("SellingManager", "Error in whatIsPurchased: ", e);
        }
    }

    /**
     * Builds one string of entries, each "base$intro*position" with no separator between products.
     * For example, a product at subsIds[0] with no second offer gives "€4,99$-1*0". Offer 0 is
     * taken as the base price and offer 1 as the intro price, in the order the library returns
     * them.
     */
    public void getDetails() {
        String[] ids = mActivity.getResources().getStringArray(R.array.subsIds);
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products).build();

        billingClient.queryProductDetailsAsync(queryParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (ProductDetails details : productDetailsList) {
                    // The product is cached before price extraction, so it stays cached even if
                    // extraction fails and its entry is left out of the string.
                    productDetailsMapSubscribe.put(details.getProductId(), details);

                    try {
                        String basePrice = Objects.requireNonNull(details.getSubscriptionOfferDetails()).get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        sb.append(basePrice).append("$");

                        try {
                            String introPrice = Objects.requireNonNull(details.getSubscriptionOfferDetails()).get(1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            sb.append(introPrice);
                        } catch (Throwable ignored) {
                            sb.append("-1");
                        }

                        sb.append("*").append(getSubPosition(details.getProductId()));
                    } catch (Throwable e) {
                        Log.e("SellingManager", "Error while extracting prices", e);
                    }
                }

                // Called only for an OK, non-empty result; the chained one-time query below runs
                // whatever the outcome.
                iSelling.setSubPrices(sb.toString());
            }

            getDetailsForINN(); // For the next step
        });
    }

    /**
     * Builds "price*position_" for each product, e.g. "€0,99*0_€1,99*1_". The position maps each
     * returned product back to its index in sellingIds, whatever order the results come in. A
     * product without one-time offer details throws inside the callback, and setPrices is then not
     * called.
     */
    public void getDetailsForINN() {
        String[] ids = mActivity.getResources().getStringArray(R.array.sellingIds);
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products).build();

        billingClient.queryProductDetailsAsync(queryParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                StringBuilder sb = new StringBuilder();

                for (ProductDetails details : productDetailsList) {
                    productDetailsMap.put(details.getProductId(), details);
                    String oneTimePrice = Objects.requireNonNull(details.getOneTimePurchaseOfferDetails()).getFormattedPrice();
                    sb.append(oneTimePrice).append("*").append(getItemPosition(details.getProductId())).append("_");
                }

                iSelling.setPrices(sb.toString());
            }
        });
    }


   /**
    * Nothing in this class calls this method, so premium prices load only when a caller invokes
    * it. Each product yields exactly six slots, "basePlanId###price_" or "-1_" where no offer
    * exists. With two offers this gives two priced slots and then four "-1_". Slot i matches the
    * offer index that subscribePremium accepts.
    */
   public void getPremiumDetails() {
       String[] ids = mActivity.getResources().getStringArray(R.array.premiumIDs);
       List<QueryProductDetailsParams.Product> products = new ArrayList<>();

       for (String id : ids) {
           products.add(QueryProductDetailsParams.Product.newBuilder()
                   .setProductId(id)
                   .setProductType(BillingClient.ProductType.SUBS)
                   .build());
       }

       QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
               .setProductList(products).build();

       billingClient.queryProductDetailsAsync(queryParams, (billingResult, productDetailsList) -> {
           if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
               StringBuilder sb = new StringBuilder();

               for (ProductDetails details : productDetailsList) {
                   productDetailsMapPremium.put(details.getProductId(), details);

                   for (int i = 0; i < 6; i++) {
                       try {
                           ProductDetails.SubscriptionOfferDetails offer = details.getSubscriptionOfferDetails().get(i);
                           String basePlanId = offer.getBasePlanId();
                           String price = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                           sb.append(basePlanId).append("###").append(price).append("_");
                       } catch (Exception e) {
                           sb.append("-1_");
                       }
                   }
               }

               iSelling.setPremiumPrices(sb.toString());
           }
       });
   }


//////////////////////////////////// Helper methods////////////////////////////////////

    private int getItemPosition(String str){
        // Returns the index of the ID in skuList, or -1 if it is absent.
        int result = -1;

        List<String> stringList = Arrays.asList(skuList);
        result = stringList.indexOf(str);

        return result;
    }

    private int getSubPosition(String str){
        // Returns the index of the ID in skuSubsList, or -1 if it is absent; getDetails appends
        // this index after "*".
        int result = -1;

        List<String> stringList = Arrays.asList(skuSubsList);
        result = stringList.indexOf(str);

        return result;
    }
}
