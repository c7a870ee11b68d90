/*
 * Screen for creating an entry from a name, an address and an optional image. Tapping the image
 * view requests media-read permission, opens the image chooser and uploads each picked file. A
 * successful upload stores the returned name in uploadUrl and shows a preview. The save button
 * later reads that shared field as the icon. Save checks both text fields, sends a JSON object
 * through FindModel.addDiscover, and closes the screen when the result code is 200.
 */
package com.chat.uikit.find;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.WKFileUtils;
import com.chat.base.utils.WKPermissions;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActCreateFindLayoutBinding;
import com.chat.uikit.find.service.FindModel;
import com.chat.uikit.net.JYCloudUploader;

import java.util.List;

public class CreateFindActivity extends WKBaseActivity<ActCreateFindLayoutBinding> {
    /**
     * Name returned by the latest successful upload; it stays null until one succeeds and is sent
     * as the icon on save.
     */
    String uploadUrl;
    @Override
    protected ActCreateFindLayoutBinding getViewBinding() {
        return ActCreateFindLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText(R.string.find_add_title);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {

    }

    @Override
    protected void initListener() {
        wkVBinding.addImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIMG();
            }
        });
        wkVBinding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read at click time; only isEmpty is checked, so a whitespace-only name
                // or address passes.
                String nameEd = wkVBinding.nameET.getText().toString();
                String addressEd = wkVBinding.addressET.getText().toString();
                if (nameEd.isEmpty()){
                    showToast(getString(R.string.save_find_name_tip));
                    return;
                }
                if (addressEd.isEmpty()){
                    showToast(getString(R.string.save_find_address_tip));
                    return;
                }
                // The image is optional: with no successful upload the request is still sent, with
                // an empty icon value.
                if (uploadUrl == null || uploadUrl.isEmpty()){
                    uploadUrl = "";
                }
                // The address field goes under the key "url", and the stored upload name goes
                // under "icon".
                JSONObject  object = new JSONObject();
                object.put("name",nameEd);
                object.put("url",addressEd);
                object.put("icon",uploadUrl);
                FindModel.getInstance().addDiscover(object, (code, msg) -> {
                    // Only code 200 counts as success and closes the screen; any other code leaves
                    // the form open and shows the returned msg.
                    if (code == 200){
                        showToast("创建成功");
                        finish();
                    }else {
                        showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 选取图片
     */
    private void chooseIMG() {
        String[] permissions;
        // On API 33 (TIRAMISU) and above, the granular media permissions are requested; older
        // versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        else
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // The app name from WKConfig is formatted into the rationale text shown with the
        // permission request.
        String message = String.format(getString(R.string.album_permissions_desc), WKConfig.getInstance().getCompany().getAppName());
        WKPermissions.getInstance().checkPermissionsV2(new WKPermissions.IPermissionResult() {
            @Override
            public void onResult(boolean result) {
                // The chooser opens only once permission is granted; a denial does nothing here.
                if (result) {
                    GlideUtils.getInstance().chooseIMG(CreateFindActivity.this, 1, false, ChooseMimeType.img, true, new GlideUtils.ISelectBack() {
                        @Override
                        public void onBack(List<ChooseResult> paths) {
                            // Each returned path starts its own upload; if several finish, the
                            // last successful one decides uploadUrl.
                            for (int i = 0, size = paths.size(); i < size; i++) {
                                String path = paths.get(i).path;
                                uploadFile(path);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

            }

            @Override
            public void clickResult(boolean isCancel) {
            }
        }, this, "查找文件", message, permissions);
    }

    private void uploadFile(String path){
        // Remote path is "/" + uid + "/" + the name WKFileUtils derives from path, e.g. uid u1 and
        // derived name a.jpg give "/u1/a.jpg".
        String filePath = "/"+WKConfig.getInstance().getUid()+"/"+ WKFileUtils.getInstance().getName(path);
        JYCloudUploader.getInstance().cloudUpload(path, filePath, "discover", new JYCloudUploader.IUploadBack() {
            @Override
            public void onResult(String name, String error) {
                // A null or empty name leaves uploadUrl and the preview unchanged.
                if (name != null && !TextUtils.isEmpty(name)) {
                    uploadUrl = name;
                    // The raw name, not this display URL, is what uploadUrl keeps and what gets
                    // saved as the icon.
                    String headUrl = WKApiConfig.getShowUrl(name);
                    GlideUtils.getInstance().showImg(CreateFindActivity.this,headUrl,wkVBinding.addImageIV);
                }
            }

            @Override
            public void onError() {
            }
        });

    }
}
