// Stand-in for Play Billing's ProductDetails (see BillingClient): a catalogue entry a test added.
// Prices are in euros.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId, productType;
    private OneTimePurchaseOfferDetails oneTime;
    private List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String[] prices) {
        this.productId = productId;
        this.productType = productType;
        if (productType.equals(BillingClient.ProductType.INAPP)) {
            oneTime = new OneTimePurchaseOfferDetails(prices[0]);
            return;
        }
        offers = new ArrayList<>();
        for (String offer : prices) {
            String[] planAndPrice = offer.split(":");
            // The offer token is built as "productId:planId" in this stub, whereas Play Billing
            // hands out opaque tokens.
            offers.add(new SubscriptionOfferDetails(productId + ":" + planAndPrice[0], planAndPrice[0], planAndPrice[1]));
        }
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    /**
     * Gives the product id in this stub; Play Billing gives the product's own display name.
     */
    public String getName() { return productId; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    static class Price {
        private final String price;

        Price(String price) { this.price = price; }

        public String getFormattedPrice() { return price + " €"; }

        public long getPriceAmountMicros() { return Math.round(Double.parseDouble(price) * 1_000_000); }

        /**
         * Always EUR in this stub; Play Billing reports the currency of the user's store.
         */
        public String getPriceCurrencyCode() { return "EUR"; }
    }

    public static final class OneTimePurchaseOfferDetails extends Price {
        OneTimePurchaseOfferDetails(String price) { super(price); }
    }

    public static final class PricingPhase extends Price {
        PricingPhase(String price) { super(price); }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) { this.phases = phases; }

        public List<PricingPhase> getPricingPhaseList() { return phases; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken, basePlanId;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String offerToken, String basePlanId, String price) {
            this.offerToken = offerToken;
            this.basePlanId = basePlanId;
            // Exactly one pricing phase per offer in this stub; Play Billing can list several,
            // such as a trial before the base price.
            phases = new PricingPhases(Collections.singletonList(new PricingPhase(price)));
        }

        public String getOfferToken() { return offerToken; }

        public String getBasePlanId() { return basePlanId; }

        public PricingPhases getPricingPhases() { return phases; }
    }
}
