/*
 * Holds typed references to the back icon, add button and list of act_enterprises_list_layout,
 * obtained once through inflate or bind. bind checks each required view in turn and throws naming
 * the first one missing, so a returned binding always has every field set.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

public final class ActEnterprisesListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActEnterprisesListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull AppCompatImageView backIv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEnterprisesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEnterprisesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the inflated root. The parent only contributes
    // LayoutParams here, and receives the root below when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.act_enterprises_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEnterprisesListLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ActEnterprisesListLayoutBinding((LinearLayout) rootView, addBtn, backIv,
          recyclerView);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
