package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.ViewUtils;

import mic.app.gastosdiarios_clasico.ads_next_gen.BannerManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;

/**
 * Applies the stored visibility flag to one of three targets chosen by mode. The flag is fixed at
 * construction, so a different state needs a new instance.
 */
public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean visible;

    public VisibilityRunnable(int i, Object target, boolean visible) {
        this.mode = i;
        this.target = target;
        this.visible = visible;
    }

    // Always dispatches to the image view branch.
    public VisibilityRunnable(boolean visible, ImageView target) {
        // This constructor always picks the image view branch.
        this.mode = 1;
        this.visible = visible;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.visible;
        Object obj = this.target;
        // Mode 0 expects a BannerManager, 1 an ImageView, and any other value any View passed to
        // ViewUtils.
        switch (i) {
            case 0:
                BannerManager.setBannerVisible((BannerManager) obj, z);
                return;
            case 1:
                CustomDialog.setImageVisible(z, (ImageView) obj);
                return;
            default:
                ViewUtils.a((View) obj, z);
                return;
        }
    }
}
