// Stand-in for the Next-Gen ads SDK's R8-named cf3 (not served).
package ads_mobile_sdk;

public interface cf3 {
    void d();
}
