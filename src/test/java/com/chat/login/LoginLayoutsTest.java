/*
 * Smoke test for the login screen. The enterprise switch button opens EnterprisesListActivity. The
 * generated bindings for the code-login layout and for the sticker fragment, a uikit layout,
 * inflate with the login activity's inflater and expose their views.
 */
package com.chat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;

import com.chat.login.databinding.ActCodeLoginLayoutBinding;
import com.chat.login.ui.EnterprisesListActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.databinding.FragStickerLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginLayoutsTest {

    @Test
    public void loginShowsItsLayoutAndTheBindingsFindEveryView() {
        WKLoginActivity activity = Robolectric.setupActivity(WKLoginActivity.class);
        activity.findViewById(R.id.btnEnterpriseSwitch).performClick();
        // Reads the intent from the activity's shadow, because the click starts the next screen
        // directly from the activity.
        assertEquals(EnterprisesListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LayoutInflater inflater = activity.getLayoutInflater();
        ActCodeLoginLayoutBinding codeLogin = ActCodeLoginLayoutBinding.inflate(inflater);
        // The layout's root view has the id mainView, so the binding's root and its mainView field
        // are the same object.
        assertSame(codeLogin.getRoot(), codeLogin.mainView);
        FragStickerLayoutBinding sticker = FragStickerLayoutBinding.inflate(inflater);
        // Shows that a layout from the uikit module inflates with this activity's inflater and
        // that its ViewPager is bound.
        assertNotNull(sticker.stickVP);
    }
}
