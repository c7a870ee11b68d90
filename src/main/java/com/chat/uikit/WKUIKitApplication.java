/*
 * Runs at process start to set up shared singletons and to point the API config at the URLs from
 * string resources. It also tracks the foreground activity and registers named handlers in
 * EndpointManager, which other modules call with one object argument. The language handler relies
 * on the tracker and shows its dialog over the last resumed activity. exitLogin clears stored
 * login data and restarts the task at the login screen.
 */
package com.chat.uikit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.PlayVideoMenu;
import com.chat.base.entity.AccountRecordItem;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.RetrofitUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.login.db.CompanyDB;
import com.chat.login.ui.WKLoginActivity;

public class WKUIKitApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static WKUIKitApplication instance;
    /**
     * Parallel to languageNames: picking the item at index i stores languageTags[i], so choosing
     * English stores en. Both arrays must keep the same length and order.
     */
    private static final String[] languageTags = {"zh", "en"};
    private static final String[] languageNames = {"简体中文", "English"};
    /**
     * Only the tracker assigns it, on resume, and nothing clears it, so it holds the last activity
     * to resume.
     */
    private Activity topActivity;

    public static WKUIKitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WKSharedPreferencesUtil.getInstance().init(this);
        WKConfig.getInstance().init(this);
        WKToastUtils.getInstance().init(this);
        WKApiConfig.setUrls(getString(R.string.api_url), getString(R.string.temp_url));
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        registerEndpoints();
    }

    private void registerEndpoints() {
        EndpointManager endpoints = EndpointManager.getInstance();
        // Expects a CompanyConfig argument and records it as the selected company in CompanyDB.
        endpoints.setMethod("company_config", object -> {
            new CompanyDB(this).selected((CompanyConfig) object);
            return null;
        });
        endpoints.setMethod("company_config_reset", object -> {
            WKApiConfig.resetUrl();
            RetrofitUtils.getInstance().resetRetrofit();
            return null;
        });
        endpoints.setMethod("change_language_action", object -> {
            // Read once here, so the item click recreates the activity that showed the dialog even
            // if another activity resumes in the meantime.
            Activity activity = topActivity;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.choose_language)
                    .setItems(languageNames, (dialog, which) -> {
                        WKConfig.getInstance().setLanguage(languageTags[which]);
                        activity.recreate();
                    })
                    .show();
            return null;
        });
        endpoints.setMethod("change_account_login", object -> {
            AccountRecordItem account = (AccountRecordItem) object;
            // Only uid, name and token are copied; the saved UserInfoEntity leaves its other
            // fields at their defaults.
            UserInfoEntity info = new UserInfoEntity();
            info.uid = account.uid;
            info.name = account.name;
            info.token = account.token;
            WKConfig.getInstance().saveUserInfo(info);
            return null;
        });
        endpoints.setMethod("play_video", object -> {
            PlayVideoMenu menu = (PlayVideoMenu) object;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // URI and type are set together because setData and setType each clear the other. The
            // intent is started from the activity carried in the menu.
            intent.setDataAndType(Uri.parse(menu.url), "video/*");
            menu.activity.startActivity(intent);
            return null;
        });
    }

    public void exitLogin(int from) {
        WKConfig.getInstance().clearInfo();
        Intent intent = new Intent(this, WKLoginActivity.class);
        intent.putExtra("from", from);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // removes the existing activities so the login screen becomes the only one in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
