/*
 * Sends the text typed in the field as an email to the development address, with the app name as
 * the subject.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ViewClickListener;

public class FragmentDevelopment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development, container, false);
        Theme theme = new Theme(getContext(), view);
        theme.setTextView(R.id.textMessage);
        EditText editMessage = theme.setEditText(R.id.editMessage);
        // The EditText goes to the listener so that onSendClick reads its text when the button is
        // tapped.
        theme.setButton(R.id.buttonSend).setOnClickListener(new ViewClickListener(16, this, editMessage));
        return view;
    }

    public static void onSendClick(FragmentDevelopment fragment, EditText editText, View view) {
        // ACTION_SENDTO with a mailto URI targets email apps; the subject and body travel as
        // extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.development_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
        fragment.startActivity(intent);
    }
}
