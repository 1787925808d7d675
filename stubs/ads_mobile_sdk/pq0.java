// Stand-in for the Next-Gen ads SDK's R8-named pq0 (not served).
package ads_mobile_sdk;

public interface pq0 {
    void b();
}
