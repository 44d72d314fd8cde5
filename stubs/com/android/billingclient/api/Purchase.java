// Stand-in for Play Billing's Purchase (see BillingClient): made by a purchase flow that went through.
package com.android.billingclient.api;

public class Purchase {
    public interface PurchaseState { int PURCHASED = 1; }

    private static int count;
    final String productId, productType;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        purchaseToken = "token" + (++count) + "-" + productId;
    }

    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public String getPurchaseToken() { return purchaseToken; }

    public boolean isAcknowledged() { return acknowledged; }
}
