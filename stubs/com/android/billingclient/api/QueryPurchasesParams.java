// Stand-in for billing's QueryPurchasesParams (com.android.billingclient:billing).
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        /** Only in-app products are sold here. */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
