/*
 * Offers a dialog for attaching a photo to one movement row, whose id is given at construction.
 * show builds the dialog and keeps the camera button disabled unless PurchaseManager reports a
 * license. Without a license it requests a rewarded ad, and a finished, rewarded ad enables the
 * button. Capturing draws the activity's window into a JPEG named after the id in the app's files
 * folder, stores that path in the row's photo column, then opens ActivityShowPhotos with the same
 * id. show must run before the static handlers, because they read the buttonCamera and
 * rewardedManager fields that it sets.
 */
package mic.app.gastosdiarios_clasico.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityShowPhotos;
import mic.app.gastosdiarios_clasico.ads_next_gen.RewardedManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.CapturePhotosClickListener;
import unnamed.SideSheetCommandListener;
import unnamed.ViewClickListener;

public class CapturePhotos {

    private final Activity activity;
    private final long id;
    private Button buttonCamera;
    /**
     * Set only in show's unlicensed branch; it stays null for a licensed user.
     */
    private RewardedManager rewardedManager;

    public CapturePhotos(Activity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    public void show() {
        CustomDialog customDialog = new CustomDialog(this.activity);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_capture_photos, true);
        this.buttonCamera = customDialog.setButtonDialog(R.id.buttonCamera);
        this.buttonCamera.setOnClickListener(new CapturePhotosClickListener(this, 0));
        customDialog.setButtonDialog(R.id.buttonShowPhoto).setOnClickListener(new CapturePhotosClickListener(this, 1));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new ViewClickListener(5, this, dialog));
        Theme theme = new Theme(this.activity, dialog.getWindow().getDecorView());
        TextView textWatchAd = theme.setTextDialog(R.id.textWatchAd);
        boolean licensed = new PurchaseManager(this.activity).isLicensed();
        // The camera stays off until a license or a granted reward (see onRewardedFinished) turns
        // it on.
        this.buttonCamera.setEnabled(licensed);
        if (licensed) {
            textWatchAd.setVisibility(View.GONE);
        } else {
            textWatchAd.setEnabled(false);
            // The ad link gets its listener only in this branch, which is also the only place
            // rewardedManager is created.
            textWatchAd.setOnClickListener(new CapturePhotosClickListener(this, 2));
            this.rewardedManager = new RewardedManager(this.activity, new SideSheetCommandListener(this, 0));
            this.rewardedManager.requestRewardedAd(R.string.id_admob_rewarded_photos, textWatchAd, theme.getAccentColor());
        }
    }

    /** The camera: with no camera device here, the photo is a picture of the screen. */
    public static void onCameraClick(CapturePhotos photos, View v) {
        View screen = photos.activity.getWindow().getDecorView();
        // The bitmap takes the window's current size at 4 bytes per pixel, so a 1080×2400 screen
        // needs about 10 MB.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // There is one file name per movement id, so capturing again for the same movement
        // overwrites its earlier photo file.
        File file = new File(photos.activity.getFilesDir(), "photo_" + photos.id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // When the write fails, the row is left unchanged and the photo screen is not opened.
            return;
        }
        ContentValues values = new ContentValues();
        values.put("photo", file.getAbsolutePath());
        // The movement's photo column stores the file's absolute path, not the image bytes.
        new Database(photos.activity).getWritableDatabase().update("table_movements", values, "_id=?", new String[]{String.valueOf(photos.id)});
        onShowPhotoClick(photos, v);
    }

    public static void onShowPhotoClick(CapturePhotos photos, View v) {
        photos.activity.startActivity(new Intent(photos.activity, ActivityShowPhotos.class).putExtra("_id", photos.id));
    }

    public static void onWatchAdClick(CapturePhotos photos, View v) {
        // Safe to dereference only because the ad link gets this handler solely when
        // rewardedManager was created in show.
        photos.rewardedManager.showRewardedAd();
    }

    public static void onCloseClick(CapturePhotos photos, Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onRewardedFinished(CapturePhotos photos, int value, boolean rewarded) {
        // Only a granted reward enables the camera; value is not used.
        if (rewarded) {
            photos.buttonCamera.setEnabled(true);
        }
    }
}
