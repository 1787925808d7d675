/*
 * Home screen. It builds the balance header and the section buttons, shows FragmentHome first, and
 * runs the banner and interstitial ads. Each section button holds its fragment class in its tag. A
 * click swaps that fragment into layoutFragment on the back stack and shows an interstitial. A
 * records-changed result from any fragment, or a return from another activity, rebuilds or
 * refreshes the balance.
 */
package mic.app.gastosdiarios_clasico.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.ads_next_gen.BannerManager;
import mic.app.gastosdiarios_clasico.ads_next_gen.InterstitialManager;
import mic.app.gastosdiarios_clasico.fragments.FragmentAccounts;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentAgenda;
import mic.app.gastosdiarios_clasico.fragments.FragmentBudgets;
import mic.app.gastosdiarios_clasico.fragments.FragmentHome;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByDate;
import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;
import mic.app.gastosdiarios_clasico.utils.BalanceView;
import mic.app.gastosdiarios_clasico.utils.MenuRecords;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;
import unnamed.ViewClickListener;

public class ActivityMain extends AppCompatActivity {
    /**
     * Parallel to SCREENS: the button at index i shows the fragment at index i, so both arrays
     * must keep the same order and length.
     */
    private static final int[] BUTTONS = {R.id.buttonRecords, R.id.buttonAgenda, R.id.buttonBudgets, R.id.buttonAccounts,
            R.id.buttonReportCategory, R.id.buttonReportDate, R.id.buttonSettings};
    /**
     * The records entry is null because that button opens a menu instead of a fragment.
     */
    private static final Class<?>[] SCREENS = {null, FragmentAgenda.class, FragmentBudgets.class, FragmentAccounts.class,
            FragmentReportByCategory.class, FragmentReportByDate.class, FragmentSettings.class};
    BalanceView balanceView;
    BannerManager bannerManager;
    InterstitialManager interstitialManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View layout = findViewById(R.id.layoutMain);
        Theme theme = new Theme(this, layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setToolbarTitle(R.id.textToolbar);
        theme.setImageButton(R.id.buttonHelp).setOnClickListener(new ActivityClickListener(this, 5));
        theme.setImageButton(R.id.buttonStore).setOnClickListener(new ActivityClickListener(this, 5));
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = theme.setButton(BUTTONS[i]);
            button.setTag(SCREENS[i]);
            button.setOnClickListener(new ViewClickListener(2, this, button));
        }
        showBalance();
        // The listener is bound to this activity's lifecycle. It updates the current BalanceView,
        // which is why showBalance keeps the latest instance in the field.
        getSupportFragmentManager().setFragmentResultListener(FragmentAddRecord.RECORDS_CHANGED, this, (key, bundle) -> this.balanceView.update());
        this.bannerManager = new BannerManager(this);
        this.bannerManager.setBanner(R.string.id_admob_banner_main);
        this.interstitialManager = new InterstitialManager(this);
        // An interstitial is requested up front, so one may be loaded by the first section click.
        this.interstitialManager.requestNewInterstitial();
        // FragmentHome is set only on a fresh start and is not put on the back stack, so back from
        // a section returns to it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, FragmentHome.class, null).commit();
        }
    }

    /**
     * Back from another screen, which may have changed the records or the currency format: a new
     * BalanceView reads both anew. At start BalanceView draws itself.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showBalance();
    }

    /**
     * Builds the balance header and holds it, so that a records change redraws this one.
     */
    public void showBalance() {
        this.balanceView = new BalanceView(this, this, findViewById(R.id.layoutBalanceTop), findViewById(R.id.layoutBalanceBottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner follows the activity's resume and destroy, so it is resumed here and
        // destroyed in onDestroy.
        this.bannerManager.setResume();
    }

    @Override
    protected void onDestroy() {
        this.bannerManager.setDestroy();
        super.onDestroy();
    }

    public void showFragment(Class<? extends Fragment> fragment) {
        // Each section goes on the back stack, so the system back button returns to the previous
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragment, fragment, null).addToBackStack(null).commit();
    }

    /**
     * Records opens the records menu; each other button shows the screen in its tag.
     */
    public static void onButtonClick(ActivityMain activity, Button button, View view) {
        if (button.getId() == R.id.buttonRecords) {
            new MenuRecords(activity).show();
            return;
        }
        // The tag is checked as a Fragment subclass. The shown ad is followed at once by a request
        // for the next one, so later clicks have one ready.
        activity.showFragment(((Class<?>) button.getTag()).asSubclass(Fragment.class));
        activity.interstitialManager.showInterstitial();
        activity.interstitialManager.requestNewInterstitial();
    }

    /**
     * Only the help and store buttons use this listener. Any id other than buttonHelp opens the
     * store.
     */
    public static void onViewClick(ActivityMain activity, View view) {
        Class<?> screen = view.getId() == R.id.buttonHelp ? ActivityHelp.class : ActivityStore.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
