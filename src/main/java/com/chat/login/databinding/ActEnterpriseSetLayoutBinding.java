/*
 * Holds typed references to the views of act_enterprise_set_layout, so callers avoid repeated
 * lookups. inflate creates the view tree and delegates to bind, which finds each required child by
 * id and throws with the name of the first one missing. Every field is fixed once construction
 * succeeds, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.chat.login.databinding;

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

import com.chat.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActEnterpriseSetLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is the same object as mainView, because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatEditText domainEt;

  @NonNull
  public final AppCompatEditText enterpriseIdEt;

  @NonNull
  public final MaterialButton joinBtn;

  @NonNull
  public final LinearLayout llyHelp;

  @NonNull
  public final LinearLayout llyLang;

  @NonNull
  public final LinearLayout llySetDomain;

  @NonNull
  public final LinearLayout llySetEnterpriseID;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private ActEnterpriseSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatEditText domainEt,
      @NonNull AppCompatEditText enterpriseIdEt, @NonNull MaterialButton joinBtn,
      @NonNull LinearLayout llyHelp, @NonNull LinearLayout llyLang,
      @NonNull LinearLayout llySetDomain, @NonNull LinearLayout llySetEnterpriseID,
      @NonNull LinearLayout mainView, @NonNull TabLayout tabLayout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.domainEt = domainEt;
    this.enterpriseIdEt = enterpriseIdEt;
    this.joinBtn = joinBtn;
    this.llyHelp = llyHelp;
    this.llyLang = llyLang;
    this.llySetDomain = llySetDomain;
    this.llySetEnterpriseID = llySetEnterpriseID;
    this.mainView = mainView;
    this.tabLayout = tabLayout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEnterpriseSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to produce LayoutParams,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEnterpriseSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout's own root rather than
    // the parent; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.act_enterprise_set_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEnterpriseSetLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below; reaching the end
    // of the block means every view was present.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches only the descendants of rootView.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.domainEt;
      AppCompatEditText domainEt = ViewBindings.findChildViewById(rootView, id);
      if (domainEt == null) {
        break missingId;
      }

      id = R.id.enterpriseIdEt;
      AppCompatEditText enterpriseIdEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseIdEt == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      MaterialButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.llyHelp;
      LinearLayout llyHelp = ViewBindings.findChildViewById(rootView, id);
      if (llyHelp == null) {
        break missingId;
      }

      id = R.id.llyLang;
      LinearLayout llyLang = ViewBindings.findChildViewById(rootView, id);
      if (llyLang == null) {
        break missingId;
      }

      id = R.id.llySetDomain;
      LinearLayout llySetDomain = ViewBindings.findChildViewById(rootView, id);
      if (llySetDomain == null) {
        break missingId;
      }

      id = R.id.llySetEnterpriseID;
      LinearLayout llySetEnterpriseID = ViewBindings.findChildViewById(rootView, id);
      if (llySetEnterpriseID == null) {
        break missingId;
      }

      // The root is used directly, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActEnterpriseSetLayoutBinding((LinearLayout) rootView, backIv, domainEt,
          enterpriseIdEt, joinBtn, llyHelp, llyLang, llySetDomain, llySetEnterpriseID, mainView,
          tabLayout, tvVersion);
    }
    // Turns the saved id into its full resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
