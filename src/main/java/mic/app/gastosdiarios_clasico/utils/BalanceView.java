/*
 * Shows income, expense, previous balance and the resulting balance in a layout inflated into
 * either the top or the bottom container. Mode and position are read from preferences, defaulting
 * to previous-balance mode and bottom position. update runs three steps in order:
 * setBalancePosition inflates the layout and binds the view fields, setBalanceMode uses those
 * views to set the title and visibility, and updateBalance fills in the amounts. The dialog's
 * radio groups save a new mode or position and re-run the affected steps. A mode change also
 * recreates the BalanceCalculator, because the calculator takes its mode at construction.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import mic.app.gastosdiarios_clasico.R;

import unnamed.ActivityClickListener;
import unnamed.GeneralHelpers;
import unnamed.RadioCheckListener;

public class BalanceView {

    /**
     * Mode values stored under "balance_mode"; BalanceCalculator compares against these same
     * constants.
     */
    public static final int BALANCE_SIMPLE = 0;
    public static final int BALANCE_PREVIOUS = 1;
    public static final int BALANCE_ALL_MONTHS = 2;
    private static final int POSITION_TOP = 0;
    private static final int POSITION_BOTTOM = 1;
    private final Activity activity;
    /**
     * Not final: it is replaced with a new instance on every mode change, because the calculator
     * keeps the mode it was built with.
     */
    private BalanceCalculator balanceCalculator;
    private final Context context;
    private final Currency currency;
    private final CustomDialog customDialog;
    private final Functions functions;
    private final ViewGroup groupBottom;
    private final ViewGroup groupTop;
    private final SharedPreferences preferences;
    private int balanceMode;
    private int balancePosition;
    private LinearLayout layoutRemaining;
    private TextView textBalance;
    private TextView textCurrencyUsed;
    private TextView textExpense;
    private TextView textIncome;
    private TextView textRemaining;
    private TextView textTitle;
    /**
     * Set by setBalanceMode but only shown on screen when updateBalance runs.
     */
    private String titleBalance;

    public BalanceView(Activity activity, Context context, ViewGroup groupTop, ViewGroup groupBottom) {
        this.activity = activity;
        this.context = context;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.functions = new Functions(context);
        this.customDialog = new CustomDialog(context);
        this.preferences = this.functions.getSharedPreferences();
        this.currency = new Currency(context);
        this.balanceMode = this.preferences.getInt("balance_mode", BALANCE_PREVIOUS);
        this.balancePosition = this.preferences.getInt("balance_position", POSITION_BOTTOM);
        // The calculator must exist before update, since updateBalance reads from it.
        this.balanceCalculator = new BalanceCalculator(context, this.balanceMode);
        update();
    }

    /**
     * Replaces whatever the group held with a new balance layout styled by Theme, then rebinds
     * every view field to the new views. Until this has run, those fields are null and
     * setBalanceMode or updateBalance would fail.
     */
    private void inflate(ViewGroup balanceGroup) {
        @SuppressLint("InflateParams") final View inflatedView = this.activity.getLayoutInflater().inflate(R.layout.balance, balanceGroup, false);
        balanceGroup.removeAllViews();
        balanceGroup.addView(inflatedView);
        Theme theme = new Theme(this.activity, inflatedView);
        LinearLayout layout = inflatedView.findViewById(R.id.layoutBalance);
        layout.setBackgroundResource(theme.getHeaderBackgroundResource());
        theme.setTextView(R.id.textBalance1);
        theme.setTextView(R.id.textBalance2);
        theme.setTextView(R.id.textBalance3);
        theme.setTextView(R.id.textBalance4);
        theme.setLayoutMain(R.id.layoutIncome);
        theme.setLayoutMain(R.id.layoutExpense);
        theme.setLayoutMain(R.id.layoutResult);
        this.layoutRemaining = theme.setLayoutMain(R.id.layoutRemaining);
        this.textTitle = theme.setCellSunday(R.id.textTitle);
        this.textIncome = theme.setTextView(R.id.textIncome);
        this.textRemaining = theme.setTextView(R.id.textRemaining);
        this.textExpense = theme.setTextView(R.id.textExpense);
        this.textBalance = theme.setTextView(R.id.textBalance);
        this.textCurrencyUsed = theme.setTextView(R.id.textCurrencyUsed);
        this.textTitle.setClickable(true);
        this.textTitle.setOnClickListener(new ActivityClickListener(this, 9));
    }

    /**
     * Static entry points that take the target BalanceView as their first argument and only
     * forward to its instance methods.
     */
    public static void onTitleClicked(BalanceView balanceView, View view) {
        balanceView.showDialogBalanceMode();
    }

    public static void onBalanceModeCheckedChanged(BalanceView balanceView, RadioGroup radioGroup, int checkedId) {
        balanceView.onBalanceModeChecked(radioGroup, checkedId);
    }

    public static void onBalancePositionCheckedChanged(BalanceView balanceView, RadioGroup radioGroup, int checkedId) {
        balanceView.onBalancePositionChecked(radioGroup, checkedId);
    }

    /**
     * An unrecognised checkedId leaves the mode unchanged, but the figures are still refreshed.
     */
    private void onBalanceModeChecked(RadioGroup radioGroup, int checkedId) {
        switch(checkedId) {
            case R.id.radioBalance1:
                setBalanceMode(BALANCE_SIMPLE);
                break;
            case R.id.radioBalance2:
                setBalanceMode(BALANCE_PREVIOUS);
                break;
            case R.id.radioBalance3:
                setBalanceMode(BALANCE_ALL_MONTHS);
                break;
        }
        updateBalance();
    }

    /**
     * setBalancePosition reinflates the layout, so the new views start with default text and
     * visibility. setBalanceMode is re-run with the current mode to restore the title, the
     * remaining row and the balance label before updateBalance fills in the figures.
     */
    private void onBalancePositionChecked(RadioGroup radioGroup, int checkedId) {
        switch(checkedId) {
            case R.id.radioPosition1:
                setBalancePosition(POSITION_TOP);
                break;
            case R.id.radioPosition2:
                setBalancePosition(POSITION_BOTTOM);
                break;
        }
        setBalanceMode(this.balanceMode);
        updateBalance();
    }

    private static void dismissDialog(Dialog dialog, View dialogView) {
        dialog.dismiss();
    }

    /**
     * Saves the mode, rebuilds the calculator for it and sets the mode-specific view state. It
     * writes to layoutRemaining and textBalance, so inflate must already have run.
     */
    private void setBalanceMode(int balanceMode) {
        GeneralHelpers.putIntPreference(this.preferences, "balance_mode", balanceMode);
        this.balanceMode = balanceMode;
        this.balanceCalculator = new BalanceCalculator(this.context, balanceMode);
        switch(balanceMode) {
            case BALANCE_SIMPLE:
                this.titleBalance = this.functions.getMonthName(this.functions.getDate());
                this.layoutRemaining.setVisibility(View.GONE);
                this.textBalance.setText(R.string.add_balance);
                break;
            case BALANCE_PREVIOUS:
                this.titleBalance = this.functions.getMonthName(this.functions.getDate())
                        + " + "
                        + this.context.getString(R.string.balance_previous);
                // Only previous mode shows the remaining row, and only in that mode does
                // updateBalance compute a previous value other than 0.
                this.layoutRemaining.setVisibility(View.VISIBLE);
                this.textBalance.setText(R.string.add_balance_current);
                break;
            case BALANCE_ALL_MONTHS:
                this.titleBalance = this.context.getString(R.string.balance_text_3);
                this.layoutRemaining.setVisibility(View.GONE);
                this.textBalance.setText(R.string.add_balance_current);
                break;
        }
    }

    /**
     * Shows one container and hides the other, then inflates into the visible one; the hidden
     * container keeps its old views, but they are no longer bound to the fields.
     */
    private void setBalancePosition(int balancePosition) {
        GeneralHelpers.putIntPreference(this.preferences, "balance_position", balancePosition);
        this.balancePosition = balancePosition;
        ViewGroup groupWhereAdd;
        if(balancePosition == POSITION_TOP) {
            this.groupTop.setVisibility(View.VISIBLE);
            this.groupBottom.setVisibility(View.GONE);
            groupWhereAdd = this.groupTop;
        } else {
            this.groupTop.setVisibility(View.GONE);
            this.groupBottom.setVisibility(View.VISIBLE);
            groupWhereAdd = this.groupBottom;
        }
        inflate(groupWhereAdd);
    }

    private void showDialogBalanceMode() {
        Dialog dialog = this.customDialog.buildDialog(R.layout.dialog_balance_mode, true);
        RadioGroup balanceModeRadio = dialog.findViewById(R.id.radioBalanceMode);
        RadioGroup positionRadio = dialog.findViewById(R.id.radioBalancePosition);
        View buttonClose = this.customDialog.setButtonDialog(R.id.buttonClose);
        this.customDialog.setTitleDialog(R.id.titleDialog2);
        this.customDialog.setRadioButtonDialog(R.id.radioBalance1);
        this.customDialog.setRadioButtonDialog(R.id.radioBalance2);
        this.customDialog.setRadioButtonDialog(R.id.radioBalance3);
        this.customDialog.setRadioButtonDialog(R.id.radioPosition1);
        this.customDialog.setRadioButtonDialog(R.id.radioPosition2);
        switch(this.balanceMode) {
            case BALANCE_SIMPLE:
                balanceModeRadio.check(R.id.radioBalance1);
                break;
            case BALANCE_PREVIOUS:
                balanceModeRadio.check(R.id.radioBalance2);
                break;
            case BALANCE_ALL_MONTHS:
                balanceModeRadio.check(R.id.radioBalance3);
                break;
        }
        switch(this.balancePosition) {
            case POSITION_TOP:
                positionRadio.check(R.id.radioPosition1);
                break;
            case POSITION_BOTTOM:
                positionRadio.check(R.id.radioPosition2);
                break;
        }
        // Listeners are attached only after the current values are checked, so preselecting them
        // does not fire the handlers and rewrite the preferences.
        balanceModeRadio.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        positionRadio.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        buttonClose.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    /**
     * balance = income + previous - expenses. For example, income 500, expenses 200 and previous
     * 100 give 400, shown in green. Outside previous mode, previous stays 0.
     */
    private void updateBalance() {
        double income = this.balanceCalculator.getTotal("+");
        double expenses = this.balanceCalculator.getTotal("-");
        double previous = 0;
        if(this.balanceMode == BALANCE_PREVIOUS) {
            previous = previous + this.balanceCalculator.getBalancePrevious();
        }
        double balance = income + previous - expenses;
        this.textTitle.setText(this.titleBalance);
        this.textIncome.setText(this.currency.format(income));
        this.textRemaining.setText(this.currency.format(previous));
        this.textExpense.setText(this.currency.format(expenses));
        this.textBalance.setText(this.currency.format(balance));
        // When amounts show neither symbol nor ISO code, the currency's ISO code is shown in a
        // separate line so the figures still have a unit.
        if(this.currency.isCurrencyHidden()) {
            StringBuilder isoCode = new StringBuilder();
            GeneralHelpers.appendResourceString(this.context, R.string.currency_used, isoCode, " ");
            isoCode.append(this.currency.getIsoCode());
            this.textCurrencyUsed.setText(isoCode.toString());
            this.textCurrencyUsed.setVisibility(View.VISIBLE);
        } else {
            this.textCurrencyUsed.setVisibility(View.GONE);
        }
        // Text color
        if(this.currency.fixNegativeZero(balance) >= 0) {
            this.textBalance.setTextColor(this.context.getColor(R.color.green_500));
        } else {
            this.textBalance.setTextColor(this.context.getColor(R.color.red));
        }
    }

    /**
     * The order matters: position first to inflate and bind views, then mode to configure them,
     * then the amounts.
     */
    public void update() {
        setBalancePosition(this.balancePosition);
        setBalanceMode(this.balanceMode);
        updateBalance();
    }
}
