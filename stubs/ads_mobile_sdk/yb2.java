// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.yb2 (ads-mobile-sdk, not served): a deferred release.
package ads_mobile_sdk;

public interface yb2 {
    void c();
}
