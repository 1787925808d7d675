/*
 * Settings screen: each of the five images gets a SettingsClickListener carrying its index, and
 * its tap reaches one of the static handlers. Those handlers open the theme list, the reminder
 * dialog, the password dialog, or the database or currency format activities. The dialogs wire
 * their controls through listener objects that carry the needed views back to the other static
 * handlers. The reminder time travels as "hours:minutes" text in editTime. The password is kept in
 * shared preferences under "password", and an empty value means none is set.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios_clasico.activities.ActivityDatabase;
import mic.app.gastosdiarios_clasico.utils.AlarmNotification;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.DialogActionClickListener;
import unnamed.DialogClickListener;
import unnamed.FragmentClickListener;
import unnamed.GeneralHelpers;
import unnamed.FragmentSettingsClickListener;
import unnamed.SettingsClickListener;
import unnamed.ViewClickListener;

/**
 * The settings: theme, daily reminder, password, and the database and currency format screens.
 * The five images open them in that order.
 */
public class FragmentSettings extends Fragment {
    /**
     * The index of each image here is the one its SettingsClickListener gets, so this order must
     * follow the handlers it opens.
     */
    private static final int[] IMAGES = {R.id.imageTheme, R.id.imageReminder, R.id.imagePassword, R.id.imageDatabase, R.id.imageCurrencyFormat};
    private static final int[] TEXTS = {R.id.textTheme, R.id.textReminder, R.id.textPassword, R.id.textDatabase, R.id.textCurrencyFormat};
    /**
     * Combined with the gradient_ and solid_ prefixes in onThemeClick, these give sixteen theme
     * names.
     */
    private static final String[] COLORS = {"black", "blue", "green", "pink", "purple", "red", "white", "yellow"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = view.findViewById(IMAGES[i]);
            image.setOnClickListener(new SettingsClickListener(this, image, i));
        }
        style(view);
        return view;
    }

    private void style(View view) {
        Theme theme = new Theme(requireContext(), view);
        view.setBackgroundResource(theme.getBackgroundResource());
        for (int id : TEXTS) {
            theme.setTextView(id);
        }
        for (int id : IMAGES) {
            theme.changeDrawableColor(view.findViewById(id), theme.getTextColor());
        }
    }

    private static void setReminder(FragmentSettings fragment, EditText editTime, Dialog dialog, boolean enabled) {
        // Expects "hours:minutes" text. A missing colon or a non-number throws before anything is
        // saved.
        String[] time = editTime.getText().toString().split(":");
        int hours = Integer.parseInt(time[0]);
        int minutes = Integer.parseInt(time[1]);
        AlarmNotification alarmNotification = new AlarmNotification(fragment.requireContext(), true);
        // The time is saved whether the reminder is enabled or disabled, so the dialog reopens on
        // the last time entered.
        alarmNotification.save(hours, minutes, enabled);
        if (enabled) {
            // Permissions are asked for before set is called, but set runs whether or not they end
            // up granted.
            askReminderPermissions(fragment);
            alarmNotification.set(hours, minutes);
        } else {
            alarmNotification.cancel();
        }
        dialog.dismiss();
    }

    /**
     * Without the exact-alarm grant the reminder is not scheduled: the user is sent to the system
     * screen that grants it, and turns the reminder on again. On Android 13 and later the
     * notification it shows needs POST_NOTIFICATIONS too.
     */
    private static void askReminderPermissions(FragmentSettings fragment) {
        Context context = fragment.requireContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions only starts the system prompt, and the method continues without
            // waiting for its answer.
            fragment.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        // canScheduleExactAlarms exists from Android 12 (API level S), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !context.getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
            fragment.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
        }
    }

    public static void onThemeClick(FragmentSettings fragment, ImageView imageView, View view) {
        List<Map<String, String>> themes = new ArrayList<>();
        for (String prefix : new String[]{"gradient_", "solid_"}) {
            for (String color : COLORS) {
                // Only the name column is used, holding the theme name; the amount is left blank.
                themes.add(FragmentReportByCategory.row(prefix + color, ""));
            }
        }
        Dialog dialog = FragmentReportByCategory.showList(fragment.requireContext(), fragment.getString(R.string.rp_theme), themes);
        ((ListView) dialog.findViewById(R.id.listDialog)).setOnItemClickListener((parent, row, position, id) -> {
            new Theme(fragment.requireContext(), fragment.requireView()).setNewTheme(themes.get(position).get("name"));
            dialog.dismiss();
            // Recreating the activity rebuilds every screen with the newly saved theme.
            fragment.requireActivity().recreate();
        });
    }

    public static void onReminderClick(FragmentSettings fragment, ImageView imageView, View view) {
        Functions functions = new Functions(fragment.requireContext());
        SharedPreferences preferences = functions.getSharedPreferences();
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_reminder, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        EditText editTime = dialog.findViewById(R.id.editTime);
        // Defaults to hour 20 and minute 0 when no reminder time has been saved yet.
        editTime.setText(functions.doubleDigit(preferences.getInt("notification_hours", 20)) + ":" + functions.doubleDigit(preferences.getInt("notification_minutes", 0)));
        editTime.setOnClickListener(new ViewClickListener(25, fragment, editTime));
        customDialog.setButtonDialog(R.id.buttonEnable).setOnClickListener(new FragmentSettingsClickListener(fragment, editTime, dialog, 0));
        customDialog.setButtonDialog(R.id.buttonDisable).setOnClickListener(new FragmentSettingsClickListener(fragment, editTime, dialog, 1));
    }

    /**
     * The password dialog. The current password is asked for only when one is set, and only then
     * can it be removed.
     */
    public static void onPasswordClick(FragmentSettings fragment, ImageView imageView, View view) {
        boolean isSet = !new Functions(fragment.requireContext()).getSharedPreferences().getString("password", "").isEmpty();
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_password, true);
        customDialog.setTitleDialog(R.id.textTabSet);
        customDialog.setTitleDialog(R.id.textTabRemove);
        TextView textSet = dialog.findViewById(R.id.textTabSet);
        TextView textRemove = dialog.findViewById(R.id.textTabRemove);
        EditText editCurrent = dialog.findViewById(R.id.editCurrent);
        EditText editNew = dialog.findViewById(R.id.editNew);
        EditText editConfirm = dialog.findViewById(R.id.editConfirm);
        ImageView imageShow = dialog.findViewById(R.id.imageShow);
        // With no password set, the current-password field and the remove tab are hidden, so only
        // a new password can be set.
        editCurrent.setVisibility(isSet ? View.VISIBLE : View.GONE);
        textRemove.setVisibility(isSet ? View.VISIBLE : View.GONE);
        textSet.setOnClickListener(new FragmentClickListener(fragment, textSet, textRemove, editCurrent, editNew, editConfirm, imageShow, 0));
        textRemove.setOnClickListener(new FragmentClickListener(fragment, textSet, textRemove, editCurrent, editNew, editConfirm, imageShow, 1));
        imageShow.setOnClickListener(new DialogActionClickListener(fragment, imageShow, editNew, editConfirm, 2));
        customDialog.setButtonDialog(R.id.buttonAccept).setOnClickListener(new DialogClickListener(fragment, dialog, editCurrent, editNew, editConfirm));
    }

    public static void onDatabaseClick(FragmentSettings fragment, ImageView imageView, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityDatabase.class));
    }

    public static void onCurrencyFormatClick(FragmentSettings fragment, ImageView imageView, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityCurrencyFormat.class));
    }

    public static void onShowPasswordClick(FragmentSettings fragment, ImageView imageShow, EditText editNew, EditText editConfirm, View view) {
        imageShow.setSelected(!imageShow.isSelected());
        // TYPE_CLASS_TEXT must accompany the variation. Only the new and confirm fields switch
        // between visible and hidden; the current-password field is left unchanged.
        int type = InputType.TYPE_CLASS_TEXT | (imageShow.isSelected() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editNew.setInputType(type);
        editConfirm.setInputType(type);
    }

    /**
     * A set password must be typed first. Then the password is removed (remove mode) or replaced
     * by the new one when it is typed twice alike.
     */
    public static void onPasswordAcceptClick(FragmentSettings fragment, Dialog dialog, EditText editCurrent, EditText editNew, EditText editConfirm, View view) {
        SharedPreferences preferences = new Functions(fragment.requireContext()).getSharedPreferences();
        String password = preferences.getString("password", "");
        String newPassword = editNew.getText().toString();
        // The current password is checked first. Remove mode is recognised by editNew being GONE,
        // which the remove tab sets.
        if (!password.isEmpty() && !password.equals(editCurrent.getText().toString())) {
            editCurrent.setError(fragment.getString(R.string.rp_wrong_password));
        } else if (editNew.getVisibility() == View.GONE) {
            preferences.edit().remove("password").apply();
            dialog.dismiss();
        } else if (newPassword.isEmpty() || !newPassword.equals(editConfirm.getText().toString())) {
            editConfirm.setError(fragment.getString(R.string.rp_passwords_differ));
        } else {
            GeneralHelpers.putStringPreference(preferences, "password", newPassword);
            dialog.dismiss();
        }
    }

    public static void onSetTabClick(FragmentSettings fragment, TextView textSet, TextView textRemove, EditText editCurrent, EditText editNew, EditText editConfirm, ImageView imageShow, View view) {
        // Restores exactly the views the remove tab hides; the current-password field is not
        // touched.
        editNew.setVisibility(View.VISIBLE);
        editConfirm.setVisibility(View.VISIBLE);
        imageShow.setVisibility(View.VISIBLE);
    }

    public static void onRemoveTabClick(FragmentSettings fragment, TextView textSet, TextView textRemove, EditText editCurrent, EditText editNew, EditText editConfirm, ImageView imageShow, View view) {
        editNew.setVisibility(View.GONE);
        editConfirm.setVisibility(View.GONE);
        imageShow.setVisibility(View.GONE);
    }

    public static void onEnableReminderClick(FragmentSettings fragment, EditText editTime, Dialog dialog, View view) {
        setReminder(fragment, editTime, dialog, true);
    }

    public static void onDisableReminderClick(FragmentSettings fragment, EditText editTime, Dialog dialog, View view) {
        setReminder(fragment, editTime, dialog, false);
    }

    public static void onTimeClick(FragmentSettings fragment, EditText editTime, View view) {
        String[] time = editTime.getText().toString().split(":");
        CustomDialog customDialog = new CustomDialog(fragment.requireContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_time, true);
        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        // Reads the same "hours:minutes" text as setReminder, so the picker opens on the time
        // already shown.
        timePicker.setHour(Integer.parseInt(time[0]));
        timePicker.setMinute(Integer.parseInt(time[1]));
        customDialog.setButtonDialog(R.id.buttonAccept).setOnClickListener(new DialogClickListener(customDialog, timePicker, "", editTime, dialog));
    }
}
