// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.pq0 (ads-mobile-sdk, not served): a deferred release.
package ads_mobile_sdk;

public interface pq0 {
    void b();
}
