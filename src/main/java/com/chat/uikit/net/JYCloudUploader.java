/*
 * Uploads a local file to cloud storage through the Qiniu SDK's upload manager, usually after
 * asking the app server for an upload token and a destination path. Both cloudUpload overloads
 * request the token through CloudUploadService and, on success, hand the server's path and token
 * to upload. upload puts the file and reports progress and outcome twice: to WKProgressManager,
 * keyed by the caller's tag, and to the IUploadBack callback. A token failure arrives as
 * onResult(null, msg), while a failed put arrives as onError. A single shared instance is created
 * on first use by a holder class.
 */
package com.chat.uikit.net;

import android.text.TextUtils;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.ud.WKProgressManager;
import com.chat.base.utils.WKLogUtils;
import com.jy.my.upload.CloudUploadManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

public class JYCloudUploader extends WKBaseModel {

    private JYCloudUploader() {
    }

    /**
     * The holder class is initialised only when getInstance first touches it, so the one instance
     * is built lazily and JVM class initialisation keeps it to a single instance.
     */
    private static class UploadBinder {
        final static JYCloudUploader upload = new JYCloudUploader();
    }

    public static JYCloudUploader getInstance() {
        return JYCloudUploader.UploadBinder.upload;
    }

    public void upload(String localPath, Object tag, String path, String token,IUploadBack uploadBack) {
        File file = new File(localPath);

        // The SDK reports percent as a fraction from 0 to 1, which is scaled to an int from 0 to
        // 100, so 0.456 becomes 45. The cancellation signal always returns false, so these options
        // never cancel a running upload.
        UploadOptions option = new UploadOptions(null, null, true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        WKProgressManager.Companion.getInstance().seekProgress(tag, (int) (percent * 100));
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        CloudUploadManager.getInstance().getManager().put(file, path, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // info is checked for null before isOK(). On success the stored object key
                        // is passed as the url argument, with a null error.
                        if (info != null && info.isOK()) {
                            WKProgressManager.Companion.getInstance().onSuccess(tag, localPath);
                            WKLogUtils.d("debug  Manager().put  complete url:" + key);
                            uploadBack.onResult(key,null);
                        } else {
                            // On failure the callback's onError runs before WKProgressManager is
                            // told about the failure.
                            WKLogUtils.d("debug  Manager().put  onError url:" + info);
                            uploadBack.onError();
                            WKProgressManager.Companion.getInstance().onFail(tag, localPath);
                        }
                    }
                }, option);
    }

    /**
     * Requests an upload token for "/type/stype/fileName" and uploads the local file.
     */
    public void cloudUpload(String stype,byte type, String localPath, Object tag,IUploadBack uploadBack) {
        File file = new File(localPath);
        // If getName throws, the empty default is kept, and the check below reports it as a
        // failure.
        String fileName = "";
        try {
            fileName = file.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(fileName)) {
           // A missing file name is reported through onResult with a null url and a message, not
           // through onError.
           uploadBack.onResult(null,"获取文件失败!");
            return;
        }
        // The byte type is concatenated as a decimal number. For example, type 1, stype "avatar"
        // and file "a.jpg" give "/1/avatar/a.jpg".
        String path = "/"+type + "/" + stype + "/" + fileName;
        WKLogUtils.d("debug ---cloudUpload " + path);
        CloudUploadService service = createService(CloudUploadService.class);
        // The bucket is fixed to "chat" here. The upload then uses the path returned by the
        // server, not the one built above.
        request(service.getUploadFileToken(path,"chat"), new IRequestResultListener<CloudUploadGetUrlRes>() {
            @Override
            public void onSuccess(CloudUploadGetUrlRes result) {
                upload(localPath,tag,result.path,result.token,uploadBack);
            }

            @Override
            public void onFail(int code, String msg) {
                uploadBack.onResult(null,msg);
            }
        });

    }

    /**
     * The caller supplies the path and the bucket. The same path is also used as the progress tag
     * for WKProgressManager.
     */
    public void cloudUpload(String localPath,String path,String bucket,IUploadBack uploadBack) {
        CloudUploadService service = createService(CloudUploadService.class);
        request(service.getUploadFileToken(path,bucket), new IRequestResultListener<CloudUploadGetUrlRes>() {
            @Override
            public void onSuccess(CloudUploadGetUrlRes result) {
                upload(localPath,path,result.path,result.token,uploadBack);
            }

            @Override
            public void onFail(int code, String msg) {
                uploadBack.onResult(null,msg);
            }
        });

    }

    /**
     * onError is called only when the put itself fails. onResult carries either a key with a null
     * error, or a null url with an error message when the file name or the token request fails.
     */
    public interface IUploadBack{
        void onError();
        void onResult(String url,String error);
    }
}
