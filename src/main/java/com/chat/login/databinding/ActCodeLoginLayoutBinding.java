/*
 * View binding for act_code_login_layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and stores it in a final field. The private constructor is
 * reached only through bind. If any id is absent, bind throws instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.CheckBox;
import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the layout's views so callers skip findViewById. The root
 * RelativeLayout is exposed both through getRoot and as mainView.
 */
public final class ActCodeLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnEnterpriseSwitch;

  /**
   * This is the CheckBox type from the base ui components package, not android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCodeTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final MaterialButton getVCodeBtn;

  @NonNull
  public final LinearLayout llyLoginContent;

  @NonNull
  public final LinearLayout llyLoginPhoneCode;

  @NonNull
  public final LinearLayout llyThirdLoginTitle;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextView loginTitleTv;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView myTv;

  @NonNull
  public final FrameLayout otherView;

  @NonNull
  public final AppCompatEditText phoneCodeEt;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * Receives views that are already resolved; bind passes the root twice, once as rootView and
   * once as mainView.
   */
  private ActCodeLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnEnterpriseSwitch, @NonNull CheckBox checkbox,
      @NonNull LinearLayout chooseCodeTv, @NonNull TextView codeTv, @NonNull TextView forgetPwdTv,
      @NonNull MaterialButton getVCodeBtn, @NonNull LinearLayout llyLoginContent,
      @NonNull LinearLayout llyLoginPhoneCode, @NonNull LinearLayout llyThirdLoginTitle,
      @NonNull MaterialButton loginBtn, @NonNull TextView loginTitleTv,
      @NonNull RelativeLayout mainView, @NonNull TextView myTv, @NonNull FrameLayout otherView,
      @NonNull AppCompatEditText phoneCodeEt, @NonNull AppCompatEditText phoneEt,
      @NonNull TextView privacyPolicyTv, @NonNull TextView pwdLoginTv, @NonNull TextView registerTv,
      @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.btnEnterpriseSwitch = btnEnterpriseSwitch;
    this.checkbox = checkbox;
    this.chooseCodeTv = chooseCodeTv;
    this.codeTv = codeTv;
    this.forgetPwdTv = forgetPwdTv;
    this.getVCodeBtn = getVCodeBtn;
    this.llyLoginContent = llyLoginContent;
    this.llyLoginPhoneCode = llyLoginPhoneCode;
    this.llyThirdLoginTitle = llyThirdLoginTitle;
    this.loginBtn = loginBtn;
    this.loginTitleTv = loginTitleTv;
    this.mainView = mainView;
    this.myTv = myTv;
    this.otherView = otherView;
    this.phoneCodeEt = phoneCodeEt;
    this.phoneEt = phoneEt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.pwdLoginTv = pwdLoginTv;
    this.registerTv = registerTv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. Because the view is added by hand afterwards, passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_code_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching. A null result breaks out of the
   * labeled block with id still naming that view, so the error reports exactly which one is
   * absent. Lookups run in a fixed order, so only the first missing id is reported.
   */
  @NonNull
  public static ActCodeLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit to the throw below.
    missingId: {
      id = R.id.btnEnterpriseSwitch;
      // If, for example, codeTv is missing, the block exits with id holding R.id.codeTv and no
      // later lookups run.
      AppCompatButton btnEnterpriseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterpriseSwitch == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chooseCodeTv;
      LinearLayout chooseCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCodeTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.getVCodeBtn;
      MaterialButton getVCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getVCodeBtn == null) {
        break missingId;
      }

      id = R.id.llyLoginContent;
      LinearLayout llyLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (llyLoginContent == null) {
        break missingId;
      }

      id = R.id.llyLoginPhoneCode;
      LinearLayout llyLoginPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (llyLoginPhoneCode == null) {
        break missingId;
      }

      id = R.id.llyThirdLoginTitle;
      LinearLayout llyThirdLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyThirdLoginTitle == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main view, so a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.myTv;
      TextView myTv = ViewBindings.findChildViewById(rootView, id);
      if (myTv == null) {
        break missingId;
      }

      id = R.id.otherView;
      FrameLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.phoneCodeEt;
      AppCompatEditText phoneCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.pwdLoginTv;
      TextView pwdLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginTv == null) {
        break missingId;
      }

      id = R.id.registerTv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActCodeLoginLayoutBinding((RelativeLayout) rootView, btnEnterpriseSwitch, checkbox,
          chooseCodeTv, codeTv, forgetPwdTv, getVCodeBtn, llyLoginContent, llyLoginPhoneCode,
          llyThirdLoginTitle, loginBtn, loginTitleTv, mainView, myTv, otherView, phoneCodeEt,
          phoneEt, privacyPolicyTv, pwdLoginTv, registerTv, userAgreementTv);
    }
    // getResourceName returns the full resource name, such as one ending in "id/phoneEt", which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at inflate or bind time, rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
