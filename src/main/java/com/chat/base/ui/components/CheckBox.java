/*
 * Checkbox subclass with only the XML-inflation constructor, so it can be declared in layouts but
 * not built from code alone.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBox extends AppCompatCheckBox {
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
