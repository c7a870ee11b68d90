/*
 * Loads images into views with Glide and picks images through the system content picker. chooseIMG
 * registers a one-off result launcher via WKActivityResult and caps the returned URIs at
 * maxSelectNum. It then copies each URI into the cache directory and reports the copies' paths, or
 * calls onCancel when none remain.
 */
package com.chat.base.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.base.utils.WKActivityResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    public void showImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void showImg(Context context, String url, ImageView imageView, int radius) {
        // The radius is in pixels and rounds the image's corners.
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Opens the system picker for the mime type and copies each picked file into the cache, so
     * that the callback gets file paths.
     */
    public void chooseIMG(ComponentActivity activity, int maxSelectNum, boolean isCrop, ChooseMimeType mimeType, boolean isShowCamera, ISelectBack selectBack) {
        WKActivityResult.launch(activity, new ActivityResultContracts.GetMultipleContents(), mimeType.mimeType, uris -> {
            List<ChooseResult> paths = new ArrayList<>();
            // Picks beyond the cap are dropped in order: 5 chosen with maxSelectNum 3 keeps the
            // first 3, and a cap of 0 always ends in onCancel.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), maxSelectNum))) {
                // The copy is named after the URI's last path segment, so two picks with the same
                // segment overwrite one cache file.
                File file = new File(activity.getCacheDir(), uri.getLastPathSegment());
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (Exception e) {
                    // An item that cannot be opened or copied is skipped without being reported.
                    continue;
                }
                ChooseResult result = new ChooseResult();
                result.path = file.getAbsolutePath();
                paths.add(result);
            }
            // An empty list covers both a cancelled picker and a case where every copy failed.
            if (paths.isEmpty()) selectBack.onCancel();
            else selectBack.onBack(paths);
        });
    }

    public interface ISelectBack {
        void onBack(List<ChooseResult> paths);

        void onCancel();
    }
}
