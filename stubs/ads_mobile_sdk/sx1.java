// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.sx1 (ads-mobile-sdk, not served): a deferred release.
package ads_mobile_sdk;

public interface sx1 {
    void c();
}
