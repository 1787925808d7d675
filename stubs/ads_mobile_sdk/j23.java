// Stand-in for the Next-Gen ads SDK's R8-named j23 (not served).
package ads_mobile_sdk;

public interface j23 {
    Object e();

    Object d();

    Object b(vc2 key, byte[] data) throws Exception;
}
