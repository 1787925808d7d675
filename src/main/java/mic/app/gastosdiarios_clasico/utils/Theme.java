/*
 * Turns the app's current theme name, a string such as "gradient_blue" or "solid_white" kept under
 * the "color_app" key of the "store_values" preferences, into drawable ids, color resource ids and
 * resolved ARGB colors, and applies them to views found by id. The constructor loads the name into
 * the color field. Each getter compares that field with the theme names it knows and falls back to
 * its own default for any other value. The set methods look up a view under the view given to the
 * constructor (or under a given Dialog or View), apply one or more getter results, and most of
 * them return the view. setNewTheme and update change the name for later calls only: views styled
 * earlier keep their look until they are styled again.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mic.app.gastosdiarios_clasico.R;

import unnamed.GeneralHelpers;

/**
 * Each instance reads the theme name once when it is built. Two instances built at different times
 * can therefore disagree until update is called on the older one. All state is the theme name, the
 * preferences handle, the root view and the context; getters never write any of it.
 */
public class Theme {

    /**
     * Read by nearly every getter through String.equals, so the match is exact and case-sensitive:
     * "Gradient_Blue" or a name with a trailing space gets each getter's default. The field is
     * public, so a caller can assign it directly; that skips the preference write done in
     * setNewTheme, and other instances and the next update call will not see the change.
     */
    public String color = "gradient_black";

    /**
     * Not final because it is assigned inside the constructor's try block. setNewTheme writes
     * through it and update reads through it, both under the same "color_app" key.
     */
    private SharedPreferences preferences;
    /**
     * Root searched by every single-argument set method. findViewById checks this view and its
     * descendants, so an id outside this tree gives null.
     */
    private final View view;
    private final Context context;
    /**
     * Opaque RGB 40,40,40 (0xFF282828). Used as a text color on the two white themes in
     * getCellSundayTextColor, getRowTextColor, getSpinnerTextColor and getTotalTextColor, where
     * other themes get white or black.
     */
    private final int darkBlack = Color.rgb(40, 40, 40);


    public Theme(Context context, View view) {
        this.view = view;
        this.context = context;
        try {
            // Same file name and mode that update reads and setNewTheme writes through, so all
            // three see one shared value.
            preferences = context.getSharedPreferences("store_values", Context.MODE_PRIVATE);
            // "gradient_black" is used when the key has never been written, and it matches the
            // field's initial value.
            color = preferences.getString("color_app", "gradient_black");
        } catch (NullPointerException e) {
            // Reached when the context is null. color then keeps its initial "gradient_black", so
            // every getter still returns the black-theme result.
            Log.e("THEME", "error: " + e.getMessage());
        }
    }

    /**
     * ContextCompat resolves the resource on any supported API level. In this class only
     * getDialogBackgroundDrawable calls it.
     */
    private Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    /**
     * Uses its own argument, not the theme field. Only "green", "yellow", "orange" and "red"
     * change the result; any other string, "blue" included, gives progressbar_blue.
     * setProgressBudget passes only those four names.
     */
    private int getProgressBarResource(String color) {
        int colorResource = R.drawable.progressbar_blue;
        if (color.equals("green")) colorResource = R.drawable.progressbar_green;
        if (color.equals("yellow")) colorResource = R.drawable.progressbar_yellow;
        if (color.equals("orange")) colorResource = R.drawable.progressbar_orange;
        if (color.equals("red")) colorResource = R.drawable.progressbar_red;
        return colorResource;
    }

    /**
     * Needs an ImageView that already holds an image, because getDrawable() would otherwise return
     * null. SRC_ATOP paints the color only over the drawable's non-transparent pixels, so the icon
     * keeps its shape and alpha and takes the new tint. Setting the drawable back makes the view
     * use the filtered instance.
     */
    public void changeDrawableColor(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        imageView.setImageDrawable(drawable);
    }

    /**
     * The same resolved orange_800 for every theme, passed through getColor(int), so a null
     * context gives white.
     */
    public int getAccentColor() {
        return getColor(R.color.orange_800);
    }

