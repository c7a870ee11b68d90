/*
 * Shows the accounts recorded in the login history and lets the user switch to one of them.
 * initView creates the adapter with an empty list and a vertical divider, and initData fills it
 * from WKConfig's login history and registers the item click handler. Tapping another account
 * passes its record to the "change_account_login" endpoint, and the add-account row calls
 * exitLogin(0) on the UI kit application.
 */
package com.chat.uikit.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.entity.AccountRecordItem;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;
import com.chat.uikit.WKUIKitApplication;
import com.chat.uikit.adapter.ChangeAccountItemAdapter;
import com.chat.uikit.databinding.ActChangeAccountLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountActivity extends WKBaseActivity<ActChangeAccountLayoutBinding> {

    ChangeAccountItemAdapter adapter;
    private String text;


    @Override
    protected ActChangeAccountLayoutBinding getViewBinding() {
        return ActChangeAccountLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.change_account);
    }

    @Override
    protected void initView() {
        // The list starts empty and is replaced in initData, which relies on this adapter already
        // existing.
        adapter = new ChangeAccountItemAdapter(new ArrayList<>(),this);
        wkVBinding.recyclerRecordView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        initAdapter(wkVBinding.recyclerRecordView,adapter);
    }

    @Override
    protected void initListener() {
        wkVBinding.addAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WKUIKitApplication.getInstance().exitLogin(0);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        List<AccountRecordItem> histories = WKConfig.getInstance().getLoginHistoryAccount();
        adapter.setList(histories);
        // Inside this lambda, adapter is the clicked adapter passed in, which shadows the field of
        // the same name.
        adapter.setOnItemClickListener((adapter,view,i)->{
            AccountRecordItem account = (AccountRecordItem) adapter.getData().get(i);
            UserInfoEntity info = WKConfig.getInstance().getUserInfo();
            // Tapping the current user's own record does nothing.
            if(account.uid.equals(info.uid)){
                return;
            }
            if(account!=null){
                // Switching is delegated to whatever handler is registered under
                // "change_account_login", which receives the whole record.
                EndpointManager.getInstance().invoke("change_account_login",account);
            }
        });
    }

}
