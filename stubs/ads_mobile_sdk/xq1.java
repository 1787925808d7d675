// Stand-in for the Next-Gen ads SDK's R8-named xq1 (not served).
package ads_mobile_sdk;

public interface xq1 extends Runnable {
    static void a(xq1 target) {
        target.run();
    }
}
