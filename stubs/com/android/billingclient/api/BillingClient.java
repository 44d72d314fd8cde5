// Stand-in for Google Play Billing's client (served as 7.1.1, but without the Play Store app it only
// answers BILLING_UNAVAILABLE). It answers unpaid: the catalogue is empty and no purchase exists
// until a test's own call adds a product or lets the next purchase flow through; otherwise a
// purchase flow ends cancelled. Results are posted to the main looper, as the real client's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public interface BillingResponseCode { int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8; }

    public interface SkuType { String INAPP = "inapp"; }

    public interface ProductType { String INAPP = "inapp", SUBS = "subs"; }

    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean nextPurchasePaid;

    /** Test hook: adds a product; each offer is "price" for INAPP, "basePlanId:price" for SUBS. */
    public static void addProduct(String productType, String productId, String... offers) {
        catalogue.put(productId, new ProductDetails(productId, productType, offers));
    }

    /** Test hook: the next purchase flow ends paid instead of cancelled. */
    public static void letNextPurchaseThrough() { nextPurchasePaid = true; }

    /** Test hook: empties the catalogue and the purchases. */
    public static void reset() {
        catalogue.clear();
        purchases.clear();
        nextPurchasePaid = false;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    /**
     * The context is ignored in this stub; Play Billing's client uses it to reach the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Records nothing in this stub, unlike Play Billing, where it turns on pending purchases.
         */
        public Builder enablePendingPurchases() { return this; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * This stub builds even with no listener set, unlike Play Billing's builder, which throws.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK in this stub; the real client can report a failed or unavailable
        // setup.
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.products) {
                ProductDetails details = find(p.productId, p.productType);
                if (details != null) found.add(details);
            }
            l.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String id : params.skus) {
                if (find(id, params.type) != null) found.add(new SkuDetails(id, params.type));
            }
            l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    /**
     * The activity is ignored and no purchase screen appears; the one-shot flag alone decides paid
     * or cancelled, and the outcome is posted to the main looper.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = nextPurchasePaid;
        nextPurchasePaid = false;
        post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                return;
            }
            Purchase purchase = new Purchase(params.productId, params.productType);
            purchases.add(purchase);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        post(() -> {
            Purchase purchase = owned(params.purchaseToken);
            purchases.remove(purchase);
            l.onConsumeResponse(result(purchase), params.purchaseToken);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        post(() -> {
            Purchase purchase = owned(params.purchaseToken);
            if (purchase != null) purchase.acknowledged = true;
            l.onAcknowledgePurchaseResponse(result(purchase));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        post(() -> {
            List<Purchase> found = new ArrayList<>();
            for (Purchase p : purchases) if (p.productType.equals(params.productType)) found.add(p);
            l.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    private static ProductDetails find(String productId, String productType) {
        ProductDetails details = catalogue.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    private static Purchase owned(String token) {
        for (Purchase p : purchases) if (p.getPurchaseToken().equals(token)) return p;
        return null;
    }

    private static BillingResult result(Purchase owned) {
        return owned != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
