/*
 * Holds typed references to the image picker, the address and name fields and the save button of
 * act_create_find_layout. inflate builds the tree and defers to bind, which resolves each child by
 * id in declaration order. bind throws naming the first child it cannot find, so a returned
 * binding never has a null field.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;
import com.google.android.material.button.MaterialButton;

public final class ActCreateFindLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addImageIV;

  @NonNull
  public final AppCompatEditText addressET;

  @NonNull
  public final AppCompatEditText nameET;

  @NonNull
  public final MaterialButton saveBtn;

  private ActCreateFindLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addImageIV, @NonNull AppCompatEditText addressET,
      @NonNull AppCompatEditText nameET, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.addImageIV = addImageIV;
    this.addressET = addressET;
    this.nameET = nameET;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so bind sees the layout root. When attachToParent is true it
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_create_find_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateFindLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.addImageIV;
      AppCompatImageView addImageIV = ViewBindings.findChildViewById(rootView, id);
      if (addImageIV == null) {
        break missingId;
      }

      id = R.id.addressET;
      AppCompatEditText addressET = ViewBindings.findChildViewById(rootView, id);
      if (addressET == null) {
        break missingId;
      }

      id = R.id.nameET;
      AppCompatEditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActCreateFindLayoutBinding((LinearLayout) rootView, addImageIV, addressET, nameET,
          saveBtn);
    }
    // The resource name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
