// Stand-in for the Next-Gen ads SDK's R8-named sx1 (not served).
package ads_mobile_sdk;

public interface sx1 {
    void c();
}
