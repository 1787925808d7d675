// Stand-in for billing's BillingResult (service not rebuilt): the app reads no result, so it holds nothing.
package com.android.billingclient.api;

public final class BillingResult {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setResponseCode(int responseCode) {
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            return this;
        }

        public BillingResult build() {
            return new BillingResult();
        }
    }
}
