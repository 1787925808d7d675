/*
 * Builds themed, title-less dialogs from a layout and styles their views through Theme.
 * buildDialog inflates the layout, shows the dialog and replaces the stored Theme. The set...
 * methods and showDialog therefore act on whichever dialog was built last, and they fail if no
 * dialog has been built yet. showDialog makes a message dialog whose optional detail is revealed
 * by an info icon. The static handlers close dialogs, reveal the detail and write a picked time
 * into a text view.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import mic.app.gastosdiarios_clasico.R;

import unnamed.CustomDialogClickListener;
import unnamed.VisibilityRunnable;

/**
 * The set... methods style views of the dialog built last.
 */
public class CustomDialog {
    private final Context context;
    private Theme theme;

    public CustomDialog(Context context) {
        this.context = context;
    }

    public Dialog buildDialog(int layout, boolean cancelable) {
        View view = LayoutInflater.from(this.context).inflate(layout, null);
        this.theme = new Theme(this.context, view);
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(this.theme.getDialogBackgroundDrawable());
        // The dialog is already showing when it is returned, so callers style and wire a visible
        // dialog.
        dialog.show();
        return dialog;
    }

    public Button setButtonDialog(int id) {
        return this.theme.setButtonDialog(id);
    }

    public void setRadioButtonDialog(int id) {
        this.theme.setRadioButtonDialog(id);
    }

    public void setTitleDialog(int id) {
        this.theme.setTitleDialog(id);
    }

    /**
     * The info button reveals the detail, when there is one.
     */
    public void showDialog(int stringRes, String detail, int layout) {
        Dialog dialog = buildDialog(layout, true);
        this.theme.setTextDialog(R.id.textMessage).setText(stringRes);
        this.theme.setTextDialog(R.id.textDetail).setText(detail);
        ImageView imageDetail = dialog.findViewById(R.id.imageDetail);
        imageDetail.setOnClickListener(new CustomDialogClickListener(this, dialog, 1));
        // The visibility change is posted to the view's UI-thread queue rather than applied at
        // once. Calling detail.isEmpty() means a null detail throws here, so callers pass an empty
        // string when there is no detail.
        imageDetail.post(new VisibilityRunnable(!detail.isEmpty(), imageDetail));
        setButtonDialog(R.id.buttonClose).setOnClickListener(new CustomDialogClickListener(this, dialog, 0));
    }

    public static void onCloseClick(CustomDialog customDialog, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShowDetailClick(CustomDialog customDialog, Dialog dialog, View view) {
        // Reveals the detail and hides the tapped icon, so the icon works only once per dialog.
        dialog.findViewById(R.id.textDetail).setVisibility(View.VISIBLE);
        setImageVisible(false, (ImageView) view);
    }

    public static void onTimeSetClick(CustomDialog customDialog, TimePicker timePicker, String suffix, TextView textView, Dialog dialog, View view) {
        Functions functions = new Functions(customDialog.context);
        String time = functions.doubleDigit(timePicker.getHour()) + ":" + functions.doubleDigit(timePicker.getMinute());
        // An empty suffix leaves the time as it is; otherwise the suffix follows after one space.
        textView.setText(suffix.isEmpty() ? time : time + " " + suffix);
        dialog.dismiss();
    }

    public static void setImageVisible(boolean visible, ImageView imageView) {
        // GONE rather than INVISIBLE, so a hidden image takes no room in the layout.
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
