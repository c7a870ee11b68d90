/*
 * Screen for sending a money transfer to one member of a chat channel. initData reads the channel
 * id, channel type and receiver uid from the launching Intent. It then fetches, asynchronously,
 * the receiver's name, short number and avatar, and loads the wallet balance into MAX_MONEY.
 * initListener caps typed amounts at that balance, lets the user attach a remark through a dialog,
 * and calls sendTransfer on the keyboard's next action. sendTransfer asks for the pay password in
 * a dialog and posts the transfer with the shared fields, closing the screen only when the server
 * answers 200.
 */
package com.chat.jianyu.jytransfer.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.SoftKeyboardUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.jianyu.jytransfer.databinding.ActSendTransferLayoutBinding;
import com.chat.jianyu.jytransfer.dialog.PaySendTransferDialogView;
import com.chat.jianyu.jytransfer.dialog.TransferRemarkDialogView;
import com.chat.jianyu.jytransfer.service.TransferModel;

public class WKSendTransferActivity extends WKBaseActivity<ActSendTransferLayoutBinding> {

    /**
     * Remark typed in the remark dialog; it stays null until the user enters one, and sendTransfer
     * then sends an empty string.
     */
    public String remark;
    /**
     * Upper bound for the amount field, taken from the wallet's remain_money; while it is still 0,
     * every positive entry is rewritten to "0.0".
     */
    double MAX_MONEY = 0;
    /**
     * These three fields come from the Intent extras in initData and are read again when the
     * transfer request is built.
     */
    String channelId;
    int channelType;
    String memberUID;

    @Override
    protected ActSendTransferLayoutBinding getViewBinding() {
        return ActSendTransferLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("");
    }

    /**
     * The keyboard is requested only when the view actually takes focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void initView() {
        // Opens the keyboard on the amount field as soon as the screen is built.
        showSoftKeyboard(wkVBinding.inputTransferMoneyET);
    }

    @Override
    protected void initListener() {
        wkVBinding.closeTransferIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        wkVBinding.inputTransferMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty or partial text such as "" or "." throws NumberFormatException and is
                    // ignored, so the field can be cleared freely.
                    double newValue = Double.parseDouble(s.toString());
                    // 检查是否超过最大金额
                    if (newValue > MAX_MONEY ) {
                        wkVBinding.inputTransferMoneyET.setText(String.valueOf(MAX_MONEY));
                        wkVBinding.inputTransferMoneyET.setSelection( String.valueOf(MAX_MONEY).length());
                    }
                } catch (NumberFormatException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        wkVBinding.closeTransferIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //输入转账描述
        wkVBinding.transferDescribeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the amount keyboard before the remark dialog opens.
                SoftKeyboardUtils.getInstance().hideSoftKeyboard(WKSendTransferActivity.this);
                TransferRemarkDialogView transferRemarkDialogView = new TransferRemarkDialogView(WKSendTransferActivity.this);
                transferRemarkDialogView.transferRemarkInputListener = remark -> {
                    transferRemarkDialogView.dismiss();
                    WKSendTransferActivity.this.remark = remark;
                    // The two-character suffix is drawn blue and the remark black. With remark
                    // "rent" the text is "rent修改", length 6, so black covers 0–4 and blue covers
                    // 4–6.
                    String newText = remark + "修改";
                    SpannableString spannableString = new SpannableString(newText);
                    ForegroundColorSpan originalColorSpan = new ForegroundColorSpan(Color.BLACK); // 根据需要设置原始部分的颜色
                    spannableString.setSpan(originalColorSpan, 0, newText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE); // 蓝色
                    spannableString.setSpan(colorSpan, newText.length() - 2, newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wkVBinding.transferDescribeTV.setText(spannableString);
                };
                transferRemarkDialogView.show();
            }
        });

        // Only the IME next action is handled. It is consumed (returns true) even when the text is
        // not a number, and in that case nothing is sent.
        wkVBinding.inputTransferMoneyET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                String userInput = wkVBinding.inputTransferMoneyET.getText().toString();
                try {
                    Double.parseDouble(userInput);
                    // 用户输入是数字
                    sendTransfer();
                } catch (NumberFormatException e) {
                    // 用户输入不是数字
                }
                return true;
            }
            return false;
        });

    }

    //确认发起转账
    public void sendTransfer() {
        // The dialog receives the amount as raw text; the password callback reads the field again
        // and parses it for send_money.
        PaySendTransferDialogView transferDialog = new PaySendTransferDialogView(WKSendTransferActivity.this, wkVBinding.inputTransferMoneyET.getText().toString());
        transferDialog.transferPayListener = password -> {

            JSONObject params = new JSONObject();
            params.put("pay_pwd", password);
            params.put("channel_id", channelId);
            params.put("channel_type", channelType);

            params.put("describe", remark == null || remark.isEmpty() ? "" : remark);
            params.put("receive_uid", memberUID);
            params.put("send_money", Double.parseDouble(wkVBinding.inputTransferMoneyET.getText().toString()));

            // On code 200 the dialog and the screen both close. Any other code shows the server
            // message and leaves the dialog open.
            TransferModel.getInstance().sendTransfer(params, (code, msg) -> {
                if (code == 200) {
                    transferDialog.dismiss();
                    WKSendTransferActivity.this.finish();
                } else {
                    WKToastUtils.getInstance().showToast(msg);
                }
            });

        };
        transferDialog.show();
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        // channelType arrives as a string extra; a missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        channelType = Integer.parseInt(intent.getStringExtra("channelType"));
        memberUID = intent.getStringExtra("memberUID");
        // This request and the wallet request run independently. A non-200 answer leaves the
        // header empty, or leaves MAX_MONEY at 0.
        TransferModel.getInstance().getUserInfo(memberUID, channelId, (code, msg, data) -> {
            if (code == 200) {
                wkVBinding.transferUserNameTV.setText("转账给" + data.name);
                wkVBinding.transferShortNoTV.setText("简语号：" + data.short_no);
                String avatarUrl = WKApiConfig.getAvatarUrl(data.uid);
                // Requests a 42x42 version of the avatar through query parameters.
                GlideUtils.getInstance().showImg(WKSendTransferActivity.this, avatarUrl + "?width=42&height=42", wkVBinding.transferUserIV,10);
            }
        });

        TransferModel.getInstance().getWalletInfo((code, msg, data) -> {
            if (code == 200) {
                MAX_MONEY = data.remain_money;
            }
        });
    }
}
