// Stand-in for Play Billing's BillingFlowParams (see BillingClient): names the product to buy.
package com.android.billingclient.api;

import java.util.List;

/**
 * The builder keeps only a product id and type: the offer token and any further products are not
 * carried into the built params.
 */
public class BillingFlowParams {
    final String productId, productType;

    private BillingFlowParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String productId, productType;

        public Builder setSkuDetails(SkuDetails details) {
            productId = details.sku;
            productType = details.type;
            return this;
        }

        /**
         * Only the first entry's product is read; Play Billing keeps the whole list.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productId = list.get(0).details.getProductId();
            productType = list.get(0).details.getProductType();
            return this;
        }

        public BillingFlowParams build() { return new BillingFlowParams(productId, productType); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details;

        private ProductDetailsParams(ProductDetails details) { this.details = details; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails details;

            public Builder setProductDetails(ProductDetails details) { this.details = details; return this; }

            /**
             * The token is ignored in this stub, while Play Billing keeps it to pick the
             * subscription offer.
             */
            public Builder setOfferToken(String offerToken) { return this; }

            public ProductDetailsParams build() { return new ProductDetailsParams(details); }
        }
    }
}
