/*
 * Holds typed references to the views of the act_login_layout resource so login screens can reach
 * them without their own lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each child by ID in a fixed order, stops at the first one not
 * found and throws with that resource's name. A successful binding therefore has every looked-up
 * field non-null, and getRoot returns the RelativeLayout at the top of the layout, also exposed as
 * mainView.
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
 * Immutable once built: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class ActLoginLayoutBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout; it is the same object as mainView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnEnterpriseSwitch;

    /**
     * The project's own CheckBox component, not the platform android.widget.CheckBox type used by
     * userNamePwdCheckBox.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout chooseCodeTv;

    @NonNull
    public final TextView codeLoginTv;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final TextView forgetPwdTv;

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
     * Not found by a child lookup: bind casts the root itself, so this field and getRoot refer to
     * one view.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView myTv;

    @NonNull
    public final FrameLayout otherView;

    @NonNull
    public final AppCompatEditText phoneEt;

    @NonNull
    public final TextView privacyPolicyTv;

    @NonNull
    public final TextView registerTv;

    @NonNull
    public final TextView userAgreementTv;

    @NonNull
    public final android.widget.CheckBox userNamePwdCheckBox;

    @NonNull
    public final AppCompatEditText userPwdEdt;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ActLoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnEnterpriseSwitch,
                                  @NonNull CheckBox checkbox, @NonNull LinearLayout chooseCodeTv,
                                  @NonNull TextView codeLoginTv, @NonNull TextView codeTv, @NonNull TextView forgetPwdTv,
                                  @NonNull LinearLayout llyLoginContent, @NonNull LinearLayout llyLoginPhoneCode,
                                  @NonNull LinearLayout llyThirdLoginTitle, @NonNull MaterialButton loginBtn,
                                  @NonNull TextView loginTitleTv, @NonNull RelativeLayout mainView,
                                  @NonNull TextView myTv, @NonNull FrameLayout otherView, @NonNull AppCompatEditText phoneEt,
                                  @NonNull TextView privacyPolicyTv, @NonNull TextView registerTv,
                                  @NonNull TextView userAgreementTv, @NonNull android.widget.CheckBox userNamePwdCheckBox,
                                  @NonNull AppCompatEditText userPwdEdt) {
        this.rootView = rootView;
        this.btnEnterpriseSwitch = btnEnterpriseSwitch;
        this.checkbox = checkbox;
        this.chooseCodeTv = chooseCodeTv;
        this.codeLoginTv = codeLoginTv;
        this.codeTv = codeTv;
        this.forgetPwdTv = forgetPwdTv;
        this.llyLoginContent = llyLoginContent;
        this.llyLoginPhoneCode = llyLoginPhoneCode;
        this.llyThirdLoginTitle = llyThirdLoginTitle;
        this.loginBtn = loginBtn;
        this.loginTitleTv = loginTitleTv;
        this.mainView = mainView;
        this.myTv = myTv;
        this.otherView = otherView;
        this.phoneEt = phoneEt;
        this.privacyPolicyTv = privacyPolicyTv;
        this.registerTv = registerTv;
        this.userAgreementTv = userAgreementTv;
        this.userNamePwdCheckBox = userNamePwdCheckBox;
        this.userPwdEdt = userPwdEdt;
    }

    /**
     * Returns the root as its concrete RelativeLayout type, narrower than the View the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent; a
        // given parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.act_login_layout, parent, false);
        // Attaching is done here, after inflation; parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActLoginLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first view that was not
        // found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below and skips the
        // constructor call, so reaching the return means every lookup succeeded.
        missingId:
        {
            // Lookups run in field order; for example, if both phoneEt and registerTv were absent,
            // only phoneEt would be reported because its check comes first.
            id = R.id.btnEnterpriseSwitch;
            // findChildViewById searches the root's descendants and returns null, not an
            // exception, when no view carries the ID.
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

            id = R.id.codeLoginTv;
            TextView codeLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (codeLoginTv == null) {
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

            // The root is taken as mainView without a lookup, so the layout's top element must be
            // a RelativeLayout or this cast throws ClassCastException.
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

            id = R.id.userNamePwdCheckBox;
            android.widget.CheckBox userNamePwdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (userNamePwdCheckBox == null) {
                break missingId;
            }

            id = R.id.userPwdEdt;
            AppCompatEditText userPwdEdt = ViewBindings.findChildViewById(rootView, id);
            if (userPwdEdt == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; swapping two views of the same
            // type, such as two TextViews, would still compile but bind the wrong widgets.
            return new ActLoginLayoutBinding((RelativeLayout) rootView, btnEnterpriseSwitch, checkbox, chooseCodeTv,
                    codeLoginTv, codeTv, forgetPwdTv, llyLoginContent, llyLoginPhoneCode, llyThirdLoginTitle, loginBtn,
                    loginTitleTv, mainView, myTv, otherView, phoneEt, privacyPolicyTv, registerTv, userAgreementTv,
                    userNamePwdCheckBox, userPwdEdt);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets an exception instead of a null, which keeps bind's @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
