/*
 * Robolectric tests that drive the backup screen end to end against a local server and a per-test
 * temporary folder: for each place index a test backs up, empties the movements table, restores
 * and then deletes the backup. setUp points two system properties at the server and folder, seeds
 * one movement row and opens ActivityDatabase. The backup work finishes off the main thread, so
 * the helpers poll the main looper until a dialog, a list size or a row count appears. Two further
 * tests check that server error answers reach the request listener as failures, and that the sync
 * login screen posts the rows and shows the server's reply.
 */
package mic.app.gastosdiarios_clasico.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import local.server.LocalServer;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios_clasico.activities.ActivityDatabase;
import mic.app.gastosdiarios_clasico.activities.ActivityDropboxSettings;
import mic.app.gastosdiarios_clasico.activities.ActivityUpdateTables;
import mic.app.gastosdiarios_clasico.activities.ActivityUpdateWeeks;
import mic.app.gastosdiarios_clasico.dropbox.ActivityDropboxAuth;
import mic.app.gastosdiarios_clasico.server.backups.RequestBackups;
import mic.app.gastosdiarios_clasico.server.backups.RequestBackupsS3;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackupsTest {
    /**
     * Started once when the class loads and shared by every test; the string it returns becomes
     * the app.server property in setUp.
     */
    private static final String SERVER = LocalServer.start(0);
    /**
     * JUnit creates a fresh folder for each test and gives its path to app.cloud, so each test
     * starts with no stored backups.
     */
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();
    private SQLiteDatabase db;
    private ActivityDatabase activity;

    @Before
    public void setUp() {
        // The properties are set before the database and activity are built, so the screen opened
        // below sees this test's server and folder.
        System.setProperty("app.server", SERVER);
        System.setProperty("app.cloud", this.cloud.getRoot().getPath());
        this.db = new Database(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // This single row is what each round trip backs up, deletes and expects back as a count of
        // 1; its date 05/03/2024 is read again in the local test as day 5, month 3, year 2024.
        this.db.execSQL("INSERT INTO table_movements(account, amount, sign, detail, date) VALUES ('Cash', 12.5, '-', 'lunch', '05/03/2024')");
        this.activity = Robolectric.buildActivity(ActivityDatabase.class).setup().get();
    }

    /**
     * Polls up to 500 times, draining the main looper and then parking 20 ms, about 10 seconds in
     * all. A value counts as ready when it is non-null and not Boolean.FALSE, so the same helper
     * can wait for a view or for a boolean condition; on timeout it throws instead of returning
     * null.
     */
    private static <T> T waitFor(Supplier<T> supplier) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            LockSupport.parkNanos(20_000_000);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Walks the shown dialogs from newest to oldest and returns the first that is still showing
     * and holds the view id, so an older dismissed dialog with the same layout is skipped; null
     * lets waitFor keep polling.
     */
    private static Dialog showing(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    private static void click(int id) {
        // Waits for a showing dialog that holds the button, then idles once more so work posted by
        // the click runs before the next step.
        waitFor(() -> showing(id)).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the backup list only when its item count equals the expected count, so waitFor(() ->
     * list(1)) blocks until the new backup is listed.
     */
    private static ListView list(int count) {
        Dialog dialog = showing(R.id.listBackups);
        ListView list = dialog == null ? null : dialog.findViewById(R.id.listBackups);
        return list != null && list.getCount() == count ? list : null;
    }

    /**
     * If the screen started an activity for result, builds the sign-in hub from that intent and
     * hands its result code and data back to the caller; when nothing was requested it returns at
     * once.
     */
    private static void signIn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) return;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
        shadow.receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openPlace(int place) {
        // An item click on the places list opens the backup dialog for that place; the sign-in
        // step follows in case the place asked for an account.
        this.activity.<ListView>findViewById(R.id.listPlaces).performItemClick(null, place, place);
        signIn(this.activity);
    }

    /**
     * One full cycle: the list starts empty, a backup makes one entry, the table is emptied, the
     * restore brings the row back, and deleting the entry empties the list again.
     */
    private void roundTrip(int place, String account) {
        GoogleSignIn.setTestAccount(account);
        openPlace(place);
        waitFor(() -> list(0));
        click(R.id.buttonBackup);
        ListView list = waitFor(() -> list(1));
        // The table is emptied only after the backup, so the later count of 1 can only come from
        // the restore.
        this.db.delete("table_movements", null, null);
        // Selects the only entry; the restore and delete buttons then act on it.
        list.performItemClick(null, 0, 0);
        click(R.id.buttonRestore);
        waitFor(() -> DatabaseUtils.queryNumEntries(this.db, "table_movements") == 1);
        // If the restore closed the list dialog, the place is reopened so the delete step can
        // reach the entry.
        if (list(1) == null) openPlace(place);
        waitFor(() -> list(1)).performItemClick(null, 0, 0);
        click(R.id.buttonDelete);
        waitFor(() -> list(0));
    }

    @Test
    public void localBackupRoundTripsAndTheRestoredRowsAreUpdated() {
        roundTrip(0, null);
        // After the local restore the app starts ActivityUpdateTables, and that activity then
        // starts ActivityUpdateWeeks; both are run until they finish, because the final query
        // reads the columns they fill in.
        Intent tables = shadowOf(this.activity.getApplication()).getNextStartedActivity();
        assertEquals(ActivityUpdateTables.class.getName(), tables.getComponent().getClassName());
        Activity update = Robolectric.buildActivity(ActivityUpdateTables.class, tables).setup().get();
        waitFor(update::isFinishing);
        Intent weeks = shadowOf(update).getNextStartedActivity();
        assertEquals(ActivityUpdateWeeks.class.getName(), weeks.getComponent().getClassName());
        waitFor(Robolectric.buildActivity(ActivityUpdateWeeks.class, weeks).setup().get()::isFinishing);
        // The restored row must carry day 5, month 3, year 2024 and week 10.
        assertEquals("5 3 2024 10", DatabaseUtils.stringForQuery(this.db, "SELECT day || ' ' || month || ' ' || year || ' ' || week FROM table_movements", null));
    }

    @Test
    public void driveBackupRoundTrips() {
        roundTrip(1, "drive@example.com");
    }

    @Test
    public void serverBackupRoundTrips() {
        roundTrip(3, "server@example.com");
    }

    @Test
    public void s3BackupRoundTrips() {
        roundTrip(4, "s3@example.com");
    }

    @Test
    public void dropboxBackupRoundTripsAfterLinking() {
        // The first open of place 2 starts ActivityDropboxAuth instead of a dialog. Its connect
        // button links the account, and the settings screen picks dated file names before the
        // place is reopened.
        openPlace(2);
        Intent auth = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(ActivityDropboxAuth.class.getName(), auth.getComponent().getClassName());
        Robolectric.buildActivity(ActivityDropboxAuth.class, auth).setup().get().findViewById(R.id.buttonConnect).performClick();
        Robolectric.buildActivity(ActivityDropboxSettings.class).setup().get().<RadioGroup>findViewById(R.id.radioFiles).check(R.id.radioDated);
        openPlace(2);
        // This place shows a status text with the backup count instead of a list, so progress is
        // read from that text.
        TextView status = waitFor(() -> showing(R.id.textAccount)).findViewById(R.id.textAccount);
        waitFor(() -> status.getText().toString().contains("0 backups"));
        click(R.id.buttonBackup);
        // With dated file names, the newest entry's name is expected to begin with backup_.
        assertTrue(status.getText().toString(), status.getText().toString().matches("(?s).*1 backups, newest: backup_.*"));
        this.db.delete("table_movements", null, null);
        click(R.id.buttonRestore);
        // Restore is clicked twice, and each click waits for a showing dialog that has the button;
        // the row count is checked only after the second click.
        click(R.id.buttonRestore);
        assertEquals(1, DatabaseUtils.queryNumEntries(this.db, "table_movements"));
        openPlace(2);
        click(R.id.buttonRestore);
        // After reopening, a restore and then a delete must leave the status at 0 backups.
        click(R.id.buttonDelete);
        assertTrue(showing(R.id.textAccount).<TextView>findViewById(R.id.textAccount).getText().toString().contains("0 backups"));
    }

    @Test
    public void serverErrorsReachTheListenerAsFailuresWithTheirMessage() {
        List<String> answers = new ArrayList<>();
        // Each listener records "success message". Both requests ask for a name the local server
        // does not hold, and the test waits for two answers because their order is not fixed.
        new RequestBackups().send("download", "nobody@example.com", "missing.db", null, (success, message, found) -> answers.add(success + " " + message));
        new RequestBackupsS3().send(Request.Method.GET, "/nobody@example.com/missing.db", null, (success, message, found) -> answers.add(success + " " + message));
        waitFor(() -> answers.size() == 2);
        // Each failure must arrive with success false and carry the server's own message text.
        assertTrue(answers.toString(), answers.contains("false Backup not found: missing.db"));
        assertTrue(answers.toString(), answers.contains("false The specified key does not exist."));
    }

    @Test
    public void syncSendsTheRowsAndReportsTheServersAnswer() {
        GoogleSignIn.setTestAccount("sync@example.com");
        // Building the login screen with a test account starts a sign-in; once signIn completes
        // it, the screen posts the table rows to the server.
        ActivityDailyExpenses4Login login = Robolectric.buildActivity(ActivityDailyExpenses4Login.class).setup().get();
        signIn(login);
        TextView message = login.findViewById(R.id.textMessage);
        waitFor(() -> message.getText().toString().startsWith("Stored"));
        // The reply counts the one seeded row and names the signed-in account.
        assertEquals("Stored 1 records for sync@example.com", message.getText().toString());
        // lastSync holds the last sync body. The pattern requires a table_movements array whose
        // content before its first closing bracket includes the seeded detail.
        assertTrue(LocalServer.lastSync, LocalServer.lastSync.matches(".*\"table_movements\":\\[\\{[^]]*\"detail\":\"lunch\".*"));
    }
}
