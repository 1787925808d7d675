/*
 * Robolectric tests for the licence screens against a local server: validating an order id,
 * registering one, and buying a licence, and how a paid licence removes the banner and the
 * interstitial from the main screen. The server address is published as a system property before
 * any test runs. Each test drives the screens by clicks, and answers that arrive through Volley
 * are awaited by polling the main looper.
 */
package mic.app.gastosdiarios_clasico.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Field;

import local.server.LocalServer;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.ads_next_gen.InterstitialManager;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LicenseScreensTest {

    @BeforeClass
    public static void startServer() {
        // The address LocalServer.start returns is published as app.server before any activity is
        // built.
        System.setProperty("app.server", LocalServer.start(0));
    }

    @After
    public void unpaid() {
        // Clears the fake purchase so a paid state from one test cannot leak into the next, since
        // the others expect an unpaid user.
        BillingClient.setTestPurchase(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Volley answers on the main looper: idles it until the text holds the answer. */
    private static String answer(TextView text, String before) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about five seconds, then returns whatever text is
        // there, so a missing answer fails on the caller's assertEquals rather than hanging.
        for (int i = 0; i < 200 && text.getText().toString().equals(before); i++) {
            Thread.sleep(25);
            idle();
        }
        return text.getText().toString();
    }

    private static Object interstitial(ActivityMain main) throws Exception {
        // interstitialAd is private in InterstitialManager, so reflection reads it; null means no
        // interstitial was loaded.
        Field field = InterstitialManager.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field.get(main.interstitialManager);
    }

    private static ActivityLicenseRegister register() {
        ActivityLicenseRegister activity = Robolectric.buildActivity(ActivityLicenseRegister.class).setup().get();
        ((EditText) activity.findViewById(R.id.editEmail)).setText("me@example.com");
        return activity;
    }

    @Test
    public void validateFindsNoLicenceAndClearsTheStoredOrderId() throws Exception {
        ActivityLicenseRegister activity = register();
        // An order id is stored first so the test can see the validate answer clear it.
        new PurchaseManager(activity).setOrderId("GPA.1234");
        activity.findViewById(R.id.buttonValidate).performClick();
        assertEquals(activity.getString(R.string.license_not_found), answer(activity.findViewById(R.id.textResult), ""));
        // A not-found answer leaves order_id as the empty string, not removed, since a missing key
        // would return the null default here.
        assertEquals("", new Functions(activity).getSharedPreferences().getString("order_id", null));
        assertFalse(new PurchaseManager(activity).isLicensed());
    }

    @Test
    public void insertFinishesWithTheServersRefusal() throws Exception {
        ActivityLicenseRegister activity = register();
        ((EditText) activity.findViewById(R.id.editOrderId)).setText("GPA.1234");
        ((EditText) activity.findViewById(R.id.editToken)).setText("token");
        activity.findViewById(R.id.buttonRegister).performClick();
        // The refusal text comes from the server verbatim, unlike the validate case, which shows a
        // string resource.
        assertEquals("License not found", answer(activity.findViewById(R.id.textResult), ""));
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseShowsUnpaidAndAPaidOneHidesTheAds() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        View layoutBanner = controller.get().findViewById(R.id.layoutBanner);
        assertEquals(View.VISIBLE, layoutBanner.getVisibility());
        assertNotNull(interstitial(controller.get()));

        ActivityLicensePurchase purchase = Robolectric.buildActivity(ActivityLicensePurchase.class).setup().get();
        idle();
        TextView status = purchase.findViewById(R.id.textStatus);
        assertEquals(purchase.getString(R.string.purchase_unpaid), status.getText().toString());
        purchase.findViewById(R.id.buttonBuy).performClick();
        // The first purchase runs with no test purchase set, so the licence must stay off.
        idle();
        assertFalse(new PurchaseManager(purchase).isLicensed());

        BillingClient.setTestPurchase(new Purchase("GPA.5678", "token"));
        purchase.findViewById(R.id.buttonBuy).performClick();
        idle();
        String paid = purchase.getString(R.string.purchase_paid);
        // The status already holds the paid text, so answer waits for it to change; the server's
        // reply is then appended on a new line.
        assertEquals(paid + "\nLicense not found", answer(status, paid));
        assertTrue(new PurchaseManager(purchase).isLicensed());
        assertEquals("GPA.5678", new Functions(purchase).getSharedPreferences().getString("order_id", ""));

        // Pausing and resuming the original main screen hides its banner now that the licence is
        // stored, and a fresh main screen loads no interstitial.
        controller.pause().resume();
        assertEquals(View.GONE, layoutBanner.getVisibility());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        assertNull(interstitial(main));
    }
}
