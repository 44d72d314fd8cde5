// Stand-in for Play Billing's older SkuDetails (see BillingClient): a catalogue entry by its id.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku, type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
