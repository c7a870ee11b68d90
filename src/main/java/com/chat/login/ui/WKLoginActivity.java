/*
 * Login screen built on WKBaseActivity: it supplies the inflated ActLoginLayoutBinding and wires
 * the enterprise-switch button to open EnterprisesListActivity.
 */
package com.chat.login.ui;

import android.content.Intent;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.databinding.ActLoginLayoutBinding;

public class WKLoginActivity extends WKBaseActivity<ActLoginLayoutBinding> {

    @Override
    protected ActLoginLayoutBinding getViewBinding() {
        return ActLoginLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Each tap starts a new EnterprisesListActivity on top of this one.
        wkVBinding.btnEnterpriseSwitch.setOnClickListener(v -> startActivity(new Intent(this, EnterprisesListActivity.class)));
    }
}
