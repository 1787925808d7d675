package mic.app.gastosdiarios_clasico.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.activities.ActivityEditRecords;
import mic.app.gastosdiarios_clasico.activities.ActivityShowPhotos;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.dialogs.DialogShare;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.BalanceCalculator;
import mic.app.gastosdiarios_clasico.utils.BalanceView;
import mic.app.gastosdiarios_clasico.utils.Currency;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    private Application app;
    private SQLiteDatabase db;
    private AppCompatActivity activity;
    private String today;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new Database(app).getWritableDatabase();
        today = new Functions(app).getDate();
        ReportScreensTest.insert(db, "table_accounts", "account", "Cash", "selected", 1, "rate", 1, "initial_balance", 0);
        ReportScreensTest.insert(db, "table_categories", "category", "Food", "sign", "-");
        ReportScreensTest.insert(db, "table_categories", "category", "Salary", "sign", "+");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T extends Fragment> T host(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Object in, int... ids) {
        for (int id : ids) {
            (in instanceof Dialog ? ((Dialog) in).findViewById(id) : in instanceof Activity ? ((Activity) in).findViewById(id)
                    : ((View) in).findViewById(id)).performClick();
            idle();
        }
    }

    private long movement(String category, String sign, double amount, String date, String detail) {
        ContentValues values = FragmentAddRecord.dateValues(date);
        values.put("account", "Cash");
        values.put("category", category);
        values.put("sign", sign);
        values.put("amount", amount);
        values.put("detail", detail);
        values.put("time", "10:00");
        return db.insert("table_movements", null, values);
    }

    private String one(String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    private double total(String sign) {
        return new BalanceCalculator(app, BalanceView.BALANCE_SIMPLE).getTotal(sign);
    }

    private static TextView day(ViewGroup grid, String text) {
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().split("\n")[0].equals(text)) return cell;
        }
        throw new AssertionError(text);
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void addRecordTakesDateAndAmountFromItsDialogsAndTheHeaderFollows() {
        FrameLayout top = new FrameLayout(activity), bottom = new FrameLayout(activity);
        BalanceView header = new BalanceView(activity, activity, top, bottom);
        activity.getSupportFragmentManager().setFragmentResultListener(FragmentAddRecord.RECORDS_CHANGED, activity, (k, b) -> header.update());
        View view = host(new FragmentAddRecord()).requireView();
        click(view, R.id.textAmount);
        click(dialog(), R.id.button1, R.id.button2, R.id.buttonAdd, R.id.button3, R.id.buttonAccept);
        assertEquals(new Currency(app).format(15), ((TextView) view.findViewById(R.id.textAmount)).getText().toString());
        click(view, R.id.textDate);
        day(dialog().findViewById(R.id.gridDays), "1").performClick();
        assertEquals("01" + today.substring(2), ((TextView) view.findViewById(R.id.textDate)).getText().toString());
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonCancel);
        assertEquals(0, total("-"), 0);
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        assertEquals("Food|15.0|01" + today.substring(2), one("SELECT category || '|' || amount || '|' || date FROM table_movements"));
        assertEquals(15, total("-"), 0);
        assertEquals(new Currency(app).format(15), ((TextView) bottom.findViewById(R.id.textExpense)).getText().toString());
        // Income: the radio switches the categories; an amount of zero is refused.
        click(view, R.id.radioIncome, R.id.buttonSave);
        assertEquals("1", one("SELECT COUNT(*) FROM table_movements"));
        click(view, R.id.textAmount);
        click(dialog(), R.id.button9, R.id.buttonAccept);
        click(view, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        assertEquals("Salary", one("SELECT category FROM table_movements WHERE sign='+'"));
        assertEquals(9, total("+"), 0);
    }

    @Test
    public void calculatorComputesWhatIsTyped() {
        String[] result = new String[1];
        new DialogCalculator(activity, r -> result[0] = r).show("12.5");
        Dialog calculator = dialog();
        click(calculator, R.id.buttonAdd, R.id.button2, R.id.buttonMultiply, R.id.button2, R.id.buttonEquals);
        assertEquals("29", ((TextView) calculator.findViewById(R.id.textResult)).getText().toString());
        click(calculator, R.id.buttonDivide, R.id.button0, R.id.buttonEquals);
        assertEquals(app.getString(R.string.records_error), ((TextView) calculator.findViewById(R.id.textResult)).getText().toString());
        click(calculator, R.id.buttonPoint, R.id.button5, R.id.buttonPoint, R.id.buttonSubtract, R.id.button1, R.id.buttonClear,
                R.id.button7, R.id.buttonDivide, R.id.button4, R.id.buttonAccept);
        assertEquals("1.75", result[0]);
    }

    @Test
    public void calendarMovesBetweenMonthsAndPicksADay() {
        String[] picked = new String[1];
        new DialogCalendar(activity, date -> picked[0] = date).show("15/01/2024");
        Dialog calendar = dialog();
        // January 2024 starts on a Monday: 7 week-day initials, 1 blank, 31 days.
        assertEquals(39, ((ViewGroup) calendar.findViewById(R.id.gridDays)).getChildCount());
        click(calendar, R.id.textPrevious);
        assertTrue(((TextView) calendar.findViewById(R.id.textMonth)).getText().toString().endsWith(" 2023"));
        day(calendar.findViewById(R.id.gridDays), "31").performClick();
        assertEquals("31/12/2023", picked[0]);
        assertFalse(calendar.isShowing());
    }

    @Test
    public void frequentRecordsAreAddedAgainEditedAndDeleted() {
        ReportScreensTest.insert(db, "table_automatics", "title", "Rent", "account", "Cash", "category", "Food", "amount", 100, "sign", "-", "detail", "");
        ReportScreensTest.insert(db, "table_automatics", "title", "Bus", "account", "Cash", "category", "Food", "amount", 2, "sign", "-", "detail", "");
        FragmentFrequentRecords fragment = host(new FragmentFrequentRecords());
        ListView list = fragment.requireView().findViewById(R.id.listFrequent);
        list.performItemClick(null, 1, 0);
        assertEquals(100, total("-"), 0);
        click(fragment.requireView(), R.id.imageOrder);
        assertEquals("Rent", ((Map<?, ?>) list.getItemAtPosition(0)).get("title"));
        // Options of Rent: add now, add on a date, close.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), R.id.buttonAddNow);
        assertEquals(200, total("-"), 0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), R.id.buttonDate);
        day(dialog().findViewById(R.id.gridDays), "2").performClick();
        assertEquals("100.0", one("SELECT amount || '' FROM table_movements WHERE date=?", "02" + today.substring(2)));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog options = dialog();
        click(options, R.id.buttonClose);
        assertFalse(options.isShowing());
        // Edit Rent into an income of 50 on Salary; Cancel keeps nothing, Save writes.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), R.id.buttonEdit);
        click(dialog(), R.id.buttonCancel);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), R.id.buttonEdit);
        Dialog editor = dialog();
        click(editor, R.id.textIncome, R.id.textAccount, R.id.textAmount);
        click(dialog(), R.id.buttonClear, R.id.button5, R.id.button0, R.id.buttonAccept);
        click(editor, R.id.buttonSave);
        assertEquals("Rent|Cash|Salary|50.0|+", one("SELECT title || '|' || account || '|' || category || '|' || amount || '|' || sign FROM table_automatics WHERE title='Rent'"));
        // A new record needs a title.
        click(fragment.requireView(), R.id.buttonAdd);
        editor = dialog();
        click(editor, R.id.buttonSave);
        assertTrue(editor.isShowing());
        ((TextView) editor.findViewById(R.id.editTitle)).setText("Gym");
        click(editor, R.id.buttonSave);
        assertEquals("Food|-", one("SELECT category || '|' || sign FROM table_automatics WHERE title='Gym'"));
        assertEquals(3, list.getCount());
        // Delete asks first: Cancel keeps it, Accept removes it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        String title = (String) ((Map<?, ?>) list.getItemAtPosition(0)).get("title");
        click(dialog(), R.id.buttonDelete);
        click(dialog(), R.id.buttonCancel);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), R.id.buttonDelete);
        click(dialog(), R.id.buttonAccept);
        assertEquals(null, one("SELECT title FROM table_automatics WHERE title=?", title));
        assertEquals(2, list.getCount());
        click(fragment.requireView(), R.id.buttonCategories);
        assertEquals(ActivityEditCategories.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void movementsOpenTheRecordToEditOrDelete() {
        long lunch = movement("Food", "-", 30, today, "lunch");
        movement("Salary", "+", 500, "01/01/2000", "");
        ListView list = host(new FragmentMovements()).requireView().findViewById(R.id.listMovements);
        assertEquals(2, list.getCount());
        list.performItemClick(null, 0, 0);
        Intent intent = started();
        assertEquals(lunch, intent.getLongExtra("_id", 0));
        ActivityEditRecords edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.textAmount);
        click(dialog(), R.id.button4, R.id.button0, R.id.buttonAccept);
        click(edit, R.id.buttonSave);
        click(dialog(), R.id.buttonAccept);
        assertTrue(edit.isFinishing());
        assertEquals(40, total("-"), 0);
        edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.buttonDelete);
        click(dialog(), R.id.buttonCancel);
        assertFalse(edit.isFinishing());
        click(edit, R.id.buttonDelete);
        click(dialog(), R.id.buttonAccept);
        assertEquals(0, total("-"), 0);
        assertEquals("1", one("SELECT COUNT(*) FROM table_movements"));
    }

    @Test
    public void categoriesAreListedAddedAndDeleted() {
        ActivityEditCategories categories = Robolectric.buildActivity(ActivityEditCategories.class).setup().get();
        idle();
        ListView list = categories.findViewById(R.id.listCategories);
        assertEquals(2, list.getCount());
        ((TextView) categories.findViewById(R.id.editCategory)).setText("Taxi");
        click(categories, R.id.buttonAdd);
        assertEquals("-", one("SELECT sign FROM table_categories WHERE category='Taxi'"));
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, 0);
        click(dialog(), R.id.buttonAccept);
        assertEquals(2, list.getCount());
    }

    @Test
    public void agendaCellsShowTheDaysRecords() {
        String third = "03" + today.substring(2);
        long salary = movement("Salary", "+", 50, third, "");
        movement("Food", "-", 20, third, "");
        View view = host(new FragmentAgenda()).requireView();
        TextView cell = day(view.findViewById(R.id.gridDays), "3");
        assertTrue(cell.getText().toString().endsWith(new Currency(app).format(30)));
        cell.performClick();
        Dialog records = dialog();
        ListView list = records.findViewById(R.id.listRecords);
        assertEquals(2, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(salary, started().getLongExtra("_id", 0));
        cell.performClick();
        click(dialog(), R.id.buttonClose);
        assertFalse(dialog().isShowing());
        String month = ((TextView) view.findViewById(R.id.textMonth)).getText().toString();
        click(view, R.id.textPrevious);
        click(view, R.id.textNext);
        click(view, R.id.textNext);
        assertFalse(month.equals(((TextView) view.findViewById(R.id.textMonth)).getText().toString()));
        assertFalse(day(view.findViewById(R.id.gridDays), "3").getText().toString().contains("\n"));
    }

    @Test
    public void photosNeedARewardedAdOrALicence() {
        long id = movement("Food", "-", 30, today, "");
        Intent intent = new Intent(app, ActivityEditRecords.class).putExtra("_id", id);
        ActivityEditRecords edit = Robolectric.buildActivity(ActivityEditRecords.class, intent).setup().get();
        click(edit, R.id.buttonPhoto);
        Dialog photos = dialog();
        View camera = photos.findViewById(R.id.buttonCamera);
        View watchAd = photos.findViewById(R.id.textWatchAd);
        assertFalse(camera.isEnabled());
        ReportScreensTest.idleUntil(watchAd::isEnabled);
        watchAd.performClick();
        ReportScreensTest.idleUntil(camera::isEnabled);
        camera.performClick();
        String photo = one("SELECT photo FROM table_movements");
        assertTrue(new File(photo).length() > 0);
        assertEquals(ActivityShowPhotos.class.getName(), started().getComponent().getClassName());
        click(photos, R.id.buttonShowPhoto, R.id.buttonClose);
        assertFalse(photos.isShowing());
        ActivityShowPhotos show = Robolectric.buildActivity(ActivityShowPhotos.class, started()).setup().get();
        assertEquals(View.GONE, show.findViewById(R.id.textNoPhoto).getVisibility());
        click(show, R.id.buttonDelete);
        assertTrue(show.isFinishing());
        assertFalse(new File(photo).exists());
        assertEquals(null, one("SELECT photo FROM table_movements"));
        // A licence unlocks the camera at once.
        new PurchaseManager(app).setLicense(true);
        click(edit, R.id.buttonPhoto);
        assertTrue(dialog().findViewById(R.id.buttonCamera).isEnabled());
        assertEquals(View.GONE, dialog().findViewById(R.id.textWatchAd).getVisibility());
    }

    @Test
    public void shareSendsTheChosenPeriodAsTextOrCsv() {
        movement("Food", "-", 12.5, today, "lunch \"big\"");
        movement("Salary", "+", 500, "01/01/2000", "old");
        new DialogShare(activity).show();
        click(dialog(), R.id.radioCsv, R.id.radioAll, R.id.buttonShare);
        String csv = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("date,category,detail,amount\n\"01/01/2000\",\"Salary\",\"old\",500.00\n\""
                + today + "\",\"Food\",\"lunch \"\"big\"\"\",-12.50\n", csv);
        for (int period : new int[]{R.id.radioToday, R.id.radioWeek, R.id.radioMonth}) {
            new DialogShare(activity).show();
            click(dialog(), R.id.radioCsv, R.id.radioText, period, R.id.buttonShare);
            Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            assertEquals(today + "  Food  lunch \"big\"  " + new Currency(app).format(-12.5) + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
        }
        new DialogShare(activity).show();
        click(dialog(), R.id.buttonCancel);
        assertEquals(null, started());
    }
}
