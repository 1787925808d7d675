// Stand-in for the Next-Gen ads SDK's R8-named yb2 (not served).
package ads_mobile_sdk;

public interface yb2 {
    void c();
}
