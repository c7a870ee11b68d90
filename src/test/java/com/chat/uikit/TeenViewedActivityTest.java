/*
 * Tests the teen-mode video grid. setLocalHour moves the default time zone so the current local
 * hour is daytime or night, and restoreZone puts it back after each test. tap stores a "<start
 * millis>and<used millis>" record in preferences, taps the second tile and returns the next
 * started activity. In the daytime a video plays unless today's stored use is over 40 minutes. At
 * night nothing plays, and exiting asks for confirmation and then opens the password screen.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.AppTest;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.uikit.setting.teen.TeenPwdSetActivity;
import com.chat.uikit.setting.teen.TeenViewedActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

public class TeenViewedActivityTest extends AppTest {
    private static final long minute = 60_000L;
    /**
     * Saved when the test instance is created, so restoreZone can put back whatever zone was set
     * before the test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Moves the default time zone so that the local hour now is the given one.
     */
    static void setLocalHour(int hour) {
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        // The offset (hour − utcHour + 36) % 24 − 12 always falls between −12 and +11. For hour 12
        // at UTC 03: (12 − 3 + 36) % 24 − 12 = 21 − 12 = 9, and UTC+9 gives 12. For hour 23 at UTC
        // 20, the offset is +3.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - utcHour + 36) % 24 - 12)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static Intent tap(TeenViewedActivity activity, String stored) throws Exception {
        // Written before the tap, so the stored record is in place when the tap is handled.
        WKSharedPreferencesUtil.getInstance().putSP("teen_mode_time_key", stored);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The tiles appear only after the server replies.
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playsByDayUntilFortyMinutesToday() throws Exception {
        setLocalHour(12);
        ActivityController<TeenViewedActivity> controller = Robolectric.buildActivity(TeenViewedActivity.class).setup();
        TeenViewedActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Four videos laid out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        long now = System.currentTimeMillis();
        // Three cases that all play: no record; a record from a day ago with 50 minutes, which is
        // over the limit but not today; and today's record with 10 minutes.
        for (String stored : new String[]{"", (now - 1440 * minute) + "and" + 50 * minute, now + "and" + 10 * minute}) {
            Intent play = tap(activity, stored);
            assertEquals(Intent.ACTION_VIEW, play.getAction());
            assertEquals(server.url() + "file/preview/teen/2.mp4", play.getDataString());
            assertEquals("video/*", play.getType());
        }

        // 41 minutes used today is over the limit, so the tap opens the password screen with from
        // = 2 and type = 2, and a toast mentions 40 minutes.
        Intent password = tap(activity, now + "and" + 41 * minute);
        assertEquals(TeenPwdSetActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(2, password.getIntExtra("from", 0));
        assertEquals(2, password.getIntExtra("type", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("40分钟"));

        // After destroy, the saved record has a start at or after the test's "now" and at least
        // the 41 minutes already used, so the count is kept, not reset.
        controller.pause().stop().destroy();
        String[] saved = WKSharedPreferencesUtil.getInstance().getSP("teen_mode_time_key").split("and");
        assertTrue(Long.parseLong(saved[0]) >= now);
        assertTrue(Long.parseLong(saved[1]) >= 41 * minute);
    }

    @Test
    public void nightBlocksPlayingAndExitAsksForThePassword() throws Exception {
        setLocalHour(23);
        TeenViewedActivity activity = Robolectric.setupActivity(TeenViewedActivity.class);
        // At 23:00 the tap starts no activity, and the toast mentions the 22:00 cutoff.
        assertNull(tap(activity, ""));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("22时"));

        Button exit = activity.findViewById(R.id.titleRightBtn);
        assertEquals("退出", exit.getText().toString());
        exit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the test looks for the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent password = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeenPwdSetActivity.class.getName(), password.getComponent().getClassName());
        // Exit sends from = 1, while the time limit sends 2. Both send type 2.
        assertEquals(1, password.getIntExtra("from", 0));
        assertEquals(2, password.getIntExtra("type", 0));
    }
}
