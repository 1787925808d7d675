package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

/**
 * A calculator in a dialog. It computes what is typed from left to right; Accept hands the result,
 * as plain text such as "12.5", to the listener.
 */
public class DialogCalculator {

    public interface OnUpdateResultListener {
        void onUpdateResult(String result);
    }

    private static final int[] NUMBERS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.buttonPoint};
    private static final int[] OPERATORS = {R.id.buttonAdd, R.id.buttonSubtract, R.id.buttonMultiply,
            R.id.buttonDivide, R.id.buttonEquals, R.id.buttonClear};
    private final Context context;
    private final OnUpdateResultListener listener;
    private TextView textResult;
    private BigDecimal total;
    private String input;
    private String operator = "";
    private boolean fresh = true;

    public DialogCalculator(Context context, OnUpdateResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Opens showing value, which a new number replaces and an operator continues from. */
    public void show(String value) {
        CustomDialog customDialog = new CustomDialog(this.context);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_calculator, true);
        Theme theme = new Theme(this.context, dialog.getWindow().getDecorView());
        for (int id : NUMBERS) {
            theme.setCalculatorButtonNumber(id).setOnClickListener(v -> type(((Button) v).getText().toString()));
        }
        for (int id : OPERATORS) {
            theme.setCalculatorButtonOperator(id).setOnClickListener(v -> type(((Button) v).getText().toString()));
        }
        customDialog.setButtonDialog(R.id.buttonAccept).setOnClickListener(v -> {
            type("=");
            dialog.dismiss();
            this.listener.onUpdateResult(this.input);
        });
        this.textResult = theme.setTextDialog(R.id.textResult);
        this.total = new BigDecimal(value);
        this.input = value;
        this.textResult.setText(value);
    }

    /**
     * Digits and "." build the number; an operator or "=" first applies the pending operator; "C"
     * clears. Dividing by zero clears and shows an error.
     */
    private void type(String key) {
        if (key.equals("C")) {
            this.total = BigDecimal.ZERO;
            this.input = "0";
            this.operator = "";
            this.fresh = true;
        } else if (Character.isDigit(key.charAt(0)) || key.equals(".")) {
            if (this.fresh || this.input.equals("0")) {
                this.input = key.equals(".") ? "0." : key;
            } else if (!(key.equals(".") && this.input.contains("."))) {
                this.input += key;
            }
            this.fresh = false;
        } else {
            if (!this.fresh) {
                BigDecimal number = new BigDecimal(this.input);
                try {
                    this.total = this.operator.equals("+") ? this.total.add(number)
                            : this.operator.equals("-") ? this.total.subtract(number)
                            : this.operator.equals("×") ? this.total.multiply(number)
                            : this.operator.equals("÷") ? this.total.divide(number, MathContext.DECIMAL64)
                            : number;
                } catch (ArithmeticException e) {
                    type("C");
                    this.textResult.setText(R.string.records_error);
                    return;
                }
                this.input = this.total.stripTrailingZeros().toPlainString();
            }
            this.operator = key.equals("=") ? "" : key;
            this.fresh = true;
        }
        this.textResult.setText(this.input);
    }
}
