// Stand-in for the Next-Gen ads SDK's R8-named bq2 (not served).
package ads_mobile_sdk;

import android.view.View;

public interface bq2 extends View.OnClickListener, View.OnTouchListener {
}
