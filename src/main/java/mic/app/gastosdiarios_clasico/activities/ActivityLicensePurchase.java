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

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.server.RequestLicense;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LicensePurchaseRunnable;

/**
 * Buys the licence with Google Play billing. A paid purchase is stored in PurchaseManager and
 * registered on the server with the e-mail written here.
 */
public class ActivityLicensePurchase extends AppCompatActivity {
    private BillingClient billingClient;
    private List<Purchase> purchases = new ArrayList<>();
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
        this.buttonBuy.setOnClickListener(this::onBuyClick);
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
        this.billingClient.endConnection();
        super.onDestroy();
    }

    private void onBuyClick(View view) {
        this.billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().build());
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        this.purchases = list == null ? new ArrayList<>() : list;
        runOnUiThread(new LicensePurchaseRunnable(this, 1));
    }

    private Purchase getPaidPurchase() {
        for (Purchase purchase : this.purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Connected: looks up the licences already bought.
     */
    public static void runFirstAction(ActivityLicensePurchase activity) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        activity.billingClient.queryPurchasesAsync(params, (billingResult, list) -> activity.onPurchasesUpdated(billingResult, list));
    }

    /**
     * Shows paid or unpaid; buying is offered while unpaid, and a paid purchase is recorded.
     */
    public static void runSecondAction(ActivityLicensePurchase activity) {
        boolean paid = activity.getPaidPurchase() != null;
        activity.textStatus.setText(paid ? R.string.purchase_paid : R.string.purchase_unpaid);
        activity.buttonBuy.setEnabled(!paid);
        if (paid) {
            activity.runOnUiThread(new LicensePurchaseRunnable(activity, 2));
        }
    }

    /**
     * Stores the paid purchase's order id as the licence and registers it on the server, whose
     * answer is shown.
     */
    public static void runThirdAction(ActivityLicensePurchase activity) {
        Purchase purchase = activity.getPaidPurchase();
        PurchaseManager purchaseManager = new PurchaseManager(activity);
        purchaseManager.setOrderId(purchase.getOrderId());
        purchaseManager.setLicense(true);
        new RequestLicense(activity).insert(activity.editEmail.getText().toString(), purchase.getOrderId(), purchase.getPurchaseToken(),
                (success, message) -> activity.textStatus.setText(activity.getString(R.string.purchase_paid) + "\n" + message));
    }
}
