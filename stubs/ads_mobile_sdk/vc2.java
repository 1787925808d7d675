// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.vc2 (ads-mobile-sdk, not served): a key type only.
package ads_mobile_sdk;

public interface vc2 {
}
