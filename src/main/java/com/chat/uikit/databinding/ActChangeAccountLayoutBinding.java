/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its two required children, a
 * LinearLayout and a RecyclerView, as typed final fields. Both inflate overloads build the tree,
 * optionally add it to a parent, and pass it to bind. bind looks each child up by id and throws if
 * any is absent, so a returned binding never holds a null view.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActChangeAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final RecyclerView recyclerRecordView;

  private ActChangeAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAccountLayout, @NonNull RecyclerView recyclerRecordView) {
    this.rootView = rootView;
    this.addAccountLayout = addAccountLayout;
    this.recyclerRecordView = recyclerRecordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangeAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangeAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false makes inflate return the layout's own root
    // rather than the parent; parent still supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.act_change_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangeAccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.addAccountLayout;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.recyclerRecordView;
      RecyclerView recyclerRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActChangeAccountLayoutBinding((LinearLayout) rootView, addAccountLayout,
          recyclerRecordView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
