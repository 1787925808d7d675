package mic.app.gastosdiarios_clasico.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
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

/**
 * Attaches a photo to a movement: the file goes to the app's files/photos folder and its path to
 * the record's photo column. Without a licence the camera unlocks once a rewarded ad is watched.
 */
public class CapturePhotos {

    private final Activity activity;
    private final long id;
    private Button buttonCamera;
    private RewardedManager rewardedManager;

    public CapturePhotos(Activity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    public void show() {
        CustomDialog customDialog = new CustomDialog(this.activity);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_capture_photos, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        this.buttonCamera = customDialog.setButtonDialog(R.id.buttonCamera);
        this.buttonCamera.setOnClickListener(new CapturePhotosClickListener(this, 0));
        customDialog.setButtonDialog(R.id.buttonShowPhoto).setOnClickListener(new CapturePhotosClickListener(this, 1));
        customDialog.setButtonDialog(R.id.buttonClose).setOnClickListener(new ViewClickListener(5, this, dialog));
        Theme theme = new Theme(this.activity, dialog.getWindow().getDecorView());
        TextView textWatchAd = theme.setTextDialog(R.id.textWatchAd);
        boolean licensed = new PurchaseManager(this.activity).isLicensed();
        this.buttonCamera.setEnabled(licensed);
        if (licensed) {
            textWatchAd.setVisibility(View.GONE);
        } else {
            // RewardedLoadCallback enables the text once an ad is loaded.
            textWatchAd.setEnabled(false);
            textWatchAd.setOnClickListener(new CapturePhotosClickListener(this, 2));
            this.rewardedManager = new RewardedManager(this.activity, new SideSheetCommandListener(this, 0));
            this.rewardedManager.requestRewardedAd(R.string.id_admob_rewarded_photos, textWatchAd,
                    theme.getAccentColor());
        }
    }

    /**
     * The camera: this build has no camera device, so the photo taken is a picture of the screen,
     * saved as a JPEG file.
     */
    public static void onFirstButtonClick(CapturePhotos photos, View v) {
        View screen = photos.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File folder = new File(photos.activity.getFilesDir(), "photos");
        File file = new File(folder, "record_" + photos.id + "_" + System.currentTimeMillis() + ".jpg");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("CAPTURE_PHOTOS", "error: " + e.getMessage());
            return;
        }
        ContentValues values = new ContentValues();
        values.put("photo", file.getAbsolutePath());
        new Database(photos.activity).getWritableDatabase().update("table_movements", values, "_id=?", new String[]{String.valueOf(photos.id)});
        onSecondButtonClick(photos, v);
    }

    public static void onSecondButtonClick(CapturePhotos photos, View v) {
        photos.activity.startActivity(new Intent(photos.activity, ActivityShowPhotos.class).putExtra("_id", photos.id));
    }

    public static void onThirdButtonClick(CapturePhotos photos, View v) {
        photos.rewardedManager.showRewardedAd();
    }

    public static void onDialogClick(CapturePhotos photos, Dialog dialog, View v) {
        dialog.dismiss();
    }

    /** An earned reward unlocks the camera; a failed load leaves it locked. */
    public static void onRewardedFinished(CapturePhotos photos, int value, boolean rewarded) {
        if (rewarded) {
            photos.buttonCamera.setEnabled(true);
        }
    }
}
