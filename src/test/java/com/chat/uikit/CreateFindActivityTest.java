package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.chat.AppTest;
import com.chat.base.endpoint.EndpointManager;
import com.chat.login.CompanyDBTest;
import com.chat.uikit.find.CreateFindActivity;
import com.chat.uikit.net.JYCloudUploader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class CreateFindActivityTest extends AppTest {

    private CreateFindActivity open(String name, String address) {
        EndpointManager.getInstance().invoke("company_config", CompanyDBTest.company("极光科技有限公司", "10001", "极光聊", 1));
        CreateFindActivity activity = Robolectric.setupActivity(CreateFindActivity.class);
        ((EditText) activity.findViewById(R.id.nameET)).setText(name);
        ((EditText) activity.findViewById(R.id.addressET)).setText(address);
        return activity;
    }

    @Test
    public void savesTheEntryWithTheUploadedIcon() throws Exception {
        logIn("u1001");
        // The media read permissions are granted first, so the tap on the image reaches the picker
        // intent that the test checks next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File picked = File.createTempFile("icon", ".png");
        // Three bytes are enough because only the storage key is checked, not the contents.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        CreateFindActivity activity = open("新闻", "https://news.chat.test");

        activity.findViewById(R.id.addImageIV).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Sends the picker's result straight back with a file Uri, as if the user had chosen that
        // file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The key is built from the logged-in uid u1001 and the temp file's generated name.
        String key = "discover/u1001/" + picked.getName();
        waitFor(() -> server.files.containsKey(key));
        // Lets any remaining replies from the upload land before save is tapped.
        settle();

        activity.findViewById(R.id.saveBtn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The server stores the bare storage key as the icon, not a full URL.
        assertEquals(key, server.discovers.get(0).icon);
        assertEquals("https://news.chat.test", server.discovers.get(0).url);
    }

    @Test
    public void emptyFieldsShowTheirTipAndAServerErrorKeepsTheInput() throws Exception {
        CreateFindActivity activity = open("", "");
        activity.findViewById(R.id.saveBtn).performClick();
        // The name is checked before the address, so with both empty only the name tip shows.
        assertEquals(activity.getString(R.string.save_find_name_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.nameET)).setText("新闻");
        activity.findViewById(R.id.saveBtn).performClick();
        assertEquals(activity.getString(R.string.save_find_address_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.addressET)).setText("https://news.chat.test");
        activity.findViewById(R.id.saveBtn).performClick();
        // This test never logs in, so the server answers with this message. The screen stays open,
        // the input is kept and no entry is recorded.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("新闻", ((EditText) activity.findViewById(R.id.nameET)).getText().toString());
        assertTrue(server.discovers.isEmpty());
    }
}
