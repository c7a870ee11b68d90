// Starts the app under Robolectric, its host here, against the stub server (stubs/server): see README.
package com.chat.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.entity.AccountRecordItem;
import com.chat.stub.StubServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs as one Robolectric test with native graphics, so drawing produces real pixels, on a zh-rCN,
 * 360x640 dp, xxhdpi configuration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port system property picks the port; it defaults to 0.
        StubServer server = new StubServer(Integer.getInteger("port", 0));
        // Both API URLs point at the stub server before any login or activity runs.
        WKApiConfig.setUrls(server.url(), server.url());
        // user is a comma-separated list of uids; when it is unset, no one is logged in.
        logIn(server, System.getProperty("user", ""));

        Application app = RuntimeEnvironment.getApplication();
        String screenName = System.getProperty("screen");
        // Without a screen property, the package's launch intent is used and its component names
        // the activity. Otherwise screen names the class, and the intent carries nothing but the
        // extras.
        Intent intent = screenName == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : new Intent();
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String[] pair = extra.split("=", 2);
            // extras entries are key=value pairs separated by commas. A key ending in :int is
            // stored as an int without the suffix, so from:int=2 puts 2 under from; other values
            // are stored as strings.
            if (pair[0].endsWith(":int")) intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(screenName == null ? intent.getComponent().getClassName() : screenName).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Twenty rounds of idling the main looper with 100 ms pauses, about two seconds, let
        // replies from background threads post and run before the screen is captured.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(decor);
        // The bitmap is sized to the decor view as laid out during setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG: " + png);
        Glide.tearDown();
        server.stop();
    }

    /**
     * Logs the given stub users in one after another, as the login screen would: each joins the
     * login history and the last one stays current.
     */
    private static void logIn(StubServer server, String uids) {
        List<AccountRecordItem> history = new ArrayList<>();
        for (String uid : uids.split(",")) {
            if (uid.isEmpty()) continue;
            StubServer.User user = server.users.get(uid);
            AccountRecordItem record = new AccountRecordItem();
            record.uid = user.uid;
            record.name = user.name;
            record.token = user.token;
            history.add(record);
            // Each call runs the change_account_login handler, which saves this user as current
            // and replaces the one before.
            EndpointManager.getInstance().invoke("change_account_login", record);
        }
        // The history is written once, after the loop, as a JSON list; with no users this stores
        // an empty list.
        WKSharedPreferencesUtil.getInstance().putSP("wk_login_history", new Gson().toJson(history));
    }

    private static void printTexts(View view) {
        // An invisible or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Falls back to the hint when the text is empty, so empty input fields still print
            // what they ask for.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
