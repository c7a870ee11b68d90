/*
 * Runs the transfer screen against the stub server. open logs in as u1002, opens the screen for
 * member u1001 in channel g1 (channel type given as the string "2"), and waits until the payee's
 * name, number and avatar have arrived. pay enters an amount, opens the password dialog with the
 * IME "next" action, types the password and confirms. The tests then read balances and recorded
 * transfers straight from the server.
 */
package com.chat.jianyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.AppTest;
import com.chat.jianyu.jytransfer.R;
import com.chat.jianyu.jytransfer.view.WKSendTransferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class WKSendTransferActivityTest extends AppTest {

    private WKSendTransferActivity open() throws Exception {
        logIn("u1002");
        Intent intent = new Intent().putExtra("channelId", "g1").putExtra("channelType", "2").putExtra("memberUID", "u1001");
        WKSendTransferActivity activity = Robolectric.buildActivity(WKSendTransferActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.transferUserNameTV);
        // The name is filled in only after the server replies, so the test polls for it. The
        // number is expected to be filled in by the same time.
        waitFor(() -> name.getText().toString().equals("转账给张三"));
        assertEquals("简语号：100001", ((TextView) activity.findViewById(R.id.transferShortNoTV)).getText().toString());
        ImageView avatar = activity.findViewById(R.id.transferUserIV);
        waitFor(() -> avatar.getDrawable() != null);
        // Lets any other pending replies land, so they cannot race with the input the tests enter
        // next.
        settle();
        return activity;
    }

    private static Dialog pay(WKSendTransferActivity activity, String amount, String password) {
        EditText money = activity.findViewById(R.id.inputTransferMoneyET);
        money.setText(amount);
        // The password dialog is opened by the editor action, not by a button. getLatestDialog
        // then assumes that no other dialog opened after it.
        money.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payPwdEt)).setText(password);
        dialog.findViewById(R.id.payConfirmBtn).performClick();
        return dialog;
    }

    @Test
    public void sendsTheTransferWithItsRemark() throws Exception {
        WKSendTransferActivity activity = open();
        activity.findViewById(R.id.transferDescribeTV).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remarkEt)).setText("午饭");
        remark.findViewById(R.id.remarkConfirmBtn).performClick();
        assertEquals("午饭修改", ((TextView) activity.findViewById(R.id.transferDescribeTV)).getText().toString());

        pay(activity, "12.5", "222222");
        waitFor(activity::isFinishing);
        // The payer starts with 50.00, as the second test shows: 50.00 − 12.5 = 37.50. The payee
        // gains 12.5 to reach 112.50, so it started at 100.00. BigDecimal.equals also compares
        // scale, so the server's balances must keep two decimal places.
        assertEquals(new BigDecimal("37.50"), server.users.get("u1002").balance);
        assertEquals(new BigDecimal("112.50"), server.users.get("u1001").balance);
        assertEquals("午饭", server.transfers.get(0).describe);
    }

    @Test
    public void anAmountOverTheBalanceIsClampedAndAWrongPasswordKeepsTheDialog() throws Exception {
        WKSendTransferActivity activity = open();
        EditText money = activity.findViewById(R.id.inputTransferMoneyET);
        money.setText("80");
        // Typing 80 against a 50.00 balance is changed at once to "50.0", with no server round
        // trip.
        assertEquals("50.0", money.getText().toString());

        Dialog dialog = pay(activity, "10", "000000");
        // With a wrong password only a toast appears. The dialog stays open, the screen does not
        // finish and the balance stays at 50.00.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(new BigDecimal("50.00"), server.users.get("u1002").balance);
    }
}
