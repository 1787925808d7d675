/*
 * A Runnable that applies a stored visibility flag to one target when run: a BannerManager for
 * mode 0, an ImageView through CustomDialog for mode 1, and for any other mode a plain View handed
 * to ViewUtils.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.ViewUtils;

import mic.app.gastosdiarios_clasico.ads_next_gen.BannerManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean visible;

    /**
     * General form, with the mode first and no type check on target, so the cast in run is the
     * only check.
     */
    public VisibilityRunnable(int mode, Object target, boolean visible) {
        this.mode = mode;
        this.target = target;
        this.visible = visible;
    }

    // Always dispatches to the image view branch.
    public VisibilityRunnable(boolean visible, ImageView target) {
        this.mode = 1;
        this.visible = visible;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BannerManager.setBannerVisible((BannerManager) this.target, this.visible);
                return;
            case 1:
                CustomDialog.setImageVisible(this.visible, (ImageView) this.target);
                return;
            default:
                ViewUtils.a((View) this.target, this.visible);
                return;
        }
    }
}
