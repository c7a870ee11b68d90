/*
 * Shows a dialog with one text field and hands its text, possibly empty, to
 * transferRemarkInputListener when the confirm button is tapped.
 */
package com.chat.jianyu.jytransfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.chat.jianyu.jytransfer.R;

public class TransferRemarkDialogView extends Dialog {
    /**
     * Must be assigned before confirm is tapped, because the click handler calls it without a
     * check.
     */
    public ITransferRemarkInputListener transferRemarkInputListener;

    public TransferRemarkDialogView(Context context) {
        super(context);
        setContentView(R.layout.dialog_transfer_remark_layout);
        EditText remarkEt = findViewById(R.id.remarkEt);
        findViewById(R.id.remarkConfirmBtn).setOnClickListener(v -> transferRemarkInputListener.onInput(remarkEt.getText().toString()));
    }

    public interface ITransferRemarkInputListener {
        void onInput(String remark);
    }
}
