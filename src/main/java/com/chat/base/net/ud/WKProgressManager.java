/*
 * Process-wide map from an upload tag to its listener, reached through Companion.getInstance.
 * Progress updates leave the listener in place, while success and failure remove it, so each
 * registration gets at most one terminal callback.
 */
package com.chat.base.net.ud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands upload progress to the listener registered for the upload's tag.
 */
public class WKProgressManager {
    public static final Companion Companion = new Companion();
    private static final WKProgressManager instance = new WKProgressManager();
    private final Map<Object, IProgressListener> listeners = new ConcurrentHashMap<>();

    public static final class Companion {
        public WKProgressManager getInstance() {
            return instance;
        }
    }

    public void registerProgress(Object tag, IProgressListener listener) {
        // A second registration with the same tag replaces the first.
        listeners.put(tag, listener);
    }

    public void seekProgress(Object tag, int progress) {
        IProgressListener listener = listeners.get(tag);
        // Progress for an unknown or finished tag is ignored, and listeners run on the caller's
        // thread.
        if (listener != null) listener.onProgress(tag, progress);
    }

    public void onSuccess(Object tag, String path) {
        IProgressListener listener = listeners.remove(tag);
        if (listener != null) listener.onSuccess(tag, path);
    }

    public void onFail(Object tag, String path) {
        IProgressListener listener = listeners.remove(tag);
        if (listener != null) listener.onFail(tag, path);
    }

    public interface IProgressListener {
        void onProgress(Object tag, int progress);

        void onSuccess(Object tag, String path);

        void onFail(Object tag, String path);
    }
}
