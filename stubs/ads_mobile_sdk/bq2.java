// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.bq2 (ads-mobile-sdk, not served): a view listener the dispatchers cast to.
package ads_mobile_sdk;

import android.view.View;

public interface bq2 extends View.OnClickListener, View.OnTouchListener {
}
