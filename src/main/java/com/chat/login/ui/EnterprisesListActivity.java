/*
 * Shows the companies saved in CompanyDB right away, then fetches the remote list, inserts any
 * non-empty result and reloads the adapter from the database. Item clicks go through the
 * "company_click" endpoint, which initData registers: it publishes the company through
 * "company_config", opens WKLoginActivity with this screen's own "from" extra and finishes. The
 * add button opens EnterPriseSettingActivity with "from" set to 1, and destroy invokes
 * "company_config_reset". The adapter is created in initView and used in both initData and
 * initListener, so it must exist before either of them runs.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.net.RetrofitUtils;
import com.chat.base.ui.Theme;
import com.chat.base.utils.AndroidUtilities;
import com.chat.base.utils.ItemSpacingDecoration;
import com.chat.base.utils.singleclick.SingleClickUtil;
import com.chat.login.R;
import com.chat.login.adapter.EnterpriseListAdapter;
import com.chat.login.databinding.ActEnterprisesListLayoutBinding;
import com.chat.login.db.CompanyDB;
import com.chat.login.service.LoginModel;

import java.util.List;

public class EnterprisesListActivity extends WKBaseActivity<ActEnterprisesListLayoutBinding> {
    EnterpriseListAdapter adapter;

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                result.getResultCode();
            }

        }
    });

    @Override
    protected ActEnterprisesListLayoutBinding getViewBinding() {
        return ActEnterprisesListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        Theme.setPressedBackground(wkVBinding.backIv);
        wkVBinding.backIv.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorDark), PorterDuff.Mode.MULTIPLY));
        wkVBinding.backIv.setVisibility(View.VISIBLE);
        wkVBinding.backIv.setOnClickListener(v -> finish());
        // Adds 11dp of spacing between list items.
        wkVBinding.recyclerView.addItemDecoration(new ItemSpacingDecoration(AndroidUtilities.dp(11)));
        adapter = new EnterpriseListAdapter();
        // Applies the same temporary-URL config and Retrofit rebuild as the setting screen.
        initTempUrl();
    }

    private void initTempUrl() {
        WKApiConfig.initTempUrl();
        RetrofitUtils.getInstance().resetRetrofit();
    }

    @Override
    protected void initData() {
        // The stored list is shown at once, and the network callback can replace it later.
        CompanyDB companyDB = new CompanyDB(this);
        List<CompanyConfig> companyConfigList = companyDB.queryAll();
        initAdapter(wkVBinding.recyclerView, adapter);
        adapter.setList(companyConfigList);
        LoginModel.getInstance().getCompanyList(new LoginModel.ICompanyListGet() {
            @Override
            public void onResult(short status, String msg, List<CompanyConfig> companyConfigList) {
                if (200 == status) {
                    // An empty server list keeps the current rows; otherwise the list is inserted
                    // and then queried again, so the adapter shows what the database holds after
                    // the insert rather than the raw response.
                    if (!companyConfigList.isEmpty()) {
                        companyDB.insert(companyConfigList);
                        List<CompanyConfig> companyConfigDBList = companyDB.queryAll();
                        adapter.setList(companyConfigDBList);
                    }
                }
            }
        });
        // Registers the handler under "company_click" so that item clicks reach it; objects that
        // are null or not a CompanyConfig fall through to return null without navigating.
        EndpointManager.getInstance().setMethod("company_click", object -> {
            if (object != null && object instanceof CompanyConfig) {
                CompanyConfig company = (CompanyConfig) object;
                if (company != null) {
                    EndpointManager.getInstance().invoke("company_config", company);
                    Intent intent = new Intent(this, WKLoginActivity.class);
                    // Forwards this screen's own "from" value, which defaults to 0 when the extra
                    // is missing.
                    intent.putExtra("from", getIntent().getIntExtra("from", 0));
                    startActivity(intent);
                    finish();
                }

            }
            return null;
        });
    }

    @Override
    protected void initListener() {
        SingleClickUtil.onSingleClick(wkVBinding.addBtn, v -> {
            Intent intent = new Intent(this, EnterPriseSettingActivity.class);
            // A "from" of 1 makes the setting screen show its back button.
            intent.putExtra("from", 1);
            intentActivityResultLauncher.launch(intent);
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Takes the clicked item from the adapter's current data at the clicked position.
                CompanyConfig company = (CompanyConfig) adapter.getData().get(position);
                EndpointManager.getInstance().invoke("company_click", company);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Invoked on every destroy, including after a company click finishes this screen.
        EndpointManager.getInstance().invoke("company_config_reset", null);
    }
}
