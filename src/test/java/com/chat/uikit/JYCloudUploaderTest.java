/*
 * Tests JYCloudUploader against the stub server's storage. Both the upload callback and the
 * progress listener append to one events list, so the tests check which events fire and in what
 * order. One cloudUpload overload takes a type, a byte stype, a path and a tag. The other takes a
 * path, a tag and a bucket name.
 */
package com.chat.uikit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.chat.AppTest;
import com.chat.base.net.ud.WKProgressManager;
import com.chat.uikit.net.JYCloudUploader;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class JYCloudUploaderTest extends AppTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    private final JYCloudUploader.IUploadBack back = new JYCloudUploader.IUploadBack() {
        @Override
        public void onError() {
            events.add("error");
        }

        @Override
        public void onResult(String url, String error) {
            // Records "url|error". A null value prints as "null", which the assertions rely on.
            events.add(url + "|" + error);
        }
    };

    private final WKProgressManager.IProgressListener progress = new WKProgressManager.IProgressListener() {
        @Override
        public void onProgress(Object tag, int value) {
        }

        @Override
        public void onSuccess(Object tag, String path) {
            events.add(tag + " done");
        }

        @Override
        public void onFail(Object tag, String path) {
            events.add(tag + " failed");
        }
    };

    private File file(byte[] bytes) throws Exception {
        File file = File.createTempFile("voice", ".amr");
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void uploadsToTypeAndStypeInTheChatBucket() throws Exception {
        logIn("u1002");
        File file = file(new byte[]{7, 8, 9});
        // The listener is registered under the same tag passed to the upload, so its events carry
        // "msg-1".
        WKProgressManager.Companion.getInstance().registerProgress("msg-1", progress);
        JYCloudUploader.getInstance().cloudUpload("voice", (byte) 3, file.getPath(), "msg-1", back);
        String key = "chat/3/voice/" + file.getName();
        waitFor(() -> events.size() == 2);
        // The progress success event comes before the result callback, and the result has a null
        // error.
        assertEquals(List.of("msg-1 done", key + "|null"), events);
        assertArrayEquals(new byte[]{7, 8, 9}, server.files.get(key));
    }

    @Test
    public void aRefusedTokenAndAFailedUploadReportDifferently() throws Exception {
        logIn("u1002");
        File empty = file(new byte[0]);
        JYCloudUploader.getInstance().cloudUpload(empty.getPath(), "/a", "other", back);
        waitFor(() -> events.size() == 1);
        // The "other" bucket is refused before any upload. onResult gets a null url and the
        // server's message, and no progress event fires because nothing is registered under "/a"
        // yet.
        assertEquals("null|不支持的存储空间", events.get(0));

        WKProgressManager.Companion.getInstance().registerProgress("/a", progress);
        JYCloudUploader.getInstance().cloudUpload(empty.getPath(), "/a", "chat", back);
        waitFor(() -> events.size() == 3);
        // The "chat" bucket is accepted, but the upload of the empty file fails. onError fires
        // instead of onResult, followed by the progress listener's failure event.
        assertEquals(List.of("null|不支持的存储空间", "error", "/a failed"), events);
    }
}
