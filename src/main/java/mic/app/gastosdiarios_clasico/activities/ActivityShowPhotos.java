package mic.app.gastosdiarios_clasico.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

/**
 * Shows the photo of the movement whose _id comes in the intent. Delete removes the photo from the
 * record and its file; both buttons close the screen.
 */
public class ActivityShowPhotos extends AppCompatActivity {

    private Database database;
    private String photo = "";
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photos);
        Theme theme = new Theme(this, getWindow().getDecorView());
        this.database = new Database(this);
        this.id = getIntent().getLongExtra("_id", 0);
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT photo FROM table_movements WHERE _id=?", new String[]{String.valueOf(this.id)});
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            this.photo = cursor.getString(0);
        }
        cursor.close();
        theme.setLayoutMain(R.id.layoutShowPhotos);
        ImageView imagePhoto = findViewById(R.id.imagePhoto);
        imagePhoto.setImageBitmap(BitmapFactory.decodeFile(this.photo));
        theme.setTextView(R.id.textNoPhoto).setVisibility(this.photo.isEmpty() ? View.VISIBLE : View.GONE);
        theme.setButton(R.id.buttonDelete).setOnClickListener(new ActivityClickListener(this, 6));
        theme.setButton(R.id.buttonClose).setOnClickListener(new ActivityClickListener(this, 6));
    }

    public static void onViewClick(ActivityShowPhotos activity, View v) {
        if (v.getId() == R.id.buttonDelete && !activity.photo.isEmpty()) {
            new File(activity.photo).delete();
            ContentValues values = new ContentValues();
            values.putNull("photo");
            activity.database.getWritableDatabase().update("table_movements", values, "_id=?", new String[]{String.valueOf(activity.id)});
        }
        activity.finish();
    }
}
