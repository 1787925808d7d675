// Stand-in for the Next-Gen ads SDK's R8-named zc3 (not served).
package ads_mobile_sdk;

public interface zc3 {
    void a();
}
