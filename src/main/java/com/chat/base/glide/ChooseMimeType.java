/*
 * Picker filters whose mime type string is the input GlideUtils gives the system content picker.
 */
package com.chat.base.glide;

public enum ChooseMimeType {
    img("image/*");

    final String mimeType;

    ChooseMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
