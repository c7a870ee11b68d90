/*
 * Base class for Robolectric tests that run the app against a StubServer. Before each test it
 * starts a new server, points both API URL settings at its url() and rebuilds the Retrofit client.
 * After each test it tears down Glide and then stops the server. Subclasses use logIn to act as a
 * user from the server's table. They use waitFor or settle to run the main looper while replies
 * come back from background threads.
 */
package com.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.chat.base.config.WKApiConfig;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.entity.AccountRecordItem;
import com.chat.base.net.RetrofitUtils;
import com.chat.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh stub server, with the app's URL settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared with subclasses, which read the users, balances, files, transfers and discover
     * entries the server holds in order to check what the app sent.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        WKApiConfig.setUrls(server.url(), server.url());
        // Runs after setUrls, so whatever this call rebuilds uses this test's server URL and not
        // the URL left by an earlier test.
        RetrofitUtils.getInstance().resetRetrofit();
    }

    @After
    public void stopServer() {
        // Glide is torn down before the server stops, so no image load from this test carries over
        // into the next one.
        Glide.tearDown();
        server.stop();
    }

    /**
     * The uid must be a key in server.users; otherwise user is null and the field reads throw
     * NullPointerException. The record is passed to the "change_account_login" endpoint in the
     * same way the app switches accounts.
     */
    protected void logIn(String uid) {
        StubServer.User user = server.users.get(uid);
        AccountRecordItem record = new AccountRecordItem();
        record.uid = user.uid;
        record.name = user.name;
        record.token = user.token;
        EndpointManager.getInstance().invoke("change_account_login", record);
    }

    /**
     * Runs the main looper until the condition holds, as replies arrive from the server.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop polls at most 250 times with a 20 ms sleep, about 5 seconds in all. Each round
        // runs the callbacks posted to the main looper, and the sleep gives network threads time
        // to post more.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted during the final sleep. If the condition still fails,
        // the assertion fails the test instead of returning quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Lets outstanding replies arrive, for checks that nothing happens.
     */
    protected static void settle() throws InterruptedException {
        // There is no condition here, only 10 rounds of 30 ms, about 300 ms. This gives late
        // replies a chance to arrive before a test checks that nothing changed.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }
}
