// Stand-in for the Next-Gen ads SDK's R8-named is2 (not served).
package ads_mobile_sdk;

import android.os.IBinder;

public interface is2 {
    Object a(IBinder binder);
}
