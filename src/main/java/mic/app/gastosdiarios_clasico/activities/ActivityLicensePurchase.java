/*
 * Handles an in-app license bought through Google Play Billing. Once the billing connection is set
 * up, owned in-app purchases are queried. That answer and later purchase updates both go through
 * onPurchasesUpdated. It keeps a purchased item in the purchase field and then refreshes the
 * status text and the buy button. When a purchase is held, its order id and a license flag are
 * saved locally. The email, order id and purchase token are also sent to the license server.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.server.RequestLicense;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LicensePurchaseRunnable;

public class ActivityLicensePurchase extends AppCompatActivity {
    private BillingClient billingClient;
    /**
     * The shared state of the screen. It stays null until a PURCHASED entry is seen, and
     * runSecondAction and runThirdAction read it.
     */
    private Purchase purchase;
    private EditText editEmail;
    private TextView textStatus;
    private Button buttonBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_purchase);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarTitle(R.id.textToolbar);
        this.editEmail = theme.setEditText(R.id.editEmail);
        this.textStatus = theme.setTextView(R.id.textStatus);
        this.buttonBuy = theme.setButton(R.id.buttonBuy);
        this.buttonBuy.setOnClickListener(v -> this.billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().build()));
        // New purchases from the billing flow arrive at the same handler as the startup query.
        this.billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated).build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                runOnUiThread(new LicensePurchaseRunnable(ActivityLicensePurchase.this, 0));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The billing connection is released before the activity is torn down, so the client does
        // not outlive the screen.
        this.billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Keeps the paid purchase, if the list holds one.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A null list counts as empty. If several entries are PURCHASED, the last one in the list
        // is kept. Entries in other states are skipped, so a pending purchase leaves the field as
        // it was.
        for (Purchase purchase : list == null ? Collections.<Purchase>emptyList() : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                this.purchase = purchase;
            }
        }
        // Billing callbacks need not arrive on the main thread. runOnUiThread makes sure the next
        // step, which touches views, runs there.
        runOnUiThread(new LicensePurchaseRunnable(this, 1));
    }

    public static void runFirstAction(ActivityLicensePurchase activity) {
        // Only one-time in-app products are queried, not subscriptions.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        activity.billingClient.queryPurchasesAsync(params, activity::onPurchasesUpdated);
    }

    public static void runSecondAction(ActivityLicensePurchase activity) {
        // Buying is disabled once paid, so a second purchase can't be started. The paid-only step
        // is posted only in that case.
        boolean paid = activity.purchase != null;
        activity.textStatus.setText(paid ? R.string.purchase_paid : R.string.purchase_unpaid);
        activity.buttonBuy.setEnabled(!paid);
        if (paid) {
            activity.runOnUiThread(new LicensePurchaseRunnable(activity, 2));
        }
    }

    /**
     * Expects purchase to be set, which holds because runSecondAction posts this step only when it
     * is. The license is saved locally before the server call, so it stays saved whatever the
     * server answers. The server's message is shown under the paid text.
     */
    public static void runThirdAction(ActivityLicensePurchase activity) {
        Purchase purchase = activity.purchase;
        PurchaseManager purchaseManager = new PurchaseManager(activity);
        purchaseManager.setOrderId(purchase.getOrderId());
        purchaseManager.setLicense(true);
        new RequestLicense(activity).insert(activity.editEmail.getText().toString(), purchase.getOrderId(), purchase.getPurchaseToken(),
                (success, message) -> activity.textStatus.setText(activity.getString(R.string.purchase_paid) + "\n" + message));
    }
}
