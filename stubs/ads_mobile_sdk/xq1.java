// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.xq1 (ads-mobile-sdk, not served): a deferred task.
package ads_mobile_sdk;

public interface xq1 extends Runnable {
    static void a(xq1 target) {
        target.run();
    }
}
