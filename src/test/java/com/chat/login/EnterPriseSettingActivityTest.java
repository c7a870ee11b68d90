/*
 * Tests the enterprise join screen against the stub server. The user enters an enterprise ID or a
 * domain and taps join. A known company is stored in CompanyDB, made current in WKConfig, and
 * WKLoginActivity opens with from = -1. An unknown code shows the server's message, and the screen
 * stays open. Other tests check that the "from" extra controls the back icon, and check the help
 * dialog and the language switch.
 */
package com.chat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.AppTest;
import com.chat.base.config.WKConfig;
import com.chat.login.db.CompanyDB;
import com.chat.login.ui.EnterPriseSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class EnterPriseSettingActivityTest extends AppTest {

    /**
     * The field passed in must belong to the active tab, because the join button follows the field
     * on the tab that is showing.
     */
    private static void join(EnterPriseSettingActivity activity, int field, String code) {
        ((EditText) activity.findViewById(field)).setText(code);
        activity.findViewById(R.id.joinBtn).performClick();
    }

    @Test
    public void knownEnterpriseIdIsStoredMadeCurrentAndOpensLogin() throws Exception {
        EnterPriseSettingActivity activity = Robolectric.setupActivity(EnterPriseSettingActivity.class);
        join(activity, R.id.enterpriseIdEt, "10002");
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        // The value -1 tells login that it was opened from this screen. The list screen sends 2
        // instead.
        assertEquals(-1, next.getIntExtra("from", 0));
        assertEquals("北辰贸易有限公司", new CompanyDB(activity).queryAll().get(0).getCompanyName());
        assertEquals("10002", WKConfig.getInstance().getCompany().getCompanyCode());
    }

    @Test
    public void domainTabJoinsByDomainAndJoinFollowsTheActiveField() throws Exception {
        EnterPriseSettingActivity activity = Robolectric.setupActivity(EnterPriseSettingActivity.class);
        View joinBtn = activity.findViewById(R.id.joinBtn);
        ((EditText) activity.findViewById(R.id.enterpriseIdEt)).setText("10001");
        // Join becomes enabled as soon as the ID field has text.
        assertTrue(joinBtn.isEnabled());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llySetDomain).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llySetEnterpriseID).getVisibility());
        // After switching to the domain tab, join is disabled again even though the hidden ID
        // field still holds 10001, because the domain field is empty.
        assertFalse(joinBtn.isEnabled());

        join(activity, R.id.domainEt, "gamma.chat.test");
        waitFor(activity::isFinishing);
        // On the stub server, the domain gamma.chat.test resolves to company code 10003, and that
        // company becomes the selected row.
        assertEquals("10003", new CompanyDB(activity).querySelected().getCompanyCode());
    }

    @Test
    public void unknownCodeShowsTheServerMessageAndStays() throws Exception {
        EnterPriseSettingActivity activity = Robolectric.setupActivity(EnterPriseSettingActivity.class);
        join(activity, R.id.enterpriseIdEt, "99999");
        // The toast text comes from the server's error reply.
        waitFor(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A failed lookup leaves no company selected.
        assertNull(new CompanyDB(activity).querySelected());
    }

    @Test
    public void backButtonShowsOnlyWhenOpenedFromTheList() {
        EnterPriseSettingActivity first = Robolectric.setupActivity(EnterPriseSettingActivity.class);
        // With no "from" extra the back icon is hidden. With from = 1, which the list screen's add
        // button sends, the icon shows and tapping it finishes the screen.
        assertEquals(View.GONE, first.findViewById(R.id.backIv).getVisibility());

        Intent fromList = new Intent().putExtra("from", 1);
        EnterPriseSettingActivity activity = Robolectric.buildActivity(EnterPriseSettingActivity.class, fromList).setup().get();
        View backIv = activity.findViewById(R.id.backIv);
        assertEquals(View.VISIBLE, backIv.getVisibility());
        backIv.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOpensADialogAndLanguageSwitchesTheResourceStrings() {
        ActivityController<EnterPriseSettingActivity> controller = Robolectric.buildActivity(EnterPriseSettingActivity.class).setup();
        controller.get().findViewById(R.id.llyHelp).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        controller.get().findViewById(R.id.llyLang).performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second language in the list. The looper is idled so the switch completes, and
        // then the tab label is read again through controller.get() and should now read "Domain".
        shadowOf(languages.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        assertEquals("Domain", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(android.R.id.text1)).getText().toString());
    }
}
