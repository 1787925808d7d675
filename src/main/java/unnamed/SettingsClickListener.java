/*
 * A click listener for FragmentSettings that routes a click, with an ImageView and the clicked
 * view, to one of five static handlers chosen by mode: theme, reminder, password, database or
 * currency format.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentSettings fragment;
    public final ImageView imageView;

    public SettingsClickListener(FragmentSettings fragmentSettings, ImageView imageView, int mode) {
        this.mode = mode;
        this.fragment = fragmentSettings;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentSettings.onThemeClick(this.fragment, this.imageView, view);
                return;
            case 1:
                FragmentSettings.onReminderClick(this.fragment, this.imageView, view);
                return;
            case 2:
                FragmentSettings.onPasswordClick(this.fragment, this.imageView, view);
                return;
            case 3:
                FragmentSettings.onDatabaseClick(this.fragment, this.imageView, view);
                return;
            // Mode 4 and every other unmatched value reach the currency format handler, so an
            // out-of-range mode does not fail.
            default:
                FragmentSettings.onCurrencyFormatClick(this.fragment, this.imageView, view);
                return;
        }
    }
}
