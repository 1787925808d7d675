// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.is2 (ads-mobile-sdk, not served): a binder-to-interface function.
package ads_mobile_sdk;

import android.os.IBinder;

public interface is2 {
    Object a(IBinder binder);
}
