// Stand-in for billing's BillingClient (service not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static Purchase testPurchase;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PurchasesUpdatedListener listener;

    /** Only a test calls this: queries and the billing flow then answer with this purchase (null: unpaid). */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        this.main.post(() -> stateListener.onBillingSetupFinished(new BillingResult()));
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = testPurchase == null ? Collections.emptyList() : Collections.singletonList(testPurchase);
        this.main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(), purchases));
    }

    /** There is no store to pay in: the flow answers with the purchases a query finds. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        queryPurchasesAsync(null, this.listener::onPurchasesUpdated);
        return new BillingResult();
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private final BillingClient client = new BillingClient();

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.client.listener = listener;
            return this;
        }

        public BillingClient build() {
            return this.client;
        }
    }
}
