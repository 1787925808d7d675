// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.j23 (ads-mobile-sdk, not served): a source read by the callables.
package ads_mobile_sdk;

public interface j23 {
    Object e();

    Object d();

    Object b(vc2 key, byte[] data) throws Exception;
}
