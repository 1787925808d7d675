/*
 * A loading dialog fragment whose message comes from its arguments. initGoogle builds it with the
 * Google loading text and an email. Back and outside taps do not close it; its Cancel button does.
 */
package mic.app.gastosdiarios_clasico.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;

public class DialogLoading extends DialogFragment {
    /**
     * Argument key. Keeping the text in the arguments lets a recreated fragment show it again.
     */
    private static final String MESSAGE = "message";

    public static DialogLoading initGoogle(Context context, String email) {
        Bundle arguments = new Bundle();
        // trim drops the trailing newline when email is empty, leaving only the loading text.
        arguments.putString(MESSAGE, (context.getString(R.string.loading_google) + "\n" + email).trim());
        DialogLoading dialogLoading = new DialogLoading();
        dialogLoading.setArguments(arguments);
        dialogLoading.setCancelable(false);
        return dialogLoading;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        Theme theme = new Theme(requireContext(), view);
        view.setBackground(theme.getDialogBackgroundDrawable());
        // requireArguments throws if the fragment was made without arguments, as initGoogle sets
        // them.
        theme.setTextDialog(R.id.textMessage).setText(requireArguments().getString(MESSAGE));
        theme.setButtonDialog(R.id.buttonCancel).setOnClickListener(new ActivityClickListener(this, 10));
        return view;
    }

    public static void onCancelClick(DialogLoading dialogLoading, View view) {
        dialogLoading.dismiss();
    }
}
