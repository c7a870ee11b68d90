/*
 * Tests the company list screen. open saves one local company with code 90001 and then starts the
 * screen with the given "from" extra. The list combines saved rows with rows fetched from the
 * server. Tapping a row's arrow selects that company and opens login, passing "from" on unchanged.
 * When the server is down, only the saved row shows, and the add button opens the setting screen
 * for a result with from = 1.
 */
package com.chat.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.AppTest;
import com.chat.login.db.CompanyDB;
import com.chat.login.ui.EnterPriseSettingActivity;
import com.chat.login.ui.EnterprisesListActivity;
import com.chat.login.ui.WKLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EnterprisesListActivityTest extends AppTest {

    private EnterprisesListActivity open(int from) {
        new CompanyDB(RuntimeEnvironment.getApplication()).insert(CompanyDBTest.company("本地公司", "90001", "简语", 0));
        return Robolectric.buildActivity(EnterprisesListActivity.class, new Intent().putExtra("from", from)).setup().get();
    }

    @Test
    public void listsSavedAndServerCompaniesAndATapMakesOneCurrent() throws Exception {
        EnterprisesListActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four rows: the one saved row plus the rows the stub server returns.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        // Without measure and layout, RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The test does not rely on row order, so it finds the row by its "appName-code"
            // label.
            if ("极光聊-10001".equals(((TextView) holder.itemView.findViewById(R.id.tvID)).getText().toString())) row = holder;
        }
        TextView name = row.itemView.findViewById(R.id.tvName);
        assertEquals("极光科技有限公司", name.getText().toString());
        assertEquals(Color.parseColor("#1E88E5"), name.getCurrentTextColor());

        // The click goes to the arrow view, not to the whole row.
        row.itemView.findViewById(R.id.ivArrow).performClick();
        assertEquals("10001", new CompanyDB(activity).querySelected().getCompanyCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("from", 0));
    }

    @Test
    public void aFailedListKeepsTheSavedRowsAndAddOpensTheSettingScreen() throws Exception {
        // The server stops before the screen opens, so the list request fails. settle is used
        // because there is no condition to wait for.
        server.stop();
        EnterprisesListActivity activity = open(0);
        settle();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.addBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EnterPriseSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("from", 0));
    }
}
