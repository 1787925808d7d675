/*
 * Robolectric tests for the screens that add, edit and list records: the amount calculator and
 * date picker, frequent records, the movements list and record editor, categories, the agenda
 * grid, photos that are gated by an ad or a licence, and sharing as text or CSV. Each test uses
 * the app database, which setUp seeds with one selected account, one "-" category and one "+"
 * category, and it checks results with SQL queries. Fragments are hosted through
 * ReportScreensTest.host. Clicks go through a helper that idles the main looper after each one, so
 * a dialog opened by a click exists before the next step looks it up.
 */
package mic.app.gastosdiarios_clasico.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.activities.ActivityEditRecords;
import mic.app.gastosdiarios_clasico.activities.ActivityShowPhotos;
import mic.app.gastosdiarios_clasico.dialogs.DialogShare;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.BalanceView;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    /**
     * JUnit makes a new instance for each test, so these fields are built again each time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SQLiteDatabase db = new Database(app).getWritableDatabase();
    /**
     * Today in the app's own format; tests take substring(2) to keep everything after the
     * two-digit day, so "01" + today.substring(2) is the first day of this month.
     */
    private final String today = new Functions(app).getDate();

    @Before
    public void setUp() {
        ReportScreensTest.insert(db, "table_accounts", "account", "Cash", "selected", 1);
        // Food is the only "-" category and Salary the only "+" one, which is what the add and
        // edit checks expect to see picked for an expense and an income.
        ReportScreensTest.insert(db, "table_categories", "category", "Food", "sign", "-");
        ReportScreensTest.insert(db, "table_categories", "category", "Salary", "sign", "+");
    }

    /**
     * Returns the most recent dialog whether or not it is still open; each step relies on the
     * click before it having opened the dialog it needs.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks each id in turn inside a dialog, activity or view and idles after each, so a run of
     * ids types a calculator sequence in order.
     */
    private static void click(Object in, int... ids) {
        for (int id : ids) {
            (in instanceof Dialog ? ((Dialog) in).findViewById(id) : in instanceof Activity ? ((Activity) in).findViewById(id)
                    : ((View) in).findViewById(id)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Cells may hold the day number plus a second line of totals, so only the first line is
     * compared. The scan starts at the last cell, so when a label repeats, the last cell with it
     * is returned.
     */
    private static TextView day(Object in, String text) {
        ViewGroup grid = in instanceof Dialog ? ((Dialog) in).findViewById(R.id.gridDays) : ((View) in).findViewById(R.id.gridDays);
        for (int i = grid.getChildCount() - 1; ; i--) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().split("\n")[0].equals(text)) return cell;
        }
    }

    private long movement(String category, String sign, double amount, String date) {
        // Date columns come from FragmentAddRecord.dateValues. The detail holds embedded quotes
        // that the CSV test expects to come out doubled.
        ContentValues values = FragmentAddRecord.dateValues(date);
        values.put("account", "Cash");
        values.put("category", category);
        values.put("sign", sign);
        values.put("amount", amount);
        values.put("detail", "lunch \"big\"");
        return db.insert("table_movements", null, values);
    }

    /**
     * Returns the first column of the first row of the query as a string.
     */
    private String one(String sql) {
        return DatabaseUtils.stringForQuery(db, sql, null);
    }

    /**
     * Pops the next activity start the app recorded, or null when none is left.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void addRecordTakesDateAndAmountFromItsDialogsAndTheHeaderFollows() {
        FragmentAddRecord fragment = ReportScreensTest.host(new FragmentAddRecord());
        AppCompatActivity host = (AppCompatActivity) fragment.requireActivity();
        View view = fragment.requireView();
        FrameLayout bottom = new FrameLayout(host);
        // The header is built on the hosting activity with its own bottom strip, and the listener
        // refreshes it whenever the fragment posts RECORDS_CHANGED, so the expense shown in the
        // strip follows each save.
        BalanceView header = new BalanceView(host, host, new FrameLayout(host), bottom);
        host.getSupportFragmentManager().setFragmentResultListener(FragmentAddRecord.RECORDS_CHANGED, host, (k, b) -> header.update());
        // The calculator works from left to right: (12 + 3) x 2.
        click(view, R.id.textAmount);
        // buttonAccept copies the calculator result, 30, into the amount field.
        click(dialog(), R.id.button1, R.id.button2, R.id.buttonAdd, R.id.button3, R.id.buttonMultiply, R.id.button2, R.id.buttonAccept);
        click(view, R.id.textDate);
        // Previous and then next brings the picker back to the current month before day 1 is
        // picked, so the saved date is the 1st of this month.
        click(dialog(), R.id.textPrevious, R.id.textNext);
        day(dialog(), "1").performClick();
        // The first save is cancelled at its confirmation and writes nothing; only the second,
        // accepted save inserts the row.
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonCancel);
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        // One row is expected: Food, 30.0 and the 1st of this month.
        assertEquals("Food|30.0|01" + today.substring(2), one("SELECT group_concat(category || '|' || amount || '|' || date) FROM table_movements"));
        assertEquals(new Currency(app).format(30), ((TextView) bottom.findViewById(R.id.textExpense)).getText().toString());
        // Switching to income and entering 9 must save under Salary, the only "+" category.
        click(view, R.id.radioIncome, R.id.textAmount);
        click(dialog(), R.id.button9, R.id.buttonAccept);
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        assertEquals("Salary", one("SELECT category FROM table_movements WHERE sign='+'"));
    }

    @Test
    public void frequentRecordsAreAddedAgainEditedAndDeleted() {
        ReportScreensTest.insert(db, "table_automatics", "title", "Rent", "account", "Cash", "category", "Food", "amount", 100, "sign", "-");
        ReportScreensTest.insert(db, "table_automatics", "title", "Bus", "account", "Cash", "category", "Food", "amount", 2, "sign", "-");
        View view = ReportScreensTest.host(new FragmentFrequentRecords()).requireView();
        ListView list = view.findViewById(R.id.listFrequent);
        // Long-clicks row 0 to open its options dialog; it is run again before each action so that
        // each step starts from a fresh options dialog.
        Runnable options = () -> list.getOnItemLongClickListener().onItemLongClick(list, null, 0, list.getItemIdAtPosition(0));
        // After the order image is clicked, row 0 is Rent, as the amounts checked below show.
        click(view, R.id.imageOrder);
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        options.run();
        click(dialog(), R.id.buttonAddNow);
        options.run();
        click(dialog(), R.id.buttonDate);
        day(dialog(), "2").performClick();
        // A tap, Add now and the dated add each insert Rent's 100, so the sum is 300, and the
        // entry on day 2 is 100.
        assertEquals("300.0|100.0", one("SELECT SUM(amount) || '|' || MAX(CASE day WHEN 2 THEN amount END) FROM table_movements"));
        options.run();
        click(dialog(), R.id.buttonClose);
        options.run();
        click(dialog(), R.id.buttonEdit);
        // Edit is first cancelled, and the record must stay as it was until the second edit is
        // saved.
        click(dialog(), R.id.buttonCancel);
        options.run();
        click(dialog(), R.id.buttonEdit);
        Dialog editor = dialog();
        click(editor, R.id.textIncome, R.id.textAccount, R.id.textAmount);
        click(dialog(), R.id.buttonClear, R.id.button5, R.id.buttonAccept);
        click(editor, R.id.buttonSave);
        // Choosing income moved the category to Salary and the sign to "+", and clearing before
        // typing 5 made the amount 5.0.
        assertEquals("Rent|Cash|Salary|5.0|+", one("SELECT title || '|' || account || '|' || category || '|' || amount || '|' || sign FROM table_automatics"));
        click(view, R.id.buttonAdd);
        editor = dialog();
        // A save with an empty title is expected to add nothing; after the title Gym is typed, the
        // next save adds the record with the default "-" sign.
        click(editor, R.id.buttonSave);
        ((TextView) editor.findViewById(R.id.editTitle)).setText("Gym");
        click(editor, R.id.buttonSave);
        options.run();
        click(dialog(), R.id.buttonDelete);
        click(dialog(), R.id.buttonCancel);
        options.run();
        click(dialog(), R.id.buttonDelete);
        click(dialog(), R.id.buttonAccept);
        // Cancelling the first delete keeps Rent; the accepted delete removes it, leaving Bus and
        // Gym.
        assertEquals("Bus-,Gym-", one("SELECT group_concat(title || sign) FROM table_automatics"));
        click(view, R.id.buttonCategories);
        assertEquals(ActivityEditCategories.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void movementsOpenTheRecordToEditOrDelete() {
        movement("Food", "-", 30, today);
        movement("Salary", "+", 500, "01/01/2000");
        ListView list = ReportScreensTest.host(new FragmentMovements()).requireView().findViewById(R.id.listMovements);
        // Row 0 is the expense dated today, which the later query on sign '-' reads back.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        Intent intent = started();
        Activity edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.textAmount);
        click(dialog(), R.id.buttonDivide, R.id.button0, R.id.buttonEquals);
        // Dividing by zero puts the records_error text in the result field instead of a number.
        assertEquals(app.getString(R.string.records_error), ((TextView) dialog().findViewById(R.id.textResult)).getText().toString());
        // The second point is expected to be ignored, so the amount saves as 4.5.
        click(dialog(), R.id.button4, R.id.buttonPoint, R.id.button5, R.id.buttonPoint, R.id.buttonAccept);
        ((TextView) edit.findViewById(R.id.editDetail)).setText("taxi");
        click(edit, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        assertEquals("4.5|taxi", one("SELECT amount || '|' || detail FROM table_movements WHERE sign='-'"));
        // The editor is rebuilt from the same intent. A cancelled delete keeps the record; an
        // accepted one deletes it and finishes the activity, leaving only the 2000 row.
        edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.buttonDelete);
        click(dialog(), R.id.buttonCancel);
        click(edit, R.id.buttonDelete);
        click(dialog(), R.id.buttonAccept);
        assertTrue(edit.isFinishing());
        assertEquals("1", one("SELECT COUNT(*) FROM table_movements"));
    }

    @Test
    public void categoriesAreListedAddedAndDeleted() {
        Activity categories = Robolectric.buildActivity(ActivityEditCategories.class).setup().get();
        ListView list = categories.findViewById(R.id.listCategories);
        ((TextView) categories.findViewById(R.id.editCategory)).setText("Taxi");
        // A category added here gets the "-" sign.
        click(categories, R.id.buttonAdd);
        assertEquals("Food-,Salary+,Taxi-", one("SELECT group_concat(category || sign) FROM table_categories"));
        // Row 2 is Taxi; accepting the dialog deletes it, and the list drops back to 2 rows.
        list.performItemClick(null, 2, 0);
        click(dialog(), R.id.buttonAccept);
        assertEquals("Food,Salary", one("SELECT group_concat(category) FROM table_categories"));
        assertEquals(2, list.getCount());
    }

    @Test
    public void agendaCellsShowTheDaysRecords() {
        // The 3rd day of this month.
        String third = "03" + today.substring(2);
        long salary = movement("Salary", "+", 50, third);
        movement("Food", "-", 20, third);
        View view = ReportScreensTest.host(new FragmentAgenda()).requireView();
        TextView cell = day(view, "3");
        // The cell ends with the day's net amount, 50 - 20 = 30, in the app's currency format.
        assertTrue(cell.getText().toString().endsWith(new Currency(app).format(30)));
        cell.performClick();
        ListView list = dialog().findViewById(R.id.listRecords);
        // Row 0 of the day's list must be the Salary entry, and its click must start an editor
        // carrying that row's _id.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        assertEquals(salary, started().getLongExtra("_id", 0));
        cell.performClick();
        click(dialog(), R.id.buttonClose);
        assertFalse(dialog().isShowing());
        // Previous, next, next lands on the following month, where day 3 has no records and so no
        // second line.
        click(view, R.id.textPrevious, R.id.textNext, R.id.textNext);
        assertFalse(day(view, "3").getText().toString().contains("\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
    public void photosNeedARewardedAdOrALicence() {
        Intent intent = new Intent(app, ActivityEditRecords.class).putExtra("_id", movement("Food", "-", 30, today));
        Activity edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.buttonPhoto);
        Dialog photos = dialog();
        View camera = photos.findViewById(R.id.buttonCamera);
        // Without a licence the camera button starts disabled; watching the ad is what enables it.
        assertFalse(camera.isEnabled());
        ReportScreensTest.idleUntil(photos.findViewById(R.id.textWatchAd)::isEnabled);
        click(photos, R.id.textWatchAd);
        ReportScreensTest.idleUntil(camera::isEnabled);
        click(photos, R.id.buttonCamera, R.id.buttonShowPhoto, R.id.buttonClose);
        // The path saved for the movement must point at a non-empty file.
        assertTrue(new File(one("SELECT photo FROM table_movements")).length() > 0);
        assertFalse(photos.isShowing());
        // The first recorded start is discarded; the second is the one that opens
        // ActivityShowPhotos.
        started();
        Activity show = Robolectric.buildActivity(ActivityShowPhotos.class, started()).setup().get();
        assertNotNull(((ImageView) show.findViewById(R.id.imagePhoto)).getDrawable());
        click(show, R.id.buttonClose);
        assertTrue(show.isFinishing());
        // Once the licence is set, the photo dialog opens with the camera already enabled and no
        // ad step.
        new PurchaseManager(app).setLicense(true);
        click(edit, R.id.buttonPhoto);
        assertTrue(dialog().findViewById(R.id.buttonCamera).isEnabled());
    }

    @Test
    public void shareSendsTheChosenPeriodAsTextOrCsv() {
        movement("Food", "-", 12.5, today);
        movement("Salary", "+", 500, "01/01/2000");
        Activity activity = Robolectric.setupActivity(Activity.class);
        new DialogShare(activity).show();
        click(dialog(), R.id.radioCsv, R.id.radioAll, R.id.buttonShare);
        // CSV over all dates gives a header line and then the rows oldest first; text fields are
        // quoted with inner quotes doubled, and amounts are signed with two decimals.
        assertEquals("date,category,detail,amount\n\"01/01/2000\",\"Salary\",\"lunch \"\"big\"\"\",500.00\n\"" + today
                + "\",\"Food\",\"lunch \"\"big\"\"\",-12.50\n", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Today, week and month each hold only today's expense. CSV is picked before text so that
        // switching back is covered, and the text form joins date, category, detail and formatted
        // amount with two spaces.
        for (int period : new int[]{R.id.radioToday, R.id.radioWeek, R.id.radioMonth}) {
            new DialogShare(activity).show();
            click(dialog(), R.id.radioCsv, R.id.radioText, period, R.id.buttonShare);
            Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(today + "  Food  lunch \"big\"  " + new Currency(app).format(-12.5) + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
        }
        new DialogShare(activity).show();
        click(dialog(), R.id.buttonCancel);
        // Cancel shares nothing, so no activity start is left to pop.
        assertNull(started());
    }
}