    /**
     * The same two-way choice as getAgendaList, getExpenseDisabled, getImageToolBar,
     * getIncomeDisabled, getOrder1, getOrder2, getSearch and getShare. "gradient_white" and
     * "solid_white" get the black icon. Every other name, unknown ones included, gets the white
     * one.
     */
    public int getAgenda() {
        int agenda = R.drawable.simple_agenda_white;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            agenda = R.drawable.simple_agenda_black;
        }
        return agenda;
    }

    /**
     * Black list icon on the two white themes, white icon otherwise.
     */
    public int getAgendaList() {
        int agenda = R.drawable.simple_agenda_list_white;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            agenda = R.drawable.simple_agenda_list_black;
        }
        return agenda;
    }

    /**
     * Returns a color resource id, not an ARGB value. setImageDialog and setTitleDialog pass it to
     * setBackgroundResource, which accepts color ids. To get a paintable int, wrap the result in
     * getColor(int). Unknown names get green_50.
     */
    public int getBackgroundColor() {
        int backgroundColor = R.color.green_50;
        // Each check is a separate if, not else-if, so the last match wins. Because the theme
        // names are distinct, at most one line matches and their order makes no difference. A new
        // theme name needs a line here and in every similar chain, or it keeps this method's
        // default.
        if (color.equals("gradient_black")) backgroundColor = R.color.black;
        if (color.equals("gradient_blue")) backgroundColor = R.color.navy_blue;
        if (color.equals("gradient_green")) backgroundColor = R.color.green_500;
        if (color.equals("gradient_pink")) backgroundColor = R.color.pink;
        if (color.equals("gradient_purple")) backgroundColor = R.color.purple;
        if (color.equals("gradient_red")) backgroundColor = R.color.red;
        if (color.equals("gradient_white")) backgroundColor = R.color.grey_200;
        if (color.equals("gradient_yellow")) backgroundColor = R.color.orange_900;

        // Solid names reuse the gradient colors except solid_white, which gets grey instead of
        // grey_200, and solid_yellow, which gets yellow_800 instead of orange_900.
        if (color.equals("solid_black")) backgroundColor = R.color.black;
        if (color.equals("solid_blue")) backgroundColor = R.color.navy_blue;
        if (color.equals("solid_green")) backgroundColor = R.color.green_500;
        if (color.equals("solid_pink")) backgroundColor = R.color.pink;
        if (color.equals("solid_purple")) backgroundColor = R.color.purple;
        if (color.equals("solid_red")) backgroundColor = R.color.red;
        if (color.equals("solid_white")) backgroundColor = R.color.grey;
        if (color.equals("solid_yellow")) backgroundColor = R.color.yellow_800;

        return backgroundColor;
    }

    /**
     * Texture drawables for gradient names and flat drawables for solid names. The default is 0,
     * which setBackgroundResource treats as removing the background. An unknown name thus gives no
     * background when passed there.
     */
    public int getBackgroundResource() {
        int background = 0;
        if (color.equals("gradient_black"))   background = R.drawable.texture_black;
        if (color.equals("gradient_blue"))    background = R.drawable.texture_blue;
        if (color.equals("gradient_green"))   background = R.drawable.texture_green;
        if (color.equals("gradient_pink"))    background = R.drawable.texture_pink;
        if (color.equals("gradient_purple"))  background = R.drawable.texture_purple;
        if (color.equals("gradient_red"))     background = R.drawable.texture_red;
        if (color.equals("gradient_white"))   background = R.drawable.texture_white;
        if (color.equals("gradient_yellow"))  background = R.drawable.texture_yellow;

        if (color.equals("solid_black"))   background = R.drawable.background_solid_black;
        if (color.equals("solid_blue"))    background = R.drawable.background_solid_blue;
        if (color.equals("solid_green"))   background = R.drawable.background_solid_green;
        if (color.equals("solid_pink"))    background = R.drawable.background_solid_pink;
        if (color.equals("solid_purple"))  background = R.drawable.background_solid_purple;
        if (color.equals("solid_red"))     background = R.drawable.background_solid_red;
        if (color.equals("solid_white"))   background = R.drawable.background_solid_white;
        if (color.equals("solid_yellow"))  background = R.drawable.background_solid_yellow;

        return background;
    }

    /**
     * Used by setButton, setButtonDialog and setImageButton2. Each gradient name maps to its
     * button_gradient_ drawable and each solid name to its button_solid_ one. An unknown name
     * gives 0, which clears the background when passed to setBackgroundResource.
     */
    public int getButtonBackground() {
        int buttonBackground = 0;
        if (color.equals("gradient_black"))   buttonBackground = R.drawable.button_gradient_black;
        if (color.equals("gradient_blue"))    buttonBackground = R.drawable.button_gradient_blue;
        if (color.equals("gradient_green"))   buttonBackground = R.drawable.button_gradient_green;
        if (color.equals("gradient_pink"))    buttonBackground = R.drawable.button_gradient_pink;
        if (color.equals("gradient_purple"))  buttonBackground = R.drawable.button_gradient_purple;
        if (color.equals("gradient_red"))     buttonBackground = R.drawable.button_gradient_red;
        if (color.equals("gradient_white"))   buttonBackground = R.drawable.button_gradient_white;
        if (color.equals("gradient_yellow"))  buttonBackground = R.drawable.button_gradient_yellow;

        if (color.equals("solid_black"))   buttonBackground = R.drawable.button_solid_black;
        if (color.equals("solid_blue"))    buttonBackground = R.drawable.button_solid_blue;
        if (color.equals("solid_green"))   buttonBackground = R.drawable.button_solid_green;
        if (color.equals("solid_pink"))    buttonBackground = R.drawable.button_solid_pink;
        if (color.equals("solid_purple"))  buttonBackground = R.drawable.button_solid_purple;
        if (color.equals("solid_red"))     buttonBackground = R.drawable.button_solid_red;
        if (color.equals("solid_white"))   buttonBackground = R.drawable.button_solid_white;
        if (color.equals("solid_yellow"))  buttonBackground = R.drawable.button_solid_yellow;

        return buttonBackground;
    }

    /**
     * Returns a Color constant, so callers use it directly without getColor. White on every name
     * except the two white themes, which get black so the text contrasts with the light button
     * drawables chosen alongside.
     */
    public int getButtonTextColor() {
        int textColor = Color.WHITE;
        if (color.equals("gradient_white")) textColor = Color.BLACK;
        if (color.equals("solid_white"))    textColor = Color.BLACK;
        return textColor;
    }

    /**
     * Logs the current name under tag THEME_CARDVIEW on every call. Gradient and solid variants of
     * one hue share a card drawable; for example, gradient_black and solid_black both give
     * card_grey. A name that matches nothing gives header_gradient_black.
     */
    public int getCardviewBackground() {
        Log.i("THEME_CARDVIEW", "color: " + color);
        int background = R.drawable.header_gradient_black;
        if (color.equals("gradient_black"))   background = R.drawable.card_grey;
        if (color.equals("gradient_blue"))    background = R.drawable.card_blue;
        if (color.equals("gradient_green"))   background = R.drawable.card_green;
        if (color.equals("gradient_pink"))    background = R.drawable.card_pink;
        if (color.equals("gradient_purple"))  background = R.drawable.card_purple;
        if (color.equals("gradient_red"))     background = R.drawable.card_red;
        if (color.equals("gradient_white"))   background = R.drawable.card_white;
        if (color.equals("gradient_yellow"))  background = R.drawable.card_yellow;

        if (color.equals("solid_black"))   background = R.drawable.card_grey;
        if (color.equals("solid_blue"))    background = R.drawable.card_blue;
        if (color.equals("solid_green"))   background = R.drawable.card_green;
        if (color.equals("solid_pink"))    background = R.drawable.card_pink;
        if (color.equals("solid_purple"))  background = R.drawable.card_purple;
        if (color.equals("solid_red"))     background = R.drawable.card_red;
        if (color.equals("solid_white"))   background = R.drawable.card_white;
        if (color.equals("solid_yellow"))  background = R.drawable.card_yellow;

        return background;
    }

    /**
     * Gradient names get a hue-specific focused drawable. Unknown names give 0.
     */
    public int getCellFocusedResource() {
        int cellFocused = 0;
        if (color.equals("gradient_black"))   cellFocused = R.drawable.cell_focused_black;
        if (color.equals("gradient_blue"))    cellFocused = R.drawable.cell_focused_blue;
        if (color.equals("gradient_green"))   cellFocused = R.drawable.cell_focused_green;
        if (color.equals("gradient_pink"))    cellFocused = R.drawable.cell_focused_pink;
        if (color.equals("gradient_purple"))  cellFocused = R.drawable.cell_focused_purple;
        if (color.equals("gradient_red"))     cellFocused = R.drawable.cell_focused_red;
        if (color.equals("gradient_white"))   cellFocused = R.drawable.cell_focused_white;
        if (color.equals("gradient_yellow"))  cellFocused = R.drawable.cell_focused_yellow;

        // All eight solid names share the single cell_focused drawable, so solid themes differ
        // here only through their other resources.
        if (color.equals("solid_black"))   cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_blue"))    cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_green"))   cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_pink"))    cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_purple"))  cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_red"))     cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_white"))   cellFocused = R.drawable.cell_focused;
        if (color.equals("solid_yellow"))  cellFocused = R.drawable.cell_focused;

        return cellFocused;
    }

    /**
     * Paired with getRowTextColor by setCellNormal and setCalculatorButtonNumber. Names that match
     * nothing give cell_gradient_blue.
     */
    public int getCellNormalResource() {
        int cellNormal = R.drawable.cell_gradient_blue;
        if (color.equals("gradient_black"))   cellNormal = R.drawable.cell_gradient_grey;
        if (color.equals("gradient_blue"))    cellNormal = R.drawable.cell_gradient_light_blue;
        if (color.equals("gradient_green"))   cellNormal = R.drawable.cell_gradient_light_green;
        if (color.equals("gradient_pink"))    cellNormal = R.drawable.cell_gradient_light_pink;
        if (color.equals("gradient_purple"))  cellNormal = R.drawable.cell_gradient_light_purple;
        if (color.equals("gradient_red"))     cellNormal = R.drawable.cell_gradient_light_red;
        if (color.equals("gradient_white"))   cellNormal = R.drawable.cell_gradient_light_white;
        if (color.equals("gradient_yellow"))  cellNormal = R.drawable.cell_gradient_light_yellow;

        if (color.equals("solid_black"))   cellNormal = R.drawable.cell_solid_grey;
        if (color.equals("solid_blue"))    cellNormal = R.drawable.cell_solid_light_blue;
        if (color.equals("solid_green"))   cellNormal = R.drawable.cell_solid_light_green;
        if (color.equals("solid_pink"))    cellNormal = R.drawable.cell_solid_purple;
        if (color.equals("solid_purple"))  cellNormal = R.drawable.cell_solid_pink;
        if (color.equals("solid_red"))     cellNormal = R.drawable.cell_solid_light_red;
        if (color.equals("solid_white"))   cellNormal = R.drawable.cell_solid_light_white;
        if (color.equals("solid_yellow"))  cellNormal = R.drawable.cell_solid_light_yellow;

        return cellNormal;
    }

    /**
     * Used as the highlighted cell background by setCellSunday and setCalculatorButtonOperator,
     * and as the button background by setHeaderImageButton, setImageButton and
     * setImageButtonOperator. Unknown names give 0, which clears those backgrounds.
     */
    public int getCellSundayResource() {
        int cellSunday = 0;
        if (color.equals("gradient_black"))   cellSunday = R.drawable.cell_gradient_black;
        if (color.equals("gradient_blue"))    cellSunday = R.drawable.cell_gradient_blue;
        if (color.equals("gradient_green"))   cellSunday = R.drawable.cell_gradient_green;
        if (color.equals("gradient_pink"))    cellSunday = R.drawable.cell_gradient_pink;
        if (color.equals("gradient_purple"))  cellSunday = R.drawable.cell_gradient_purple;
        if (color.equals("gradient_red"))     cellSunday = R.drawable.cell_gradient_red;
        if (color.equals("gradient_white"))   cellSunday = R.drawable.cell_gradient_white;
        if (color.equals("gradient_yellow"))  cellSunday = R.drawable.cell_gradient_yellow;

        if (color.equals("solid_black"))   cellSunday = R.drawable.cell_solid_black;
        if (color.equals("solid_blue"))    cellSunday = R.drawable.cell_solid_blue;
        if (color.equals("solid_green"))   cellSunday = R.drawable.cell_solid_green;
        if (color.equals("solid_pink"))    cellSunday = R.drawable.cell_solid_pink;
        if (color.equals("solid_purple"))  cellSunday = R.drawable.cell_solid_purple;
        if (color.equals("solid_red"))     cellSunday = R.drawable.cell_solid_red;
        if (color.equals("solid_white"))   cellSunday = R.drawable.cell_solid_white;
        if (color.equals("solid_yellow"))  cellSunday = R.drawable.cell_solid_yellow;

        return cellSunday;
    }

    /**
     * Pairs with getCellSundayResource. The default is white. The two white themes get darkBlack
     * and the two purple themes get Color.MAGENTA; every other name stays white.
     */
    public int getCellSundayTextColor() {
        int textColor = Color.WHITE;
        if (color.equals("gradient_white"))   textColor = darkBlack;
        if (color.equals("gradient_purple"))  textColor = Color.MAGENTA;

        if (color.equals("solid_white"))   textColor = darkBlack;
        if (color.equals("solid_purple"))  textColor = Color.MAGENTA;

        return textColor;
    }

    /**
     * Resolves a color resource id to an ARGB int for the current context. Only a
     * NullPointerException, such as one from a null context, is caught; it is logged and white is
     * returned. An id that is not a color resource raises an exception that is not caught here.
     */
    public int getColor(int colorId) {
        try {
            return ContextCompat.getColor(context, colorId);
        } catch (NullPointerException e) {
            Log.e("THEME_GET_COLOR", "error: " + e.getMessage());
        }
        return Color.WHITE;
    }

    /**
     * Overload with no arguments that returns the theme name itself, not a color. Callers wanting
     * an ARGB value need the int overload above.
     */
    public String getColor() {
        return color;
    }

    /**
     * Returns a color resource id. setLayoutCard, setLayoutMain, setRelativeLayoutMain and
     * setScrollMain pass it to setBackgroundResource. Both variants of a hue share a value, except
     * yellow: gradient_yellow gives yellow_400 and solid_yellow gives brown. Unknown names give
     * grey_50.
     */
    public int getColorBackground() {
        int colorBackground = R.color.grey_50;
        if (color.equals("gradient_black"))   colorBackground = R.color.grey_900;
        if (color.equals("gradient_blue"))    colorBackground = R.color.dark_blue;
        if (color.equals("gradient_green"))   colorBackground = R.color.green_200;
        if (color.equals("gradient_pink"))    colorBackground = R.color.pink_100;
        if (color.equals("gradient_purple"))  colorBackground = R.color.dark_purple;
        if (color.equals("gradient_red"))     colorBackground = R.color.dark_red;
        if (color.equals("gradient_white"))   colorBackground = R.color.grey_200;
        if (color.equals("gradient_yellow"))  colorBackground = R.color.yellow_400;

        if (color.equals("solid_black"))   colorBackground = R.color.grey_900;
        if (color.equals("solid_blue"))    colorBackground = R.color.dark_blue;
        if (color.equals("solid_green"))   colorBackground = R.color.green_200;
        if (color.equals("solid_pink"))    colorBackground = R.color.pink_100;
        if (color.equals("solid_purple"))  colorBackground = R.color.dark_purple;
        if (color.equals("solid_red"))     colorBackground = R.color.dark_red;
        if (color.equals("solid_white"))   colorBackground = R.color.grey_200;
        if (color.equals("solid_yellow"))  colorBackground = R.color.brown;

        return colorBackground;
    }

    /**
     * Returns an unresolved color resource id. Unlike most getters, the gradient and solid
     * variants differ here: gradient_black gives grey_200 but solid_black gives black, and
     * gradient_blue gives navy_blue but solid_blue gives blue_100. Unknown names give grey_50.
     */
    public int getColorLine() {
        int colorLine = R.color.grey_50;
        if (color.equals("gradient_black"))   colorLine = R.color.grey_200;
        if (color.equals("gradient_blue"))    colorLine = R.color.navy_blue;
        if (color.equals("gradient_green"))   colorLine = R.color.green_500;
        if (color.equals("gradient_pink"))    colorLine = R.color.pink;
        if (color.equals("gradient_purple"))  colorLine = R.color.purple;
        if (color.equals("gradient_red"))     colorLine = R.color.red;
        if (color.equals("gradient_white"))   colorLine = R.color.white;
        if (color.equals("gradient_yellow"))  colorLine = R.color.brown;

        if (color.equals("solid_black"))   colorLine = R.color.black;
        if (color.equals("solid_blue"))    colorLine = R.color.blue_100;
        if (color.equals("solid_green"))   colorLine = R.color.green_200;
        if (color.equals("solid_pink"))    colorLine = R.color.pink_100;
        if (color.equals("solid_purple"))  colorLine = R.color.purple_100;
        if (color.equals("solid_red"))     colorLine = R.color.red_100;
        if (color.equals("solid_white"))   colorLine = R.color.white;
        if (color.equals("solid_yellow"))  colorLine = R.color.yellow_100;

        return colorLine;
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density and
     * truncating. With density 2.0, dp 5 gives 10. With density 2.75, dp 5 gives 13.75, truncated
     * to 13. A negative dp gives negative pixels.
     */
    public int getDP(int dp) {
        int pixels = dp;
        try {
            float density = context.getResources().getDisplayMetrics().density;
            pixels = (int) (dp * density);
        } catch (NullPointerException e) {
            // When resources cannot be reached, the result is a fixed 10 pixels whatever dp was
            // asked for.
            pixels = 10;
        }
        return pixels;
    }

    /**
     * Gradient names map to button_gradient_light_ drawables and solid names to
     * button_solid_light_ ones. Names that match nothing give button_gradient_blue.
     */
    public int getDateTime() {
        int dateTime = R.drawable.button_gradient_blue;
        if (color.equals("gradient_black"))   dateTime = R.drawable.button_gradient_light_blue;
        if (color.equals("gradient_blue"))    dateTime = R.drawable.button_gradient_light_black;
        if (color.equals("gradient_green"))   dateTime = R.drawable.button_gradient_light_green;
        if (color.equals("gradient_pink"))    dateTime = R.drawable.button_gradient_light_pink;
        if (color.equals("gradient_purple"))  dateTime = R.drawable.button_gradient_light_purple;
        if (color.equals("gradient_red"))     dateTime = R.drawable.button_gradient_light_yellow;
        if (color.equals("gradient_white"))   dateTime = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_yellow"))  dateTime = R.drawable.button_gradient_light_yellow;

        if (color.equals("solid_black"))   dateTime = R.drawable.button_solid_light_blue;
        if (color.equals("solid_blue"))    dateTime = R.drawable.button_solid_light_black;
        if (color.equals("solid_green"))   dateTime = R.drawable.button_solid_light_green;
        if (color.equals("solid_pink"))    dateTime = R.drawable.button_solid_light_pink;
        if (color.equals("solid_purple"))  dateTime = R.drawable.button_solid_light_purple;
        if (color.equals("solid_red"))     dateTime = R.drawable.button_solid_light_yellow;
        if (color.equals("solid_white"))   dateTime = R.drawable.button_solid_light_white;
        if (color.equals("solid_yellow"))  dateTime = R.drawable.button_solid_light_yellow;

        return dateTime;
    }

    /**
     * Returns a Drawable, not an id, so callers use setBackground rather than
     * setBackgroundResource. setDialogConstraintLayout, setDialogLinearLayout and
     * setDialogRelativeLayout call it once per layout, and each call resolves the resource again
     * through getDrawable.
     */
    public Drawable getDialogBackgroundDrawable() {
        int background = 0;
        if (color.equals("gradient_black"))   background = R.drawable.dialog_gradient_black;
        if (color.equals("gradient_blue"))    background = R.drawable.dialog_gradient_blue;
        if (color.equals("gradient_green"))   background = R.drawable.dialog_gradient_green;
        if (color.equals("gradient_pink"))    background = R.drawable.dialog_gradient_pink;
        if (color.equals("gradient_purple"))  background = R.drawable.dialog_gradient_purple;
        if (color.equals("gradient_red"))     background = R.drawable.dialog_gradient_red;
        if (color.equals("gradient_white"))   background = R.drawable.dialog_gradient_white;
        if (color.equals("gradient_yellow"))  background = R.drawable.dialog_gradient_yellow;

        if (color.equals("solid_black"))   background = R.drawable.dialog_solid_black;
        if (color.equals("solid_blue"))    background = R.drawable.dialog_solid_blue;
        if (color.equals("solid_green"))   background = R.drawable.dialog_solid_green;
        if (color.equals("solid_pink"))    background = R.drawable.dialog_solid_pink;
        if (color.equals("solid_purple"))  background = R.drawable.dialog_solid_purple;
        if (color.equals("solid_red"))     background = R.drawable.dialog_solid_red;
        if (color.equals("solid_white"))   background = R.drawable.dialog_solid_white;
        if (color.equals("solid_yellow"))  background = R.drawable.dialog_solid_yellow;

        return getDrawable(background);
    }

    /**
     * White dialog text except on the two white themes, which get black. Used by
     * setCheckBoxDialog, setRadioButtonDialog and setTextDialog.
     */
    public int getDialogTextColor() {
        int textColor = Color.WHITE;
        if (color.equals("gradient_white")) textColor = Color.BLACK;
        if (color.equals("solid_white"))    textColor = Color.BLACK;
        return textColor;
    }

    /**
     * The two white themes get simple_expense_black in place of the disabled icon. Every other
     * name gets simple_expense_disabled.
     */
    public int getExpenseDisabled() {
        int expenseDisabled = R.drawable.simple_expense_disabled;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            expenseDisabled = R.drawable.simple_expense_black;
        }
        return expenseDisabled;
    }

    /**
     * The same drawable for every theme; only the disabled state depends on the theme.
     */
    public int getExpenseEnabled() {
        return R.drawable.simple_expense_enabled;
    }

    /**
     * Returns a resolved ARGB value through getColor. Most names get red_expense. The red themes
     * get dark_red, and the white and yellow themes get red_900. Unknown names get grey_50.
     */
    public int getExpenseTextColor() {
        int textColor = R.color.grey_50;
        if (color.equals("gradient_black"))   textColor = R.color.red_expense;
        if (color.equals("gradient_blue"))    textColor = R.color.red_expense;
        if (color.equals("gradient_green"))   textColor = R.color.red_expense;
        if (color.equals("gradient_pink"))    textColor = R.color.red_expense;
        if (color.equals("gradient_purple"))  textColor = R.color.red_expense;
        if (color.equals("gradient_red"))     textColor = R.color.dark_red;
        if (color.equals("gradient_white"))   textColor = R.color.red_900;
        if (color.equals("gradient_yellow"))  textColor = R.color.red_900;

        if (color.equals("solid_black"))   textColor = R.color.red_expense;
        if (color.equals("solid_blue"))    textColor = R.color.red_expense;
        if (color.equals("solid_green"))   textColor = R.color.red_expense;
        if (color.equals("solid_pink"))    textColor = R.color.red_expense;
        if (color.equals("solid_purple"))  textColor = R.color.red_expense;
        if (color.equals("solid_red"))     textColor = R.color.dark_red;
        if (color.equals("solid_white"))   textColor = R.color.red_900;
        if (color.equals("solid_yellow"))  textColor = R.color.red_900;

        return getColor(textColor);
    }

    /**
     * Used by setHeaderImage, setHeaderRelativeLayout and setHeaderText. Each name maps to its
     * matching header_gradient_ or header_solid_ drawable. Unknown names give 0, which clears the
     * background in those setters.
     */
    public int getHeaderBackgroundResource() {
        int header = 0;
        if (color.equals("gradient_black"))   header = R.drawable.header_gradient_black;
        if (color.equals("gradient_blue"))    header = R.drawable.header_gradient_blue;
        if (color.equals("gradient_green"))   header = R.drawable.header_gradient_green;
        if (color.equals("gradient_pink"))    header = R.drawable.header_gradient_pink;
        if (color.equals("gradient_purple"))  header = R.drawable.header_gradient_purple;
        if (color.equals("gradient_red"))     header = R.drawable.header_gradient_red;
        if (color.equals("gradient_white"))   header = R.drawable.header_gradient_white;
        if (color.equals("gradient_yellow"))  header = R.drawable.header_gradient_yellow;

        if (color.equals("solid_black"))   header = R.drawable.header_solid_black;
        if (color.equals("solid_blue"))    header = R.drawable.header_solid_blue;
        if (color.equals("solid_green"))   header = R.drawable.header_solid_green;
        if (color.equals("solid_pink"))    header = R.drawable.header_solid_pink;
        if (color.equals("solid_purple"))  header = R.drawable.header_solid_purple;
        if (color.equals("solid_red"))     header = R.drawable.header_solid_red;
        if (color.equals("solid_white"))   header = R.drawable.header_solid_white;
        if (color.equals("solid_yellow"))  header = R.drawable.header_solid_yellow;

        return header;
    }

    /**
     * White except on the two white themes, which get black. Also used by setTitleDialog and
     * setToolbarTitle, so headers, dialog titles and toolbar titles share one text color.
     */
    public int getHeaderTextColor() {
        int textColor = Color.WHITE;
        if (color.equals("gradient_white"))   textColor = Color.BLACK;
        if (color.equals("solid_white"))      textColor = Color.BLACK;
        return textColor;
    }

    /**
     * Used by setToolbarImage as the button's image, drawn over getToolBarBackground. The white
     * themes get the black arrow image and the rest get the white one.
     */
    public int getImageToolBar() {
        int toolBar = R.drawable.image_white_back;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            toolBar = R.drawable.image_black_back;
        }
        return toolBar;
    }

    /**
     * The two white themes get simple_income_black in place of the disabled icon. Every other name
     * gets simple_income_disabled.
     */
    public int getIncomeDisabled() {
        int incomeDisabled = R.drawable.simple_income_disabled;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            incomeDisabled = R.drawable.simple_income_black;
        }
        return incomeDisabled;
    }

    /**
     * The same drawable for every theme, like getExpenseEnabled.
     */
    public int getIncomeEnabled() {
        return R.drawable.simple_income_enabled;
    }

    /**
     * Returns a resolved ARGB value. green_income is used for most names. gradient_pink, both
     * white themes and both yellow themes get green_900. Unknown names get grey_50.
     */
    public int getIncomeTextColor() {
        int textColor = R.color.grey_50;
        if (color.equals("gradient_black"))   textColor = R.color.green_income;
        if (color.equals("gradient_blue"))    textColor = R.color.green_income;
        if (color.equals("gradient_green"))   textColor = R.color.green_income;
        if (color.equals("gradient_pink"))    textColor = R.color.green_900;
        if (color.equals("gradient_purple"))  textColor = R.color.green_income;
        if (color.equals("gradient_red"))     textColor = R.color.green_income;
        if (color.equals("gradient_white"))   textColor = R.color.green_900;
        if (color.equals("gradient_yellow"))  textColor = R.color.green_900;

        if (color.equals("solid_black"))   textColor = R.color.green_income;
        if (color.equals("solid_blue"))    textColor = R.color.green_income;
        if (color.equals("solid_green"))   textColor = R.color.green_income;
        if (color.equals("solid_pink"))    textColor = R.color.green_income;
        if (color.equals("solid_purple"))  textColor = R.color.green_income;
        if (color.equals("solid_red"))     textColor = R.color.green_income;
        if (color.equals("solid_white"))   textColor = R.color.green_900;
        if (color.equals("solid_yellow"))  textColor = R.color.green_900;

        return getColor(textColor);
    }

    /**
     * Black variant on the two white themes, white variant on every other name. getOrder2 follows
     * the same rule with the second drawable.
     */
    public int getOrder1() {
        int order = R.drawable.simple_order_white_1;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            order = R.drawable.simple_order_black_1;
        }
        return order;
    }

    public int getOrder2() {
        int order = R.drawable.simple_order_white_2;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            order = R.drawable.simple_order_black_2;
        }
        return order;
    }

    /**
     * Returns a resolved ARGB value, unlike getRowBackgroundResource, which returns a drawable id.
     * The 600 shade of the hue is used, with grey_300 for white themes and orange_600 for yellow
     * ones. Unknown names resolve black.
     */
    public int getRowBackgroundColor() {
        int row = R.color.black;
        if (color.equals("gradient_black"))   row = R.color.grey_600;
        if (color.equals("gradient_blue"))    row = R.color.blue_600;
        if (color.equals("gradient_green"))   row = R.color.green_600;
        if (color.equals("gradient_pink"))    row = R.color.pink_600;
        if (color.equals("gradient_purple"))  row = R.color.purple_600;
        if (color.equals("gradient_red"))     row = R.color.red_600;
        if (color.equals("gradient_white"))   row = R.color.grey_300;
        if (color.equals("gradient_yellow"))  row = R.color.orange_600;

        if (color.equals("solid_black"))   row = R.color.grey_600;
        if (color.equals("solid_blue"))    row = R.color.blue_600;
        if (color.equals("solid_green"))   row = R.color.green_600;
        if (color.equals("solid_pink"))    row = R.color.pink_600;
        if (color.equals("solid_purple"))  row = R.color.purple_600;
        if (color.equals("solid_red"))     row = R.color.red_600;
        if (color.equals("solid_white"))   row = R.color.grey_300;
        if (color.equals("solid_yellow"))  row = R.color.orange_600;

        return getColor(row);
    }

    /**
     * Drawable id used by setRowFrameLayout, setRowLayout, setRowRelativeLayout and setRowText.
     * Unknown names give 0, which clears the background in those setters.
     */
    public int getRowBackgroundResource() {
        int row = 0;
        if (color.equals("gradient_black"))   row = R.drawable.row_gradient_blue;
        if (color.equals("gradient_blue"))    row = R.drawable.row_gradient_blue;
        if (color.equals("gradient_green"))   row = R.drawable.row_gradient_yellow;
        if (color.equals("gradient_pink"))    row = R.drawable.row_gradient_purple;
        if (color.equals("gradient_purple"))  row = R.drawable.row_gradient_pink;
        if (color.equals("gradient_red"))     row = R.drawable.row_gradient_yellow;
        if (color.equals("gradient_white"))   row = R.drawable.row_gradient_white;
        if (color.equals("gradient_yellow"))  row = R.drawable.row_gradient_yellow;

        if (color.equals("solid_black"))   row = R.drawable.row_solid_blue;
        if (color.equals("solid_blue"))    row = R.drawable.row_solid_blue;
        if (color.equals("solid_green"))   row = R.drawable.row_solid_yellow;
        if (color.equals("solid_pink"))    row = R.drawable.row_solid_pink;
        if (color.equals("solid_purple"))  row = R.drawable.row_solid_purple;
        if (color.equals("solid_red"))     row = R.drawable.row_solid_red;
        if (color.equals("solid_white"))   row = R.drawable.row_solid_white;
        if (color.equals("solid_yellow"))  row = R.drawable.row_solid_yellow;

        return row;
    }

    /**
     * Black by default. The two white themes get darkBlack. Also paired with getCellNormalResource
     * for normal cells and number buttons.
     */
    public int getRowTextColor() {
        int textColor = Color.BLACK;
        if (color.equals("gradient_white"))   textColor = darkBlack;
        if (color.equals("solid_white"))      textColor = darkBlack;
        return textColor;
    }

    /**
     * The same resolved grey_800 on every theme. setRowTextDiscrete uses it and leaves the
     * background alone.
     */
    public int getRowTextDiscreteColor() {
        return getColor(R.color.grey_800);
    }

    /**
     * Black search icon on the two white themes, white on every other name.
     */
    public int getSearch() {
        int search = R.drawable.simple_search_white;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            search = R.drawable.simple_search_black;
        }
        return search;
    }

    /**
     * Returns a resolved ARGB value. Gradient and solid variants match except yellow:
     * gradient_yellow gives yellow_900 and solid_yellow gives yellow_400. Unknown names resolve
     * black.
     */
    public int getSettingsCommentTextColor() {
        int commentTextColor = R.color.black;
        if (color.equals("gradient_black"))   commentTextColor = R.color.grey_300;
        if (color.equals("gradient_blue"))    commentTextColor = R.color.blue_300;
        if (color.equals("gradient_green"))   commentTextColor = R.color.green_700;
        if (color.equals("gradient_pink"))    commentTextColor = R.color.pink_700;
        if (color.equals("gradient_purple"))  commentTextColor = R.color.purple_300;
        if (color.equals("gradient_red"))     commentTextColor = R.color.red_700;
        if (color.equals("gradient_white"))   commentTextColor = R.color.grey_900;
        if (color.equals("gradient_yellow"))  commentTextColor = R.color.yellow_900;

        if (color.equals("solid_black"))   commentTextColor = R.color.grey_300;
        if (color.equals("solid_blue"))    commentTextColor = R.color.blue_300;
        if (color.equals("solid_green"))   commentTextColor = R.color.green_700;
        if (color.equals("solid_pink"))    commentTextColor = R.color.pink_700;
        if (color.equals("solid_purple"))  commentTextColor = R.color.purple_300;
        if (color.equals("solid_red"))     commentTextColor = R.color.red_700;
        if (color.equals("solid_white"))   commentTextColor = R.color.grey_900;
        if (color.equals("solid_yellow"))  commentTextColor = R.color.yellow_400;

        return getColor(commentTextColor);
    }

    /**
     * Gradient names return drawable ids, while solid names and the grey_900 default return color
     * resource ids. Both kinds work with setBackgroundResource, but the result must not be passed
     * to getColor(int) when it is a drawable id.
     */
    public int getSettingsHeaderBackground() {
        int header = R.color.grey_900;
        if (color.equals("gradient_black"))   header = R.drawable.header_gradient_black;
        if (color.equals("gradient_blue"))    header = R.drawable.header_gradient_blue;
        if (color.equals("gradient_green"))   header = R.drawable.header_gradient_green;
        if (color.equals("gradient_pink"))    header = R.drawable.header_gradient_pink;
        if (color.equals("gradient_purple"))  header = R.drawable.header_gradient_purple;
        if (color.equals("gradient_red"))     header = R.drawable.header_gradient_red;
        if (color.equals("gradient_white"))   header = R.drawable.header_gradient_white;
        if (color.equals("gradient_yellow"))  header = R.drawable.header_gradient_yellow;

        if (color.equals("solid_black"))   header = R.color.black;
        if (color.equals("solid_blue"))    header = R.color.blue_900;
        if (color.equals("solid_green"))   header = R.color.green_900;
        if (color.equals("solid_pink"))    header = R.color.pink_600;
        if (color.equals("solid_purple"))  header = R.color.purple_900;
        if (color.equals("solid_red"))     header = R.color.red_900;
        if (color.equals("solid_white"))   header = R.color.grey_400;
        if (color.equals("solid_yellow"))  header = R.color.yellow_900;

        return header;
    }

    /**
     * Returns a resolved ARGB value. Gradient themes get the 200 shade of their hue, and
     * gradient_white gets grey_900. Solid themes get white except solid_white, which gets
     * grey_900. Unknown names resolve black.
     */
    public int getSettingsHeaderTextColor() {
        int textColor = R.color.black;
        if (color.equals("gradient_black"))   textColor = R.color.grey_200;
        if (color.equals("gradient_blue"))    textColor = R.color.blue_200;
        if (color.equals("gradient_green"))   textColor = R.color.green_200;
        if (color.equals("gradient_pink"))    textColor = R.color.pink_200;
        if (color.equals("gradient_purple"))  textColor = R.color.purple_200;
        if (color.equals("gradient_red"))     textColor = R.color.red_200;
        if (color.equals("gradient_white"))   textColor = R.color.grey_900;
        if (color.equals("gradient_yellow"))  textColor = R.color.yellow_200;

        if (color.equals("solid_black"))   textColor = R.color.white;
        if (color.equals("solid_blue"))    textColor = R.color.white;
        if (color.equals("solid_green"))   textColor = R.color.white;
        if (color.equals("solid_pink"))    textColor = R.color.white;
        if (color.equals("solid_purple"))  textColor = R.color.white;
        if (color.equals("solid_red"))     textColor = R.color.white;
        if (color.equals("solid_white"))   textColor = R.color.grey_900;
        if (color.equals("solid_yellow"))  textColor = R.color.white;

        return getColor(textColor);
    }

    /**
     * Returns a resolved ARGB value. Dark hues get white, while green, pink, white and gradient
     * yellow get a dark shade. Both variants agree except yellow: gradient_yellow gives grey_900
     * and solid_yellow gives white. Unknown names get grey_50.
     */
    public int getSettingsTitleTextColor() {
        int textColor = R.color.grey_50;
        if (color.equals("gradient_black"))   textColor = R.color.white;
        if (color.equals("gradient_blue"))    textColor = R.color.white;
        if (color.equals("gradient_green"))   textColor = R.color.green_900;
        if (color.equals("gradient_pink"))    textColor = R.color.pink_900;
        if (color.equals("gradient_purple"))  textColor = R.color.white;
        if (color.equals("gradient_red"))     textColor = R.color.white;
        if (color.equals("gradient_white"))   textColor = R.color.black;
        if (color.equals("gradient_yellow"))  textColor = R.color.grey_900;

        if (color.equals("solid_black"))   textColor = R.color.white;
        if (color.equals("solid_blue"))    textColor = R.color.white;
        if (color.equals("solid_green"))   textColor = R.color.green_900;
        if (color.equals("solid_pink"))    textColor = R.color.pink_900;
        if (color.equals("solid_purple"))  textColor = R.color.white;
        if (color.equals("solid_red"))     textColor = R.color.white;
        if (color.equals("solid_white"))   textColor = R.color.black;
        if (color.equals("solid_yellow"))  textColor = R.color.white;

        return getColor(textColor);
    }

    /**
     * Black share icon on the two white themes, white on every other name.
     */
    public int getShare() {
        int share = R.drawable.simple_share_white;
        if (color.equals("gradient_white") || color.equals("solid_white")) {
            share = R.drawable.simple_share_black;
        }
        return share;
    }

    /**
     * Used by setSpinner together with getSpinnerTextColor. Gradient names map to
     * button_gradient_light_ drawables and solid names to button_solid_light_ ones. Names that
     * match nothing give button_gradient_blue.
     */
    public int getSpinnerBackground() {
        int spinnerBackground = R.drawable.button_gradient_blue;
        if (color.equals("gradient_black"))  spinnerBackground = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_blue"))   spinnerBackground = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_green"))  spinnerBackground = R.drawable.button_gradient_light_yellow;
        if (color.equals("gradient_pink"))   spinnerBackground = R.drawable.button_gradient_light_purple;
        if (color.equals("gradient_purple")) spinnerBackground = R.drawable.button_gradient_light_pink;
        if (color.equals("gradient_red"))    spinnerBackground = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_white"))  spinnerBackground = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_yellow")) spinnerBackground = R.drawable.button_gradient_light_green;

        if (color.equals("solid_black"))  spinnerBackground = R.drawable.button_solid_light_white;
        if (color.equals("solid_blue"))   spinnerBackground = R.drawable.button_solid_light_white;
        if (color.equals("solid_green"))  spinnerBackground = R.drawable.button_solid_light_yellow;
        if (color.equals("solid_pink"))   spinnerBackground = R.drawable.button_solid_light_purple;
        if (color.equals("solid_purple")) spinnerBackground = R.drawable.button_solid_light_pink;
        if (color.equals("solid_red"))    spinnerBackground = R.drawable.button_solid_light_white;
        if (color.equals("solid_white"))  spinnerBackground = R.drawable.button_solid_light_white;
        if (color.equals("solid_yellow")) spinnerBackground = R.drawable.button_solid_light_white;

        return spinnerBackground;
    }

    /**
     * Black by default and darkBlack on the white themes, the same rule as getRowTextColor and
     * getTotalTextColor.
     */
    public int getSpinnerTextColor() {
        int textColor = Color.BLACK;
        if (color.equals("gradient_white"))   textColor = darkBlack;
        if (color.equals("solid_white"))      textColor = darkBlack;
        return textColor;
    }

    /**
     * Returns a resolved ARGB value for ordinary text; setTextView and setCheckBoxNormal use it.
     * Variants match except white (grey_700 for gradient, grey_800 for solid) and yellow
     * (yellow_900 for gradient, white for solid). Unknown names get grey_50.
     */
    public int getTextColor() {
        int textColor = R.color.grey_50;
        if (color.equals("gradient_black"))   textColor = R.color.white;
        if (color.equals("gradient_blue"))    textColor = R.color.blue_200;
        if (color.equals("gradient_green"))   textColor = R.color.green_900;
        if (color.equals("gradient_pink"))    textColor = R.color.purple_600;
        if (color.equals("gradient_purple"))  textColor = R.color.pink_200;
        if (color.equals("gradient_red"))     textColor = R.color.red_200;
        if (color.equals("gradient_white"))   textColor = R.color.grey_700;
        if (color.equals("gradient_yellow"))  textColor = R.color.yellow_900;

        if (color.equals("solid_black"))   textColor = R.color.white;
        if (color.equals("solid_blue"))    textColor = R.color.blue_200;
        if (color.equals("solid_green"))   textColor = R.color.green_900;
        if (color.equals("solid_pink"))    textColor = R.color.purple_600;
        if (color.equals("solid_purple"))  textColor = R.color.pink_200;
        if (color.equals("solid_red"))     textColor = R.color.red_200;
        if (color.equals("solid_white"))   textColor = R.color.grey_800;
        if (color.equals("solid_yellow"))  textColor = R.color.white;

        return getColor(textColor);
    }

    /**
     * Returns the resolved 500 shade of the hue, grey_500 for black themes and grey_900 for white
     * ones, so both variants of a hue agree. Unknown names resolve black.
     */
    public int getTitleTextColor() {
        int textColor = R.color.black;
        if (color.equals("gradient_black"))   textColor = R.color.grey_500;
        if (color.equals("gradient_blue"))    textColor = R.color.blue_500;
        if (color.equals("gradient_green"))   textColor = R.color.green_500;
        if (color.equals("gradient_pink"))    textColor = R.color.pink_500;
        if (color.equals("gradient_purple"))  textColor = R.color.purple_500;
        if (color.equals("gradient_red"))     textColor = R.color.red_500;
        if (color.equals("gradient_white"))   textColor = R.color.grey_900;
        if (color.equals("gradient_yellow"))  textColor = R.color.yellow_500;

        if (color.equals("solid_black"))   textColor = R.color.grey_500;
        if (color.equals("solid_blue"))    textColor = R.color.blue_500;
        if (color.equals("solid_green"))   textColor = R.color.green_500;
        if (color.equals("solid_pink"))    textColor = R.color.pink_500;
        if (color.equals("solid_purple"))  textColor = R.color.purple_500;
        if (color.equals("solid_red"))     textColor = R.color.red_500;
        if (color.equals("solid_white"))   textColor = R.color.grey_900;
        if (color.equals("solid_yellow"))  textColor = R.color.yellow_500;

        return getColor(textColor);
    }

    /**
     * Shared by setToolbarImage and setToolbarTitle, so the icon button and the title sit on the
     * same bar drawable. Names that match nothing give header_gradient_black.
     */
    public int getToolBarBackground() {
        int toolBar = R.drawable.header_gradient_black;
        if (color.equals("gradient_black"))   toolBar = R.drawable.toolbar_gradient_black;
        if (color.equals("gradient_blue"))    toolBar = R.drawable.toolbar_gradient_blue;
        if (color.equals("gradient_green"))   toolBar = R.drawable.toolbar_gradient_green;
        if (color.equals("gradient_pink"))    toolBar = R.drawable.toolbar_gradient_pink;
        if (color.equals("gradient_purple"))  toolBar = R.drawable.toolbar_gradient_purple;
        if (color.equals("gradient_red"))     toolBar = R.drawable.toolbar_gradient_red;
        if (color.equals("gradient_white"))   toolBar = R.drawable.toolbar_gradient_white;
        if (color.equals("gradient_yellow"))  toolBar = R.drawable.toolbar_gradient_yellow;

        if (color.equals("solid_black"))   toolBar = R.drawable.toolbar_solid_black;
        if (color.equals("solid_blue"))    toolBar = R.drawable.toolbar_solid_blue;
        if (color.equals("solid_green"))   toolBar = R.drawable.toolbar_solid_green;
        if (color.equals("solid_pink"))    toolBar = R.drawable.toolbar_solid_pink;
        if (color.equals("solid_purple"))  toolBar = R.drawable.toolbar_solid_purple;
        if (color.equals("solid_red"))     toolBar = R.drawable.toolbar_solid_red;
        if (color.equals("solid_white"))   toolBar = R.drawable.toolbar_solid_white;
        if (color.equals("solid_yellow"))  toolBar = R.drawable.toolbar_solid_yellow;

        return toolBar;
    }

    /**
     * Used by setTotalText together with getTotalTextColor. Gradient names map to
     * button_gradient_light_ drawables and solid names to button_solid_light_ ones. Names that
     * match nothing give button_gradient_blue.
     */
    public int getTotalBackground() {
        int total = R.drawable.button_gradient_blue;
        if (color.equals("gradient_black"))    total = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_blue"))     total = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_green"))    total = R.drawable.button_gradient_light_yellow;
        if (color.equals("gradient_pink"))     total = R.drawable.button_gradient_light_purple;
        if (color.equals("gradient_purple"))   total = R.drawable.button_gradient_light_pink;
        if (color.equals("gradient_red"))      total = R.drawable.button_gradient_light_white;
        if (color.equals("gradient_white"))    total = R.drawable.button_gradient_light_blue;
        if (color.equals("gradient_yellow"))   total = R.drawable.button_gradient_light_green;

        if (color.equals("solid_black"))    total = R.drawable.button_solid_light_white;
        if (color.equals("solid_blue"))     total = R.drawable.button_solid_light_white;
        if (color.equals("solid_green"))    total = R.drawable.button_solid_light_yellow;
        if (color.equals("solid_pink"))     total = R.drawable.button_solid_light_purple;
        if (color.equals("solid_purple"))   total = R.drawable.button_solid_light_pink;
        if (color.equals("solid_red"))      total = R.drawable.button_solid_light_white;
        if (color.equals("solid_white"))    total = R.drawable.button_solid_light_blue;
        if (color.equals("solid_yellow"))   total = R.drawable.button_solid_light_green;

        return total;
    }

    /**
     * Black by default and darkBlack on the white themes.
     */
    public int getTotalTextColor() {
        int textColor = Color.BLACK;
        if (color.equals("gradient_white"))   textColor = darkBlack;
        if (color.equals("solid_white"))      textColor = darkBlack;
        return textColor;
    }

    /**
     * The id must name a Button under view; otherwise findViewById gives null and the first call
     * throws. The background is set before the padding because setting a background drawable that
     * has padding replaces the view's padding. Reversing the two lines could lose the 5 dp (10 px
     * at density 2) on each side.
     */
    public Button setButton(int id) {
        Button button = view.findViewById(id);
        button.setTextColor(getButtonTextColor());
        button.setBackgroundResource(getButtonBackground());
        button.setPadding(getDP(5), getDP(5), getDP(5), getDP(5));
        return button;
    }

    /**
     * Same as setButton but wider: 20 dp left and right and 5 dp top and bottom. At density 2 that
     * is 40 px and 10 px. The padding again comes after the background so the drawable's own
     * padding does not override it.
     */
    public Button setButtonDialog(int id) {
        Button button = view.findViewById(id);
        button.setTextColor(getButtonTextColor());
        button.setBackgroundResource(getButtonBackground());
        button.setPadding(getDP(20), getDP(5), getDP(20), getDP(5));
        return button;
    }

    /**
     * Number keys use the normal cell look (getCellNormalResource with getRowTextColor), which
     * keeps them apart from the operator keys styled by the next method.
     */
    public Button setCalculatorButtonNumber(int id) {
        Button button = view.findViewById(id);
        button.setTextColor(getRowTextColor());
        button.setBackgroundResource(getCellNormalResource());
        return button;
    }

    /**
     * Operator keys take the Sunday cell background and text color, the same pair setCellSunday
     * applies.
     */
    public Button setCalculatorButtonOperator(int id) {
        Button button = view.findViewById(id);
        button.setTextColor(getCellSundayTextColor());
        button.setBackgroundResource(getCellSundayResource());
        return button;
    }

    /**
     * Not null-guarded: a missing id throws on the first setter call.
     */
    public TextView setCellNormal(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getRowTextColor());
        textView.setBackgroundResource(getCellNormalResource());
        return textView;
    }

    /**
     * The highlighted counterpart of setCellNormal, using the Sunday cell background and text
     * color.
     */
    public TextView setCellSunday(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getCellSundayTextColor());
        textView.setBackgroundResource(getCellSundayResource());
        return textView;
    }

    /**
     * Changes only the label color; the box drawable and its tint are left as they are.
     */
    public CheckBox setCheckBoxDialog(int id) {
        CheckBox checkBox = view.findViewById(id);
        checkBox.setTextColor(getDialogTextColor());
        return checkBox;
    }

    /**
     * Uses getTextColor rather than the dialog color, so the label follows the main screen
     * palette.
     */
    public CheckBox setCheckBoxNormal(int id) {
        CheckBox checkBox = view.findViewById(id);
        checkBox.setTextColor(getTextColor());
        return checkBox;
    }

    /**
     * Does nothing when the id is absent, so it can be called on layouts that may lack this
     * container. The lookup runs twice, once for the check and once for the assignment.
     */
    public void setDialogConstraintLayout(int id) {
        if (view.findViewById(id) != null) {
            ConstraintLayout layout = view.findViewById(id);
            layout.setBackground(getDialogBackgroundDrawable());
        }
    }

    /**
     * Same guarded pattern as setDialogConstraintLayout, for a LinearLayout.
     */
    public void setDialogLinearLayout(int id) {
        if (view.findViewById(id) != null) {
            LinearLayout layout = view.findViewById(id);
            layout.setBackground(getDialogBackgroundDrawable());
        }
    }

    /**
     * Same guarded pattern, for a RelativeLayout.
     */
    public void setDialogRelativeLayout(int id) {
        if (view.findViewById(id) != null) {
            RelativeLayout layout = view.findViewById(id);
            layout.setBackground(getDialogBackgroundDrawable());
        }
    }

    /**
     * Sets a transparent color instead of a theme color, so the scroll view does not cover
     * whatever is drawn behind it.
     */
    public void setDialogScrollView(int id) {
        if (view.findViewById(id) != null) {
            ScrollView scrollView = view.findViewById(id);
            scrollView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Lookup only, with no styling. The generic findViewById casts to the declared return type, so
     * an id that names a different view class throws ClassCastException here. setGridView and
     * setListView behave the same way.
     */
    public EditText setEditText(int id) {
        return view.findViewById(id);
    }

    public GridView setGridView(int id) {
        return view.findViewById(id);
    }

    /**
     * Sets only the background; any image the view holds stays as it is.
     */
    public ImageView setHeaderImage(int id) {
        ImageView imageView = view.findViewById(id);
        imageView.setBackgroundResource(getHeaderBackgroundResource());
        return imageView;
    }

    /**
     * Despite the name, uses getCellSundayResource rather than the header drawable, the same
     * background as setImageButtonOperator.
     */
    public ImageButton setHeaderImageButton(int id) {
        ImageButton button = view.findViewById(id);
        button.setBackgroundResource(getCellSundayResource());
        return button;
    }

    /**
     * Not null-guarded, and returns nothing, unlike the guarded layout setters.
     */
    public void setHeaderRelativeLayout(int id) {
        RelativeLayout layout = view.findViewById(id);
        layout.setBackgroundResource(getHeaderBackgroundResource());
    }

    /**
     * Text color and background both come from the header getters, so the text contrasts with its
     * own background.
     */
    public TextView setHeaderText(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getHeaderTextColor());
        textView.setBackgroundResource(getHeaderBackgroundResource());
        return textView;
    }

    /**
     * Returns null when the id is absent, so callers must check before using the result. It
     * matches setImageButtonOperator otherwise.
     */
    public ImageButton setImageButton(int id) {
        if (view.findViewById(id) != null) {
            ImageButton button = view.findViewById(id);
            button.setBackgroundResource(getCellSundayResource());
            return button;
        }
        return null;
    }

    /**
     * Button-style background with 5 dp padding on each side, set after the background so the
     * drawable's padding does not replace it. Returns null when the id is absent.
     */
    public ImageButton setImageButton2(int id) {
        if (view.findViewById(id) != null) {
            ImageButton button = view.findViewById(id);
            button.setBackgroundResource(getButtonBackground());
            button.setPadding(getDP(5), getDP(5), getDP(5), getDP(5));
            return button;
        }
        return null;
    }
    
    /**
     * The unguarded twin of setImageButton: an absent id throws instead of returning null.
     */
    public ImageButton setImageButtonOperator(int id) {
        ImageButton button = view.findViewById(id);
        button.setBackgroundResource(getCellSundayResource());
        return button;
    }

    /**
     * Uses the color resource id from getBackgroundColor as the background, which
     * setBackgroundResource accepts. Returns null when the id is absent.
     */
    public ImageView setImageDialog(int id) {
        if (view.findViewById(id) != null) {
            ImageView imageView = view.findViewById(id);
            imageView.setBackgroundResource(getBackgroundColor());
            return imageView;
        }
        return null;
    }

    /**
     * The boolean parameter picks between two badge drawables. The white themes then swap to the
     * white variant of whichever badge was picked, giving four possible results.
     */
    public ImageButton setImageStore(int id, boolean isHuawei) {
        ImageButton imageButton = view.findViewById(id);
        int resource = R.drawable.google_play_black;
        if (isHuawei) {
            resource = R.drawable.app_gallery_black;
        }
        if (color.equals("solid_white") || color.equals("gradient_white")) {
            resource = R.drawable.google_play_white;
            if (isHuawei) {
                resource = R.drawable.app_gallery_white;
            }
        }
        imageButton.setImageResource(resource);
        // Resource 0 removes the button's background, so only the badge image is drawn.
        imageButton.setBackgroundResource(0);
        return imageButton;
    }

    /**
     * Returns null when the id is absent. setLayoutMain performs exactly the same steps.
     */
    public LinearLayout setLayoutCard(int id) {
        if (view.findViewById(id) != null) {
            LinearLayout layout = view.findViewById(id);
            layout.setBackgroundResource(getColorBackground());
            return layout;
        }
        return null;
    }

    /**
     * Same steps as setLayoutCard: the page color from getColorBackground, or null when the id is
     * absent.
     */
    public LinearLayout setLayoutMain(int id) {
        if (view.findViewById(id) != null) {
            LinearLayout layout = view.findViewById(id);
            layout.setBackgroundResource(getColorBackground());
            return layout;
        }
        return null;
    }

    /**
     * Lookup only; the returned list is not styled.
     */
    public ListView setListView(int id) {
        return view.findViewById(id);
    }

    /**
     * Writes the name to the shared preference first, then updates this instance's field so later
     * getters use it at once. invalidate only schedules a redraw; it does not re-run the set
     * methods, so views styled earlier keep the old look until they are styled again. Other
     * instances keep their name until update is called on them.
     */
    public void setNewTheme(String newTheme) {
        GeneralHelpers.putStringPreference(preferences,"color_app", newTheme);
        color = newTheme;
        view.invalidate();
    }

    /**
     * Colors the text and swaps the progress drawable by spending level, then sets max and
     * progress.
     */
    public void setProgressBudget(TextView textView, ProgressBar progressBar, double valor, double max) {
        // Both values are truncated for the integer ProgressBar API: 45.7 becomes 45, and a max of
        // 99.9 becomes 99. The percentage below uses the unrounded doubles.
        int progress = (int) valor;
        int maxProgress = (int) max;
        // Spending 80 of a budget of 100 gives 80.0; 95 of 100 gives 95.0.
        double porcentage = (valor / max * 100);
        int colorInt;
        // Starts as green, so any share under 70 percent keeps the green drawable. colorInt has no
        // initial value but is assigned on both branches before use.
        int progressColor = getProgressBarResource("green");

        if (valor < max) {
            colorInt = R.color.green_700;
            // Inclusive on both ends, and tested first, so exactly 90 percent lands here: 90 of
            // 100 gives yellow, not orange.
            if (porcentage >= 70 && porcentage <= 90) {
                progressColor = getProgressBarResource("yellow");
                colorInt = R.color.yellow_700;
            } else if (porcentage >= 90 && porcentage <= 100) {
                progressColor = getProgressBarResource("orange");
                colorInt = R.color.orange_700;
            }
        } else {
            // Spending equal to or above the budget turns both the bar and the text red: 100 of
            // 100 and 120 of 100 both land here.
            progressColor = getProgressBarResource("red");
            colorInt = R.color.red_700;
        }

        // colorInt is a resource id, so it is resolved through getColor(int) before use.
        textView.setTextColor(getColor(colorInt));

        Drawable drawable = ContextCompat.getDrawable(context, progressColor);
        // Saves the old drawable's bounds and puts them on the new one, so the replacement is
        // drawn over the same area rather than with bounds that have not yet been laid out.
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        progressBar.setProgressDrawable(drawable);
        progressBar.getProgressDrawable().setBounds(bounds);

        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, setting progress 300 first would store 100 even after the max became
        // 500.
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
    }

    /**
     * Swaps in an arbitrary drawable id using the same save-and-restore of bounds as
     * setProgressBudget. Not guarded: an absent id, or a bar with no progress drawable, throws.
     */
    public ProgressBar setProgressDrawable(int id, int drawable) {
        ProgressBar progressBar = view.findViewById(id);
        Drawable myDrawable = ContextCompat.getDrawable(context, drawable);
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        progressBar.setProgressDrawable(myDrawable);
        progressBar.getProgressDrawable().setBounds(bounds);
        return progressBar;
    }

    /**
     * Sets only the text color and returns nothing, so callers needing the RadioButton look it up
     * again.
     */
    public void setRadioButtonDialog(int id) {
        RadioButton radioButton = view.findViewById(id);
        radioButton.setTextColor(getDialogTextColor());
    }

    /**
     * Attaches a new vertical LinearLayoutManager on each call, replacing any manager set before.
     * Call it before relying on the list's layout.
     */
    public RecyclerView setRecyclerView(int id) {
        RecyclerView recycler = view.findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        return recycler;
    }

    /**
     * Guarded like setLayoutMain but returns nothing.
     */
    public void setRelativeLayoutMain(int id) {
        if (view.findViewById(id) != null) {
            RelativeLayout layout = view.findViewById(id);
            layout.setBackgroundResource(getColorBackground());
        }
    }

    /**
     * Row drawable background, returning null when the id is absent. setRowLayout and
     * setRowRelativeLayout apply the same drawable without the guard.
     */
    public FrameLayout setRowFrameLayout(int id) {
        if (view.findViewById(id) != null) {
            FrameLayout layout = view.findViewById(id);
            layout.setBackgroundResource(getRowBackgroundResource());
            return layout;
        }
        return null;
    }

    /**
     * Not guarded: an absent id throws.
     */
    public LinearLayout setRowLayout(int id) {
        LinearLayout layout = view.findViewById(id);
        layout.setBackgroundResource(getRowBackgroundResource());
        return layout;
    }

    /**
     * Not guarded and returns nothing.
     */
    public void setRowRelativeLayout(int id) {
        RelativeLayout layout = view.findViewById(id);
        layout.setBackgroundResource(getRowBackgroundResource());
    }

    /**
     * Sets both the row text color and the row drawable, so a single text view can act as a whole
     * row.
     */
    public TextView setRowText(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getRowTextColor());
        textView.setBackgroundResource(getRowBackgroundResource());
        return textView;
    }

    /**
     * Sets only the fixed grey_800 text color, so the row background set elsewhere shows through
     * unchanged.
     */
    public TextView setRowTextDiscrete(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getRowTextDiscreteColor());
        return textView;
    }

    /**
     * Guarded, returns nothing, and uses the same page color as setLayoutMain.
     */
    public void setScrollMain(int id) {
        if (view.findViewById(id) != null) {
            ScrollView scrollView = view.findViewById(id);
            scrollView.setBackgroundResource(getColorBackground());
        }
    }

    /**
     * Background resource 0 clears the view's background. This overload searches the constructor's
     * view; the next two search a Dialog and a given View.
     */
    public TextView setSelector(int id) {
        TextView textView = view.findViewById(id);
        textView.setBackgroundResource(0);
        return textView;
    }

    /**
     * Searches the dialog's content rather than the constructor's view; the id must exist there or
     * the call throws.
     */
    public TextView setSelector(Dialog dialog, int id) {
        TextView textView = dialog.findViewById(id);
        textView.setBackgroundResource(0);
        return textView;
    }

    /**
     * The parameter shadows the field of the same name, so this searches only the view passed in.
     */
    public TextView setSelector(View view, int id) {
        TextView textView = view.findViewById(id);
        textView.setBackgroundResource(0);
        return textView;
    }

    /**
     * Returns a Button styled as a spinner: the light button drawable with black or darkBlack
     * text.
     */
    public Button setSpinner(int id) {
        Button button = view.findViewById(id);
        button.setTextColor(getSpinnerTextColor());
        button.setBackgroundResource(getSpinnerBackground());
        return button;
    }

    /**
     * Dialog text color only; the background is left for the dialog layout setters to supply.
     */
    public TextView setTextDialog(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getDialogTextColor());
        return textView;
    }

    /**
     * Main-screen text color only; the background is unchanged.
     */
    public TextView setTextView(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getTextColor());
        return textView;
    }

    /**
     * Header text color drawn on the color resource from getBackgroundColor. Returns null when the
     * id is absent.
     */
    public TextView setTitleDialog(int id) {
        if (view.findViewById(id) != null) {
            TextView textView = view.findViewById(id);
            textView.setTextColor(getHeaderTextColor());
            textView.setBackgroundResource(getBackgroundColor());
            return textView;
        }
        return null;
    }

    /**
     * The image and the background both follow the theme, so the arrow flips to black on the white
     * themes while the bar drawable changes with the hue.
     */
    public ImageButton setToolbarImage(int id) {
        ImageButton imageButton = view.findViewById(id);
        imageButton.setImageResource(getImageToolBar());
        imageButton.setBackgroundResource(getToolBarBackground());
        return imageButton;
    }

    /**
     * Header text color on the toolbar drawable, so the title matches the icon styled by
     * setToolbarImage.
     */
    public TextView setToolbarTitle(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getHeaderTextColor());
        textView.setBackgroundResource(getToolBarBackground());
        return textView;
    }

    /**
     * Light button drawable with black or darkBlack text, the same text rule as spinners and rows.
     */
    public TextView setTotalText(int id) {
        TextView textView = view.findViewById(id);
        textView.setTextColor(getTotalTextColor());
        textView.setBackgroundResource(getTotalBackground());
        return textView;
    }

    /**
     * Re-reads the shared name, for example after another instance called setNewTheme. Like
     * setNewTheme, the invalidate call only redraws: views styled earlier keep their old resources
     * until the set methods run again.
     */
    public void update() {
        this.color = preferences.getString("color_app", "gradient_black");
        view.invalidate();
    }

}
