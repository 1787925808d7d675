// Stand-in for billing's Purchase (service not rebuilt): only a test makes one (BillingClient.setTestPurchase).
package com.android.billingclient.api;

public final class Purchase {
    private final String orderId;
    private final String purchaseToken;

    public Purchase(String orderId, String purchaseToken) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
