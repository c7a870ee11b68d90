/*
 * Shows a payment dialog with the amount prefixed by ¥ and a password field, and passes the typed
 * password to transferPayListener when the confirm button is tapped.
 */
package com.chat.jianyu.jytransfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.jianyu.jytransfer.R;

public class PaySendTransferDialogView extends Dialog {
    /**
     * Must be assigned before confirm is tapped, because the click handler calls it directly.
     */
    public ITransferPayListener transferPayListener;

    public PaySendTransferDialogView(Context context, String money) {
        super(context);
        setContentView(R.layout.dialog_pay_send_transfer_layout);
        ((TextView) findViewById(R.id.payAmountTv)).setText("¥" + money);
        EditText payPwdEt = findViewById(R.id.payPwdEt);
        findViewById(R.id.payConfirmBtn).setOnClickListener(v -> transferPayListener.onPay(payPwdEt.getText().toString()));
    }

    public interface ITransferPayListener {
        void onPay(String password);
    }
}
