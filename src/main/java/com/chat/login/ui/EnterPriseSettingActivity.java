/*
 * Lets the user look up a company by one of two entry modes, each on its own tab, and then go on
 * to the login screen. The tab titles come from a string array: the first title maps to the
 * enterprise ID field and the second to the domain field. The tab listener records the active mode
 * in setModal, which checkStatus and the join click both read to pick the field. A successful
 * lookup stores the company in CompanyDB, publishes it through the "company_config" endpoint and
 * opens WKLoginActivity. On destroy, the keyboard listener is removed and "company_config_reset"
 * is invoked.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConstants;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.net.RetrofitUtils;
import com.chat.base.ui.Theme;
import com.chat.base.utils.WKDeviceUtils;
import com.chat.base.utils.WKDialogUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.base.utils.singleclick.SingleClickUtil;
import com.chat.base.views.keyboard.SoftKeyboardStateHelper;
import com.chat.login.R;
import com.chat.login.databinding.ActEnterpriseSetLayoutBinding;
import com.chat.login.db.CompanyDB;
import com.chat.login.service.LoginModel;
import com.google.android.material.tabs.TabLayout;

public class EnterPriseSettingActivity extends WKBaseActivity<ActEnterpriseSetLayoutBinding> {

    /**
     * Tab titles loaded in initTab; tab selection compares a tab's text against index 0 and index
     * 1 to decide the mode.
     */
    private String[] setModalTitles;
    /**
     * 0 means the enterprise ID field is active and 1 means the domain field is active; any other
     * value makes checkStatus leave the button as it is.
     */
    private int setModal = 0; //设置方式
    /**
     * Launch extra; 1 shows the back button, and any other value, including a missing extra
     * (default 0), hides it.
     */
    private int from;
    @Override
    protected ActEnterpriseSetLayoutBinding getViewBinding() {
        return ActEnterpriseSetLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTab();

        String versionName = WKDeviceUtils.getInstance().getVersionName(this);
        // For a version name of "1.2.3" the label reads "v 1.2.3".
        wkVBinding.tvVersion.setText(String.format("v %s", versionName));
        initTempUrl();
    }

    /**
     * Switches the API config to its temporary URL and then rebuilds the Retrofit instance, so the
     * rebuilt client is created after the config change.
     */
    private void initTempUrl() {
        WKApiConfig.initTempUrl();
        RetrofitUtils.getInstance().resetRetrofit();
    }

    @Override
    protected void initView() {
        from = getIntent().getIntExtra("from", 0);
        if(from==1){
            wkVBinding.backIv.setVisibility(View.VISIBLE);
            Theme.setPressedBackground(wkVBinding.backIv);
            // MULTIPLY tints the back icon with colorDark.
            wkVBinding.backIv.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this,R.color.colorDark), PorterDuff.Mode.MULTIPLY));
            wkVBinding.backIv.setOnClickListener(v -> finish());
        }else
            wkVBinding.backIv.setVisibility(View.GONE);
        // Sets the starting button state before any typing, so empty fields give a disabled button
        // at half opacity.
        checkStatus();
    }

    @Override
    protected void initListener() {
        // One watcher is shared by both fields, and every edit reruns checkStatus, which only
        // reads the field of the active mode, so edits in the hidden field do not change the
        // result.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
            }
        };
        wkVBinding.enterpriseIdEt.addTextChangedListener(textWatcher);
        wkVBinding.domainEt.addTextChangedListener(textWatcher);

        // Stores the keyboard height in WKConstants each time the keyboard opens; the listener is
        // kept in a field so onDestroy can remove the same instance.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(wkVBinding.mainView);
        listener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                WKConstants.setKeyboardHeight(keyboardHeightInPx);
            }

            @Override
            public void onSoftKeyboardClosed() {

            }
        };
        softKeyboardStateHelper.addSoftKeyboardStateListener(listener);
        SingleClickUtil.onSingleClick(wkVBinding.llyHelp, v -> WKDialogUtils.getInstance().showHelpDialog(EnterPriseSettingActivity.this));
        SingleClickUtil.onSingleClick(wkVBinding.llyLang, v -> {
            EndpointManager.getInstance().invoke("change_language_action", null);
        });

        // Reads the field that matches setModal and returns silently on an empty code; on status
        // 200 the company is stored, published and the login screen opened, otherwise the server
        // message is shown as a toast.
        SingleClickUtil.onSingleClick(wkVBinding.joinBtn,v->{
            String code;
            if (setModal == 0)
                code = wkVBinding.enterpriseIdEt.getText().toString();
            else
                code = wkVBinding.domainEt.getText().toString();
            if(TextUtils.isEmpty(code)) return;
            LoginModel.getInstance().getCompany(code, (status, msg, companyInfo) -> {
                if(200 == status){
                    // The company is saved and published before go2Login finishes this screen.
                    CompanyDB companyDB = new CompanyDB(this);
                    companyDB.insert(companyInfo);
                    EndpointManager.getInstance().invoke("company_config", companyInfo);
                    go2Login();
                    return;
                }
                WKToastUtils.getInstance().showToast(msg);
            });
        });
    }

    /**
     * Opens the login screen with a "from" of -1 and finishes this activity, so back does not
     * return here.
     */
    public void go2Login(){
        Intent intent = new Intent(this, WKLoginActivity.class);
        intent.putExtra("from", -1);
        startActivity(intent);
        finish();
    }
    /**
     * Created in initListener and removed in onDestroy.
     */
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    private SoftKeyboardStateHelper.SoftKeyboardStateListener listener;


    /**
     * Adds one tab per title with a custom text view; the first tab starts in the selected style
     * and the rest start unselected, and the listener swaps styles as the selection changes.
     */
    private void initTab(){
        setModalTitles = getResources().getStringArray(R.array.set_modal);
        for (int i = 0; i < setModalTitles.length; i++) {
            TabLayout.Tab tab = wkVBinding.tabLayout.newTab();
            tab.setText(setModalTitles[i]);
            tab.setCustomView(R.layout.login_tab_txt);
            TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
            if (i == 0) {
                tv.setTextAppearance(this, R.style.TabLayoutTextSelected);
            } else {
                tv.setTextAppearance(this, R.style.TabLayoutTextUnSelected);
            }
            wkVBinding.tabLayout.addTab(tab);
        }
        wkVBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                    tv.setTextAppearance(EnterPriseSettingActivity.this, R.style.TabLayoutTextSelected);
                }
                CharSequence text = tab.getText();

                // A tab with empty text returns before the mode or the button state change.
                if (TextUtils.isEmpty(text)) return;
                // A title that matches neither index leaves setModal unchanged, but checkStatus
                // still runs.
                if (text.equals(setModalTitles[0])) {
                    wkVBinding.llySetEnterpriseID.setVisibility(View.VISIBLE);
                    wkVBinding.llySetDomain.setVisibility(View.GONE);
                    setModal = 0;
                } else if(text.equals(setModalTitles[1])){
                    wkVBinding.llySetEnterpriseID.setVisibility(View.GONE);
                    wkVBinding.llySetDomain.setVisibility(View.VISIBLE);
                    setModal = 1;
                }
                checkStatus();
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                    tv.setTextAppearance(EnterPriseSettingActivity.this, R.style.TabLayoutTextUnSelected);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }


    /**
     * The button is enabled at full opacity when the active field is non-empty, and disabled at
     * 0.5 opacity when it is empty.
     */
    private void checkStatus(){
        switch (setModal){
            case 0:
                if(TextUtils.isEmpty(wkVBinding.enterpriseIdEt.getText().toString())){
                    wkVBinding.joinBtn.setEnabled(false);
                    wkVBinding.joinBtn.setAlpha(.5f);
                }else {
                    wkVBinding.joinBtn.setEnabled(true);
                    wkVBinding.joinBtn.setAlpha(1f);
                }
                break;
            case 1:
                if(TextUtils.isEmpty(wkVBinding.domainEt.getText().toString())){
                    wkVBinding.joinBtn.setEnabled(false);
                    wkVBinding.joinBtn.setAlpha(.5f);
                }else {
                    wkVBinding.joinBtn.setEnabled(true);
                    wkVBinding.joinBtn.setAlpha(1f);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        softKeyboardStateHelper.removeSoftKeyboardStateListener(listener);
        // Runs on every destroy, including the one that follows finish() in go2Login.
        EndpointManager.getInstance().invoke("company_config_reset", null);
    }
}
