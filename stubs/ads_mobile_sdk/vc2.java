// Stand-in for the Next-Gen ads SDK's R8-named vc2 (not served).
package ads_mobile_sdk;

public interface vc2 {
}
