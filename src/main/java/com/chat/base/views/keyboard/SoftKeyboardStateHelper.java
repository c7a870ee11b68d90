/*
 * Detects the keyboard from layout changes and notifies listeners only when it opens or closes.
 */
package com.chat.base.views.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches a root view's visible height and reports the soft keyboard opening and closing.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Copy-on-write lets a listener add or remove listeners while it is being notified.
     */
    private final List<SoftKeyboardStateListener> listeners = new CopyOnWriteArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // Registering in the constructor starts watching at once.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        // The hidden height is the root's height minus the bottom of the visible frame. A root of
        // 2000 px with a visible bottom of 1200 gives 800.
        int heightDiff = activityRootView.getRootView().getHeight() - visible.bottom;
        // More than a quarter of the root height counts as open, so 800 > 500 fires
        // onSoftKeyboardOpened(800). The flag stops repeat calls while the keyboard stays open.
        if (!isSoftKeyboardOpened && heightDiff > activityRootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) listener.onSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < activityRootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) listener.onSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
