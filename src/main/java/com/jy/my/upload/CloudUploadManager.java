/*
 * Keeps one UploadManager whose single upload host is the authority of WKApiConfig.apiUrl, and
 * rebuilds it when that authority changes.
 */
package com.jy.my.upload;

import android.net.Uri;

import com.chat.base.config.WKApiConfig;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Qiniu's UploadManager, posting to the host of the API URL setting.
 */
public class CloudUploadManager {
    private static final CloudUploadManager instance = new CloudUploadManager();
    private UploadManager manager;
    private String host;

    public static CloudUploadManager getInstance() {
        return instance;
    }

    public synchronized UploadManager getManager() {
        Uri api = Uri.parse(WKApiConfig.apiUrl);
        // apiUrl is parsed again on each call, so a changed host yields a new manager on the next
        // call.
        if (manager == null || !api.getAuthority().equals(host)) {
            host = api.getAuthority();
            // The authority includes any port, and HTTPS is used only when the scheme is exactly
            // https.
            manager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps("https".equals(api.getScheme()))
                    .build());
        }
        return manager;
    }
}
