/*
 * Shows a two-column grid of videos fetched from the server's /teenager endpoint, and enforces a
 * night curfew and a daily viewing limit before any video plays. Viewing time is kept in the
 * shared preference "teen_mode_time_key" as "<lastSaveMillis>and<accumulatedMillis>". onDestroy
 * adds the time since initView to that value, or restarts the count when the saved timestamp is
 * not today. A click on an item reads the same value to decide between playing the video and
 * sending the user to TeenPwdSetActivity for the password. The exit button also opens
 * TeenPwdSetActivity, with from=1 and type=2, while the time-limit path uses from=2.
 */
package com.chat.uikit.setting.teen;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.PlayVideoMenu;
import com.chat.base.ui.Theme;
import com.chat.base.utils.AndroidUtilities;
import com.chat.base.utils.WKDialogUtils;
import com.chat.base.utils.WKLogUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActTeenViewedLayoutBinding;
import com.chat.uikit.setting.teen.net.HttpUtils;
import com.chat.uikit.setting.teen.net.TeenResponse;
import com.chat.uikit.setting.teen.net.TeenViewedData;

import java.util.ArrayList;

public class TeenViewedActivity extends WKBaseActivity<ActTeenViewedLayoutBinding> {

    /**
     * Set in initView. The session length added to the daily total is the time from here to
     * onDestroy.
     */
    private long startTime = 0L;

    private TeenViewedAdapter adapter;

    @Override
    protected ActTeenViewedLayoutBinding getViewBinding() {
        return ActTeenViewedLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isHiddenBackLayout() {
        return true;
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("青少年模式");
    }

    @Override
    protected String getRightBtnText(Button rightBtn) {
        return "退出";
    }

    @Override
    protected void rightButtonClick() {
        WKDialogUtils.getInstance().showDialog(this, "提示", "是否要退出青少年模式？",
            true, getString(R.string.cancel), getString(R.string.sure), 0, Theme.colorAccount, new WKDialogUtils.IClickListener() {
                @Override
                public void onClick(int val) {
                    // Only val 1 opens the password screen; any other value just closes the
                    // dialog.
                    if (val == 1) {

                        Intent intent = new Intent(TeenViewedActivity.this, TeenPwdSetActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("type", 2);
                        startActivity(intent);

                    }

                }
            });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    /**
     * The adapter is built with this list, and the fetch replaces this field and the adapter's
     * list together, so data.get(position) in the click handler reads the same list the grid
     * shows.
     */
    ArrayList<TeenViewedData> data = new ArrayList<>();

    @Override
    protected void initData() {
        // The request runs on a background thread, and the adapter update is posted back with
        // runOnUiThread. onFailure is empty, so a failed request leaves the grid empty.
        new Thread() {
            @Override
            public void run() {
                HttpUtils.get(WKApiConfig.apiUrl + "/teenager", TeenResponse.class, new HttpUtils.HttpCallback<TeenResponse>() {
                    @Override
                    public void onSuccess(TeenResponse result) {
                        WKLogUtils.d("debug HttpUtils  get "+result);
                        if(result!=null){

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data = result.list;
                                    adapter.setNewInstance(data);
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        }.start();
    }
    @Override
    protected void initView() {
        startTime = System.currentTimeMillis();
        adapter = new TeenViewedAdapter(data);
        wkVBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        wkVBinding.recyclerView.setAdapter(adapter);

        // The arguments are 2 columns, 8dp spacing, and true.
        wkVBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AndroidUtilities.dp(8), true));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击播放
                WKLogUtils.d("debug   onItemClick   " + position);
                String timeStr= WKSharedPreferencesUtil.getInstance().getSP("teen_mode_time_key");
                // The curfew check comes before any time or list lookup, so during those hours no
                // item plays.
                if(TeenUtils.isNightTime(System.currentTimeMillis())){
                    WKToastUtils.getInstance().showToast("每日晚22时至次日早6时期间青少年模式无法使用");
                    return;
                }
                TeenViewedData item =data.get(position);
                // An empty preference means no viewing time has been saved yet, so the video plays
                // with no limit check.
                if(TextUtils.isEmpty(timeStr)){
                    go2Play(item.title,item.img,item.videoUrl);
                }else{
                    try {
                        // For example, "Tand1800000" splits into the save timestamp T and
                        // 1,800,000 ms, which is 30 minutes. If the value is malformed, parsing
                        // throws, the exception is caught, and nothing plays.
                        String[] times = timeStr.split("and");
                        // The stored total counts only if it was saved today. An older total is
                        // ignored and the video plays.
                        if(TeenUtils.isToday(Long.valueOf(times[0]))){
                            //是今天
                            if(TeenUtils.isMoreThan40Minutes(Long.valueOf(times[1]))){
                                //超过了40分钟
                                Intent intent = new Intent(TeenViewedActivity.this, TeenPwdSetActivity.class);
                                intent.putExtra("from", 2);
                                intent.putExtra("type", 2);
                                WKToastUtils.getInstance().showToast("青少年模式，每日使用时长累计超过40分钟，需再次输入密码进行观看");
                                startActivity(intent);
                            }else{
                                go2Play(item.title,item.img,item.videoUrl);
                            }
                        }else{
                            go2Play(item.title,item.img,item.videoUrl);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    private void go2Play(String title,String cover,String videoUrl){
        // A null is passed as the second argument and messageId is set to empty. The menu is
        // handed to the "play_video" endpoint.
        PlayVideoMenu menu = new PlayVideoMenu(this, null,title, videoUrl, cover);
        menu.messageId = "";
        EndpointManager.getInstance().invoke("play_video", menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EndpointManager.getInstance().invoke("company_config_reset", null);
        String timeStr= WKSharedPreferencesUtil.getInstance().getSP("teen_mode_time_key");
        if(TextUtils.isEmpty(timeStr)){
            //如果是空代表第一次
            WKSharedPreferencesUtil.getInstance().putSP("teen_mode_time_key",System.currentTimeMillis()+"and"+(System.currentTimeMillis()-startTime));
        }else{
            // If the stored value cannot be parsed, the exception is caught and the preference
            // keeps its old value, so this session's time is not recorded.
            try {
                String[] times = timeStr.split("and");
                if(TeenUtils.isToday(Long.valueOf(times[0]))){
                    // For example, a saved total of 1,200,000 ms (20 minutes) plus a 900,000 ms
                    // session gives 2,100,000 ms. The timestamp is refreshed on each save, so the
                    // "today" check always refers to the last exit.
                    long totalTime= Long.valueOf(times[1])+(System.currentTimeMillis()-startTime);
                    WKSharedPreferencesUtil.getInstance().putSP("teen_mode_time_key",System.currentTimeMillis()+"and"+totalTime);
                }else{
                    // On a new day the total restarts at this session's length.
                    WKSharedPreferencesUtil.getInstance().putSP("teen_mode_time_key",System.currentTimeMillis()+"and"+(System.currentTimeMillis()-startTime));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
