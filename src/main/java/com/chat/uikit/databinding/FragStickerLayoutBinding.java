/*
 * Gives typed access to a LinearLayout-rooted layout holding nine required children: image views,
 * nested LinearLayouts, a RecyclerView and a ViewPager2. Either inflate overload inflates the
 * layout without attaching, adds it to the parent only when asked, and then calls bind. bind
 * resolves the children in a fixed order and stops at the first missing one, throwing an exception
 * that names its id. Only bind calls the private constructor, so every field of a returned binding
 * is non-null and set once.
 */
package com.chat.uikit.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.ui.components.FilterImageView;
import com.chat.uikit.R;

import org.telegram.ui.Components.RLottieImageView;

public final class FragStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final LinearLayout frgStickerBottom;

  @NonNull
  public final FilterImageView ivDefaultEmoji;

  @NonNull
  public final RLottieImageView ivLikeEmoji;

  @NonNull
  public final LinearLayout llyDefaultEmoji;

  @NonNull
  public final LinearLayout llyLike;

  @NonNull
  public final AppCompatImageView sendIv;

  @NonNull
  public final RecyclerView stickTitlesList;

  @NonNull
  public final ViewPager2 stickVP;

  /**
   * Arguments arrive in the same order bind looks the views up; each is stored unchanged in its
   * matching final field.
   */
  private FragStickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteIv, @NonNull LinearLayout frgStickerBottom,
      @NonNull FilterImageView ivDefaultEmoji, @NonNull RLottieImageView ivLikeEmoji,
      @NonNull LinearLayout llyDefaultEmoji, @NonNull LinearLayout llyLike,
      @NonNull AppCompatImageView sendIv, @NonNull RecyclerView stickTitlesList,
      @NonNull ViewPager2 stickVP) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.frgStickerBottom = frgStickerBottom;
    this.ivDefaultEmoji = ivDefaultEmoji;
    this.ivLikeEmoji = ivLikeEmoji;
    this.llyDefaultEmoji = llyDefaultEmoji;
    this.llyLike = llyLike;
    this.sendIv = sendIv;
    this.stickTitlesList = stickTitlesList;
    this.stickVP = stickVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no parent-derived layout params and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of the parent, which is
    // what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup jump straight to the shared error path after the block; id
    // always holds the id of the view being searched when a break happens.
    missingId: {
      id = R.id.deleteIv;
      // ViewBindings.findChildViewById searches rootView's descendants and returns a generic type,
      // so a view that has this id but a different class fails with ClassCastException on
      // assignment, not with the missing-view error.
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.frgStickerBottom;
      LinearLayout frgStickerBottom = ViewBindings.findChildViewById(rootView, id);
      if (frgStickerBottom == null) {
        break missingId;
      }

      id = R.id.ivDefaultEmoji;
      FilterImageView ivDefaultEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultEmoji == null) {
        break missingId;
      }

      id = R.id.ivLikeEmoji;
      RLottieImageView ivLikeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeEmoji == null) {
        break missingId;
      }

      id = R.id.llyDefaultEmoji;
      LinearLayout llyDefaultEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llyDefaultEmoji == null) {
        break missingId;
      }

      id = R.id.llyLike;
      LinearLayout llyLike = ViewBindings.findChildViewById(rootView, id);
      if (llyLike == null) {
        break missingId;
      }

      id = R.id.sendIv;
      AppCompatImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.stickTitlesList;
      RecyclerView stickTitlesList = ViewBindings.findChildViewById(rootView, id);
      if (stickTitlesList == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all nine views were found.
      id = R.id.stickVP;
      ViewPager2 stickVP = ViewBindings.findChildViewById(rootView, id);
      if (stickVP == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout, matching the
      // declared type of getRoot.
      return new FragStickerLayoutBinding((LinearLayout) rootView, deleteIv, frgStickerBottom,
          ivDefaultEmoji, ivLikeEmoji, llyDefaultEmoji, llyLike, sendIv, stickTitlesList, stickVP);
    }
    // Reached only through a break; the resource name makes the message point at the exact view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
