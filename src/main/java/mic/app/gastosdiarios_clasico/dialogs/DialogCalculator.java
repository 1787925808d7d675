/*
 * A calculator dialog that starts from a given value, works left to right with no operator
 * precedence, and passes the shown text to the listener on Accept. show makes each key from the
 * grid's buttons: a button's label decides both its theme and the key it passes to type. type
 * keeps the running total, the pending operator and the number being typed. Accept types "="
 * first, so any pending operation is applied before the result goes out.
 */
package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

public class DialogCalculator {

    public interface OnUpdateResultListener {
        void onUpdateResult(String result);
    }

    private final Context context;
    private final OnUpdateResultListener listener;
    private TextView textResult;
    /**
     * Result so far. The pending operator combines it with the next number.
     */
    private BigDecimal total;
    /**
     * Text of the number on screen. It also becomes the string passed to the listener.
     */
    private String input;
    /**
     * Empty means nothing is pending, so the next operator takes the typed number as the new
     * total.
     */
    private String operator = "";
    /**
     * True after an operator or a clear. The next digit then starts a new number, and a second
     * operator only replaces the pending one.
     */
    private boolean fresh = true;

    public DialogCalculator(Context context, OnUpdateResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show(double value) {
        CustomDialog customDialog = new CustomDialog(this.context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_calculator, true);
        Theme theme = new Theme(this.context, dialog.getWindow().getDecorView());
        ViewGroup keys = dialog.findViewById(R.id.gridKeys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            int id = keys.getChildAt(i).getId();
            // The label doubles as the key. Digits and "." get the number style, and every other
            // label, such as "×", gets the operator style and is passed as typed.
            String key = ((Button) keys.getChildAt(i)).getText().toString();
            ("0123456789.".contains(key) ? theme.setCalculatorButtonNumber(id) : theme.setCalculatorButtonOperator(id)).setOnClickListener(v -> type(key));
        }
        customDialog.setButtonDialog(R.id.buttonAccept).setOnClickListener(v -> {
            type("=");
            dialog.dismiss();
            this.listener.onUpdateResult(this.input);
        });
        this.textResult = theme.setTextDialog(R.id.textResult);
        // For 100.0, stripTrailingZeros gives 1E+2 and toPlainString turns it into "100"; 12.50
        // shows as "12.5".
        this.total = BigDecimal.valueOf(value);
        this.input = this.total.stripTrailingZeros().toPlainString();
        this.textResult.setText(this.input);
    }

    /** Works from left to right: an operator first applies the pending one. Dividing by zero clears and shows an error. */
    private void type(String key) {
        if (key.equals("C")) {
            this.total = BigDecimal.ZERO;
            this.input = "0";
            this.operator = "";
            this.fresh = true;
        } else if ("0123456789.".contains(key)) {
            // A lone "0" is replaced rather than extended, so "0" then "5" gives "5", and "." on
            // its own starts "0.".
            if (this.fresh || this.input.equals("0")) {
                this.input = key.equals(".") ? "0." : key;
            } else if (!(key.equals(".") && this.input.contains("."))) {
                this.input += key;
            }
            this.fresh = false;
        } else {
            // While fresh is set, no new number has been typed, so pressing two operators in a row
            // just swaps the pending one.
            if (!this.fresh) {
                BigDecimal number = new BigDecimal(this.input);
                try {
                    // Trace of 5 + 3 × 2 =: "+" makes total 5, because no operator is pending yet;
                    // "×" adds 3 to give 8; "=" multiplies by 2 to give 16.
                    this.total = this.operator.equals("+") ? this.total.add(number)
                            : this.operator.equals("-") ? this.total.subtract(number)
                            : this.operator.equals("×") ? this.total.multiply(number)
                            : this.operator.equals("÷") ? this.total.divide(number, MathContext.DECIMAL64)
                            : number;
                } catch (ArithmeticException e) {
                    // Clears first, then shows the error, and returns so the last line does not
                    // overwrite the error with "0".
                    type("C");
                    this.textResult.setText(R.string.records_error);
                    return;
                }
                this.input = this.total.stripTrailingZeros().toPlainString();
            }
            // "=" leaves no pending operator, so the next number stands on its own.
            this.operator = key.equals("=") ? "" : key;
            this.fresh = true;
        }
        this.textResult.setText(this.input);
    }
}
