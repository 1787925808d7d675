/*
 * Robolectric tests for the ad, consent and Google sign-in helpers, each run in a bare
 * AppCompatActivity whose only content is a FrameLayout with the layoutBanner id. The tests check
 * that a banner, an interstitial or a rewarded ad appears only while the license flag is off.
 * Consent and sign-in should log or show a message when ConnectivityManager reports no active
 * network. Sign-in is driven through a real ActivityResultLauncher whose result is fed back from a
 * SignInHubActivity that the test runs itself.
 */
package mic.app.gastosdiarios_clasico.ads_next_gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.google.GoogleSignInManager;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private AppCompatActivity activity;
    private FrameLayout layoutBanner;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume before the banner container is
        // put in.
        this.activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        this.layoutBanner = new FrameLayout(this.activity);
        this.layoutBanner.setId(R.id.layoutBanner);
        this.activity.setContentView(this.layoutBanner);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        // A null active network is what NetworkState.isOnline treats as offline.
        shadowOf((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void mainBannerShowsForUnlicensedAndIsDestroyed() {
        BannerManager bannerManager = new BannerManager(this.activity);
        bannerManager.setBanner(R.string.id_admob_banner_reports);
        idle();
        // The AdView is expected as the container's first child.
        AdView adView = (AdView) this.layoutBanner.getChildAt(0);
        assertEquals(View.VISIBLE, this.layoutBanner.getVisibility());
        assertEquals(1, adView.getChildCount());
        bannerManager.setDestroy();
        // setDestroy leaves the AdView with no children.
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void licensedUserGetsNoBannerRequestAndResumeHidesABannerShown() {
        BannerManager shown = new BannerManager(this.activity);
        shown.setBanner(R.string.id_admob_banner_reports);
        idle();
        // The licence is turned on only after the banner shows, so setResume has to hide one
        // already on screen.
        new PurchaseManager(this.activity).setLicense(true);
        shown.setResume();
        assertEquals(View.GONE, this.layoutBanner.getVisibility());

        this.layoutBanner.setVisibility(View.VISIBLE);
        // With the licence on from the start, no banner view is added and the container ends
        // hidden even though it was made visible.
        new BannerManager(this.activity).setBanner(R.string.id_admob_banner_reports);
        idle();
        assertEquals(0, this.layoutBanner.getChildCount());
        assertEquals(View.GONE, this.layoutBanner.getVisibility());
    }

    @Test
    public void reportBannerLoadsItsAd() {
        AdView itemBanner = new BannerManager(this.activity).getItemBanner();
        // The ad arrives asynchronously, so the AdView stays empty until the looper runs.
        assertEquals(0, itemBanner.getChildCount());
        idle();
        assertEquals(1, itemBanner.getChildCount());
    }

    @Test
    public void interstitialIsRequestedAndShownOnlyToUnlicensed() {
        new PurchaseManager(this.activity).setLicense(true);
        InterstitialManager licensed = new InterstitialManager(this.activity);
        licensed.requestNewInterstitial();
        idle();
        licensed.showInterstitial();
        // A licensed user gets no dialog, even after requesting an ad and idling.
        assertNull(ShadowDialog.getLatestDialog());

        // The same steps with the licence off end with the interstitial dialog showing.
        new PurchaseManager(this.activity).setLicense(false);
        InterstitialManager interstitialManager = new InterstitialManager(this.activity);
        interstitialManager.requestNewInterstitial();
        idle();
        interstitialManager.showInterstitial();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardedAdEnablesItsButtonAndReportsTheReward() {
        List<Boolean> finished = new ArrayList<>();
        TextView watchAd = new TextView(this.activity);
        watchAd.setEnabled(false);
        RewardedManager rewardedManager = new RewardedManager(this.activity, finished::add);
        // Calling show before any ad is loaded reports nothing; finished stays empty until the
        // second call.
        rewardedManager.showRewardedAd();
        // The button starts disabled, and it is enabled with its text changed once the ad loads.
        rewardedManager.requestRewardedAd(R.string.id_admob_interstitial_home, watchAd, 0xff00ff00);
        idle();
        assertTrue(watchAd.isEnabled());
        assertEquals(this.activity.getString(R.string.license_promotion_button_2), watchAd.getText().toString());
        assertTrue(finished.isEmpty());
        rewardedManager.showRewardedAd();
        idle();
        // Watching the loaded ad hands true to the callback exactly once.
        assertEquals(List.of(true), finished);
    }

    @Test
    public void consentIsRequestedAtStartAndAnOfflineUpdateIsLogged() {
        new ConsentInformation(this.activity).request();
        idle();
        // Online, the request logs nothing under CONSENT_INFORMATION; offline, the first log line
        // carries error code 2 and its message.
        assertTrue(ShadowLog.getLogsForTag("CONSENT_INFORMATION").isEmpty());
        offline();
        new ConsentInformation(this.activity).request();
        idle();
        assertEquals("Error code: 2, No internet connection", ShadowLog.getLogsForTag("CONSENT_INFORMATION").get(0).msg);
    }

    private GoogleSignInManager signInManager(List<String> signed) {
        // A one-element array lets the result callback reach the manager, which can only be built
        // after the launcher it needs has been registered.
        GoogleSignInManager[] manager = new GoogleSignInManager[1];
        ActivityResultLauncher<Intent> launcher = this.activity.getActivityResultRegistry().register("signIn",
                new ActivityResultContracts.StartActivityForResult(), result -> manager[0].handleSignInResult(result));
        manager[0] = new GoogleSignInManager(this.activity, launcher);
        // The callback records success and email as one string per call.
        manager[0].start((success, email) -> signed.add(success + " " + email));
        return manager[0];
    }

    /** Runs the sign-in screen the manager opened and hands its answer back. */
    private void answerSignIn() {
        ShadowActivity shadow = shadowOf((Activity) this.activity);
        // Takes the sign-in intent that the manager launched for a result.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, request).create().get();
        // Feeds the hub's result code and intent back to the activity, which delivers them to the
        // registered launcher and so to handleSignInResult.
        shadow.receiveResult(request, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idle();
    }

    @Test
    public void signInReportsTheAccountEmailAndCancelReportsNothing() {
        List<String> signed = new ArrayList<>();
        // With no test account, the sign-in comes back without one and the callback is not called.
        GoogleSignIn.setTestAccount(null);
        signInManager(signed);
        idle();
        answerSignIn();
        assertTrue(signed.isEmpty());

        GoogleSignIn.setTestAccount("user@example.com");
        GoogleSignInManager manager = signInManager(signed);
        idle();
        answerSignIn();
        assertEquals(List.of("true user@example.com"), signed);
        manager.start((success, email) -> signed.add("again " + email));
        // The second start reports the signed-in email at once, before any idle.
        assertEquals("again user@example.com", signed.get(1));
    }

    @Test
    public void signInWithoutNetworkShowsTheMessageAndCallsNobodyBack() {
        offline();
        List<String> signed = new ArrayList<>();
        signInManager(signed);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(this.activity.getString(R.string.message_not_network),
                ((TextView) dialog.findViewById(R.id.textMessage)).getText().toString());
        // Without a network, the manager shows message_not_network, calls nothing back and starts
        // no activity.
        assertTrue(signed.isEmpty());
        assertNull(shadowOf((Activity) this.activity).getNextStartedActivity());
    }
}
