/*
 * Writes a two-account login history to shared preferences under "wk_login_history", logs in as
 * u1001 and opens the account switch screen. The list shows the accounts in the order they are
 * stored. Tapping the current account keeps it, and tapping the other one switches both uid and
 * token. "Add account" clears the uid and starts login from the application context.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.AppTest;
import com.chat.base.config.WKConfig;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.setting.ChangeAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChangeAccountActivityTest extends AppTest {

    @Test
    public void switchesToAnotherAccountAndAddAccountLogsOut() {
        WKSharedPreferencesUtil.getInstance().putSP("wk_login_history",
                "[{\"uid\":\"u1001\",\"name\":\"张三\",\"token\":\"token-u1001\"},{\"uid\":\"u1002\",\"name\":\"李四\",\"token\":\"token-u1002\"}]");
        logIn("u1001");
        ChangeAccountActivity activity = Robolectric.setupActivity(ChangeAccountActivity.class);
        assertEquals(activity.getString(R.string.change_account), ((TextView) activity.findViewById(R.id.titleCenterTv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerRecordView);
        // Position 1 holds the second JSON entry, so the list keeps the stored order.
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nameTv)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the account that is already current leaves the uid at u1001.
        assertEquals("u1001", WKConfig.getInstance().getUid());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("u1002", WKConfig.getInstance().getUid());
        assertEquals("token-u1002", WKConfig.getInstance().getToken());

        activity.findViewById(R.id.addAccountLayout).performClick();
        // After "add account" the uid is the empty string.
        assertEquals("", WKConfig.getInstance().getUid());
        // Login is started from the application, not from this activity, so the intent is read
        // from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
