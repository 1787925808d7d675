package unnamed;

import android.view.View;
import android.widget.ImageView;

import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;

/**
 * One listener class covering five image handlers in the settings fragment. Each handler receives
 * the stored image view along with the clicked view.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentSettings fragment;
    public final ImageView imageView;

    public SettingsClickListener(FragmentSettings fragmentSettings, ImageView imageView, int i) {
        this.mode = i;
        this.fragment = fragmentSettings;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ImageView imageView = this.imageView;
        FragmentSettings fragmentSettings = this.fragment;
        // Modes 0 to 3 map to the first four handlers; 4 and every value outside 0 to 3 reach the
        // fifth.
        switch (i) {
            case 0:
                FragmentSettings.onFirstImageClick(fragmentSettings, imageView, view);
                return;
            case 1:
                FragmentSettings.onSecondImageClick(fragmentSettings, imageView, view);
                return;
            case 2:
                FragmentSettings.onThirdImageClick(fragmentSettings, imageView, view);
                return;
            case 3:
                FragmentSettings.onFourthImageClick(fragmentSettings, imageView, view);
                return;
            default:
                FragmentSettings.onFifthImageClick(fragmentSettings, imageView, view);
                return;
        }
    }
}
