/*
 * Image view whose press feedback is an alpha change.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that dims while it is pressed.
 */
public class FilterImageView extends AppCompatImageView {
    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Releasing sets alpha back to 1, which overrides any other alpha the view was given.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
