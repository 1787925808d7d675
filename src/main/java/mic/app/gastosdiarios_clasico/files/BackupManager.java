package mic.app.gastosdiarios_clasico.files;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mic.app.gastosdiarios_clasico.activities.ActivityUpdateTables;

/**
 * Backups: copies of the database file in a folder (the app's "backups" folder, or a cloud's).
 * Every restore goes through writeDatabase, which then opens the passes that bring the restored
 * rows up to date.
 */
public class BackupManager {
    private final Context context;
    private final File folder;

    public BackupManager(Context context) {
        this(context, new File(context.getFilesDir(), "backups"));
    }

    public BackupManager(Context context, File folder) {
        this.context = context;
        this.folder = folder;
    }

    /**
     * The database file, once the write-ahead log has been moved into it.
     */
    private File checkpoint() {
        Database database = new Database(this.context);
        Cursor cursor = database.getWritableDatabase().rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null);
        cursor.moveToFirst();
        cursor.close();
        return this.context.getDatabasePath(database.getDatabaseName());
    }

    /** E.g. "backup_20240131_235959.db", so names sort by age. */
    public String getNewName() {
        return new SimpleDateFormat("'backup_'yyyyMMdd_HHmmss'.db'", Locale.US).format(new Date());
    }

    /** Newest first. */
    public List<String> getListBackups() {
        String[] names = this.folder.list();
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        list.sort(Collections.reverseOrder());
        return list;
    }

    public void makeBackup(String name) throws IOException {
        this.folder.mkdirs();
        Files.write(new File(this.folder, name).toPath(), readDatabase());
    }

    public void restore(String name) throws IOException {
        writeDatabase(Files.readAllBytes(new File(this.folder, name).toPath()));
    }

    public boolean delete(String name) {
        return new File(this.folder, name).delete();
    }

    public byte[] readDatabase() throws IOException {
        return Files.readAllBytes(checkpoint().toPath());
    }

    /**
     * Writes over the database file in place, so open connections read it next.
     */
    public void writeDatabase(byte[] data) throws IOException {
        Files.write(checkpoint().toPath(), data);
        this.context.startActivity(new Intent(this.context, ActivityUpdateTables.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
