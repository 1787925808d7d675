/*
 * Serves three photo-screen click handlers from one View.OnClickListener class. The action set at
 * construction selects which static CapturePhotos method receives the stored CapturePhotos and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import mic.app.gastosdiarios_clasico.files.CapturePhotos;

// Click listener that dispatches by action to a static CapturePhotos(CapturePhotos, View) handler.
public final class CapturePhotosClickListener implements View.OnClickListener {
    public final CapturePhotos photos;
    public final int action;
    public CapturePhotosClickListener(CapturePhotos photos, int action) {
        this.photos = photos;
        this.action = action;
    }
    @Override public void onClick(View v) {
        switch (this.action) {
            case 0: CapturePhotos.onCameraClick(this.photos, v); return;
            case 1: CapturePhotos.onShowPhotoClick(this.photos, v); return;
            // Every action other than 0 and 1 reaches onWatchAdClick, negative values included.
            default: CapturePhotos.onWatchAdClick(this.photos, v); return;
        }
    }
}
