/*
 * Intro page where the user picks one of eight gradient themes by tapping its image. Each image
 * carries its theme name as its tag. A tap goes through a ViewClickListener to onThemeClick, which
 * saves that name as the new theme and posts the same LifecycleRunnable that onCreateView posts.
 * applyTheme restyles the host activity's welcome layout and dims every image whose tag is not the
 * current theme.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.LifecycleRunnable;
import unnamed.ViewClickListener;

public class FragmentIntro03 extends Fragment {
    /**
     * IMAGES and THEMES are parallel arrays: the image at index i gets THEMES[i] as its tag, so
     * both must keep the same length and order.
     */
    private static final int[] IMAGES = {R.id.imageBlack, R.id.imageBlue, R.id.imageGreen, R.id.imagePink,
            R.id.imagePurple, R.id.imageRed, R.id.imageWhite, R.id.imageYellow};
    private static final String[] THEMES = {"gradient_black", "gradient_blue", "gradient_green", "gradient_pink",
            "gradient_purple", "gradient_red", "gradient_white", "gradient_yellow"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro03, container, false);
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = view.findViewById(IMAGES[i]);
            image.setTag(THEMES[i]);
            image.setOnClickListener(new ViewClickListener(20, this, image));
        }
        view.post(new LifecycleRunnable(this, 21));
        return view;
    }

    public static void onThemeClick(FragmentIntro03 fragment, ImageView imageView, View view) {
        new Theme(fragment.requireContext(), view).setNewTheme((String) imageView.getTag());
        view.post(new LifecycleRunnable(fragment, 21));
    }

    public static void applyTheme(FragmentIntro03 fragment) {
        // The layout is looked up in the activity, not in the fragment's view, so the whole
        // welcome screen is restyled.
        View layout = fragment.requireActivity().findViewById(R.id.layoutWelcome);
        Theme theme = new Theme(fragment.requireContext(), layout);
        layout.setBackgroundResource(theme.getBackgroundResource());
        theme.setTextView(R.id.textTitle);
        theme.setButton(R.id.buttonNext);
        for (int id : IMAGES) {
            View image = layout.findViewById(id);
            // The image whose tag equals theme.color stays fully opaque, and every other image
            // drops to 0.4 alpha.
            image.setAlpha(theme.color.equals(image.getTag()) ? 1f : 0.4f);
        }
    }
}
