/*
 * Base screen that stacks a shared title bar above the subclass's view binding and runs setup
 * hooks in a fixed order. attachBaseContext swaps in a context whose locale comes from WKConfig's
 * stored language, so every resource lookup in the screen follows the in-app language. onCreate
 * asks the subclass for its binding, lays out the bar and body, wires the back and right buttons,
 * passes the title view to setTitle, then calls initPresenter, initView, initListener and
 * initData. Subclasses override only the hooks they need, and every default does nothing.
 */
package com.chat.base.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chat.base.R;
import com.chat.base.config.WKConfig;
import com.chat.base.utils.WKToastUtils;

import java.util.Locale;

public abstract class WKBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Set once in onCreate from getViewBinding, then read by subclasses in their init hooks.
     */
    protected VB wkVBinding;

    protected abstract VB getViewBinding();

    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty stored language keeps the system locale untouched, because the preferences
        // return "" when the key is unset.
        String language = WKConfig.getInstance().getLanguage();
        if (TextUtils.isEmpty(language)) {
            super.attachBaseContext(newBase);
            return;
        }
        // Copying the current configuration changes only the locale and keeps density, orientation
        // and the rest. For example, a stored tag "zh-CN" yields a context that resolves Chinese
        // strings.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding must return a non-null binding here, since its root is added a few lines
        // below.
        wkVBinding = getViewBinding();
        LinearLayout contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        View titleBar = getLayoutInflater().inflate(R.layout.wk_title_bar_layout, contentView, false);
        contentView.addView(titleBar);
        // A height of zero with weight 1 makes the body fill whatever height the title bar leaves.
        contentView.addView(wkVBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(contentView);

        View backIv = titleBar.findViewById(R.id.titleBackIv);
        backIv.setVisibility(isHiddenBackLayout() ? View.GONE : View.VISIBLE);
        backIv.setOnClickListener(v -> finish());
        Button rightBtn = titleBar.findViewById(R.id.titleRightBtn);
        // A null or empty text leaves the right button as inflated, with no click listener.
        String rightText = getRightBtnText(rightBtn);
        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(v -> rightButtonClick());
        }
        setTitle((TextView) titleBar.findViewById(R.id.titleCenterTv));
        // The hooks run after setContentView, so views are in place when initView looks them up.
        initPresenter();
        initView();
        initListener();
        initData();
    }

    /**
     * Screens that name no title carry their own header, so the title bar is hidden.
     */
    protected void setTitle(TextView titleTv) {
        ((View) titleTv.getParent()).setVisibility(View.GONE);
    }

    protected boolean isHiddenBackLayout() {
        return false;
    }

    protected String getRightBtnText(Button rightBtn) {
        return null;
    }

    protected void rightButtonClick() {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void showToast(String msg) {
        WKToastUtils.getInstance().showToast(msg);
    }

    protected void initAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
