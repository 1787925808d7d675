/*
 * Shows the photo attached to one movement. The _id extra selects a row of table_movements, and
 * its photo column gives a file path. The file at that path is decoded into the image view. The
 * close button finishes the activity.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

public class ActivityShowPhotos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photos);
        // stringForQuery needs the _id to match a row. If the file can't be decoded, BitmapFactory
        // returns null and the image view stays empty.
        Theme theme = new Theme(this, getWindow().getDecorView());
        ((ImageView) findViewById(R.id.imagePhoto)).setImageBitmap(BitmapFactory.decodeFile(DatabaseUtils.stringForQuery(new Database(this)
                .getReadableDatabase(), "SELECT photo FROM table_movements WHERE _id=?", new String[]{String.valueOf(getIntent().getLongExtra("_id", 0))})));
        theme.setLayoutMain(R.id.layoutShowPhotos);
        theme.setButton(R.id.buttonClose).setOnClickListener(new ActivityClickListener(this, 6));
    }

    /**
     * Closing returns to the screen that asked for the photo.
     */
    public static void onCloseClick(ActivityShowPhotos activity, View v) {
        activity.finish();
    }
}
