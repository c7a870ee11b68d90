/*
 * View binding for act_send_transfer_layout, holding the LinearLayout root and six required child
 * views found by id. inflate creates the layout and passes it to bind, which looks up each id in
 * declaration order and builds the binding only when all are found. The first missing id stops the
 * search and raises a NullPointerException naming that resource, so the layout and this class must
 * keep the same ids and view types.
 */
package com.chat.jianyu.jytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.jianyu.jytransfer.R;

public final class ActSendTransferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeTransferIV;

  @NonNull
  public final AppCompatEditText inputTransferMoneyET;

  @NonNull
  public final TextView transferDescribeTV;

  @NonNull
  public final TextView transferShortNoTV;

  @NonNull
  public final AppCompatImageView transferUserIV;

  @NonNull
  public final TextView transferUserNameTV;

  /**
   * Private so that a binding is only made by bind, after every view has been checked.
   */
  private ActSendTransferLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeTransferIV, @NonNull AppCompatEditText inputTransferMoneyET,
      @NonNull TextView transferDescribeTV, @NonNull TextView transferShortNoTV,
      @NonNull AppCompatImageView transferUserIV, @NonNull TextView transferUserNameTV) {
    this.rootView = rootView;
    this.closeTransferIV = closeTransferIV;
    this.inputTransferMoneyET = inputTransferMoneyET;
    this.transferDescribeTV = transferDescribeTV;
    this.transferShortNoTV = transferShortNoTV;
    this.transferUserIV = transferUserIV;
    this.transferUserNameTV = transferUserNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding keeps bind's input the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_send_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendTransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id.
    missingId: {
      id = R.id.closeTransferIV;
      AppCompatImageView closeTransferIV = ViewBindings.findChildViewById(rootView, id);
      if (closeTransferIV == null) {
        break missingId;
      }

      id = R.id.inputTransferMoneyET;
      AppCompatEditText inputTransferMoneyET = ViewBindings.findChildViewById(rootView, id);
      if (inputTransferMoneyET == null) {
        break missingId;
      }

      id = R.id.transferDescribeTV;
      TextView transferDescribeTV = ViewBindings.findChildViewById(rootView, id);
      if (transferDescribeTV == null) {
        break missingId;
      }

      id = R.id.transferShortNoTV;
      TextView transferShortNoTV = ViewBindings.findChildViewById(rootView, id);
      if (transferShortNoTV == null) {
        break missingId;
      }

      id = R.id.transferUserIV;
      AppCompatImageView transferUserIV = ViewBindings.findChildViewById(rootView, id);
      if (transferUserIV == null) {
        break missingId;
      }

      id = R.id.transferUserNameTV;
      TextView transferUserNameTV = ViewBindings.findChildViewById(rootView, id);
      if (transferUserNameTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type throws
      // ClassCastException.
      return new ActSendTransferLayoutBinding((LinearLayout) rootView, closeTransferIV,
          inputTransferMoneyET, transferDescribeTV, transferShortNoTV, transferUserIV,
          transferUserNameTV);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
