// Stand-in for the Next-Gen ads SDK's R8-named lm1 (not served).
package ads_mobile_sdk;

import android.view.View;

public interface lm1 extends View.OnClickListener {
    static void a(lm1 target, View view) {
        target.onClick(view);
    }
}
