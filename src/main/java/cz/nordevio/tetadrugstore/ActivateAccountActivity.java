/*
 * Collects six account fields on a form, checks them on the device and, if they pass, sends five
 * of them to the server in a background task, then shows the server's reply in a dialog. onClick
 * runs the checks in order and stops at the first failure with an error dialog. Only when all
 * checks pass does it start an AccountActivator and keep it in task. The task reads the fields
 * from editTexts by index, so the array order set in initComponents decides which value is sent as
 * which argument. onPause cancels a running task, and onPostExecute clears the reference.
 */
package cz.nordevio.tetadrugstore;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.base.BaseActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.parser.WebParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivateAccountActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] texts;
    /**
     * Index order is fixed: 0 card number, 1 name, 2 surname, 3 email, 4 password, 5 repeated
     * password. onClick and the task address the fields only by these indices.
     */
    private EditText[] editTexts;
    private Button activateButton;
    private AccountActivator task;
    private CheckBox agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_account);
        initComponents();
    }

    @Override
    protected void onPause() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the network
        // indicator is still ended but no result dialog appears after the pause.
        if (task != null)
            task.cancel(true);
        super.onPause();
    }

    @Override
    protected void initComponents() {
        texts = new TextView[]{
                (TextView) findViewById(R.id.card_number),
                (TextView) findViewById(R.id.name),
                (TextView) findViewById(R.id.surname),
                (TextView) findViewById(R.id.email),
                (TextView) findViewById(R.id.password),
                (TextView) findViewById(R.id.repeat_password)
        };

        for (TextView t : texts) {
            t.setTypeface(mFont);
        }

        editTexts = new EditText[]{
                (EditText) findViewById(R.id.edittext_card_number),
                (EditText) findViewById(R.id.edittext_name),
                (EditText) findViewById(R.id.edittext_surname),
                (EditText) findViewById(R.id.edittext_email),
                (EditText) findViewById(R.id.edittext_password),
                (EditText) findViewById(R.id.edittext_repeat_password)
        };

        for (EditText t : editTexts) {
            t.setTypeface(mFont);
        }

        activateButton = (Button) findViewById(R.id.button_activate);
        activateButton.setTypeface(mFont);
        activateButton.setOnClickListener(this);

        agreement = (CheckBox) findViewById(R.id.cb_data_processing_agreement);
    }

    @Override
    public void onClick(View v) {
        if (isFinishing()) {
            return;
        }
        // The empty check comes first, so a blank email reports fill_all_fields rather than
        // wrong_email.
        for (EditText t : editTexts)
            if (t.getText().length() == 0) {
                DialogManager.from(this).getErrorDialogWithCustomMessageID(R.string.fill_all_fields).show();
                return;
            }
        if (!isValidEmail(editTexts[3].getText().toString())) {
            DialogManager.from(this).getErrorDialogWithCustomMessageID(R.string.wrong_email).show();
            return;
        }
        // The password and its repetition must match exactly, including case and spaces; the
        // repeated value is never sent.
        if (!editTexts[4].getText().toString().equals(editTexts[5].getText().toString())) {
            DialogManager.from(this).getErrorDialogWithCustomMessageID(R.string.passwords_should_be_same).show();
            return;
        }

        if (!agreement.isChecked()) {
            DialogManager.from(this).getErrorDialogWithCustomMessageID(R.string.dont_forget_to_check_checkbox).show();
            return;
        }
        task = new AccountActivator();
        task.execute();
    }

    private boolean isValidEmail(String emailToValidate) {
        String EMAIL_REGEX = "^[a-zA-Z]([.]?([a-zA-Z0-9_-]|\\.+)*)?@([a-zA-Z0-9\\-_]+\\.)+[a-zA-Z]{2,}$";
        Pattern pattern = Pattern.compile(EMAIL_REGEX);
        Matcher m = pattern.matcher(emailToValidate);
        return m.matches();
    }

    private class AccountActivator extends AsyncTask<Void, Void, String[]> {

        @Override
        protected void onPreExecute() {
            onNetworkActivityStart();
        }

        @Override
        protected String[] doInBackground(Void... params) {
            String response;
            String[] parsed;
            try {
                // Sends the card number, name, surname, email and password, in that order; the
                // repeated password is left out.
                response = WebParser.get().getActivationResponse(
                        editTexts[0].getText().toString(),
                        editTexts[1].getText().toString(),
                        editTexts[2].getText().toString(),
                        editTexts[3].getText().toString(),
                        editTexts[4].getText().toString()
                );

                parsed = WebParser.get().parseActivationResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
                parsed = null;
            }
            return parsed;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onNetworkActivityEnd();
            // Cleared so that a later onPause does not cancel a task that has already finished.
            task = null;
            if (!isFinishing()) {
                if (result == null) {
                    DialogManager.from(ActivateAccountActivity.this).getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
                } else {
                    // The parsed reply is used by position: element 0 is the dialog title and
                    // element 1 its message. When element 2 starts with '+', the message gets
                    // activation_prefix, the email as typed and activation_postfix, joined by
                    // spaces.
                    String msg = result[1];

                    if (result[2].charAt(0) == '+') {
                        msg += (getString(R.string.activation_prefix) + " " + editTexts[3].getText().toString()
                                + " " + getString(R.string.activation_postfix));
                    }
                    DialogManager.from(ActivateAccountActivity.this).getCustomAlertDialog(result[0], msg).show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            // Only ends the network indicator; task keeps pointing at the cancelled task.
            onNetworkActivityEnd();
        }

    }
}
