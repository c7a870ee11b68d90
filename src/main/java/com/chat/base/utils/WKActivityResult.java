/*
 * Lets code launch an activity-result contract at any moment without registering it in advance.
 */
package com.chat.base.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Launches a contract once: its launcher is registered for this call and unregistered when the
 * result comes.
 */
public class WKActivityResult {
    /**
     * Counter that gives each launch a distinct registry key, such as "wk_result_1" and then
     * "wk_result_2".
     */
    private static final AtomicInteger requestKey = new AtomicInteger();

    public static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        // A one-element array lets the callback reach the launcher, which is assigned only after
        // register returns.
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("wk_result_" + requestKey.incrementAndGet(), contract, result -> {
            // Unregistering first frees the key before the caller's code runs, and that code may
            // launch again.
            launcher[0].unregister();
            callback.onActivityResult(result);
        });
        launcher[0].launch(input);
    }
}
