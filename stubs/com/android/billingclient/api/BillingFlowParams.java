// Stand-in for billing's BillingFlowParams (com.android.billingclient:billing): no store lists products here, so it carries none.
package com.android.billingclient.api;

public final class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
