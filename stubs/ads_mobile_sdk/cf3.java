// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.cf3 (ads-mobile-sdk, not served): a deferred release.
package ads_mobile_sdk;

public interface cf3 {
    void d();
}
