/*
 * Caches company configurations as Gson JSON strings in a private SharedPreferences file. Each
 * config is stored under its own key, and a string set stored under keys lists those keys so
 * queryAll and queryDefault can find every entry. A selection saved under key_local takes
 * precedence in queryDefault. Writes go through one shared editor and are committed synchronously.
 */
package com.chat.login.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.chat.base.entity.CompanyConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 公司列表缓存
 */
public class CompanyDB {
    /**
     * Name of the preference holding the string set that indexes every per-company key written by
     * insert.
     */
    private final String keys = "companies";
    private final String key_local = "selected_company";

    private final Gson gson;
    private final SharedPreferences.Editor mEditor;
    private final SharedPreferences mPreferences;

    public CompanyDB(Context context) {
        mPreferences = context.getSharedPreferences("companies_config", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        gson = new Gson();
    }


    /**
     * Order follows the stored HashSet and is unspecified; keys whose JSON is absent or empty are
     * skipped, so nothing stored yields an empty list.
     */
    public List<CompanyConfig> queryAll() {
        List<CompanyConfig> companies = new ArrayList<>();
        for (String key : mPreferences.getStringSet(keys, new HashSet<String>())) {
            String companyJson = mPreferences.getString(key, "");
            if (!TextUtils.isEmpty(companyJson)) {
                companies.add(gson.fromJson(companyJson, CompanyConfig.class));
            }
        }
        return companies;
    }

    public CompanyConfig queryDefault() {
        CompanyConfig config = querySelected();
        if (config != null) return config;

        // Falls back to the last stored company marked as default
        CompanyConfig defaultConfig = null;
        for (String key : mPreferences.getStringSet(keys, new HashSet<String>())) {
            String companyJson = mPreferences.getString(key, "");
            if (!TextUtils.isEmpty(companyJson)) {
                CompanyConfig item = gson.fromJson(companyJson, CompanyConfig.class);
                // Only a value of exactly 1 marks an item as the default.
                if (item.getDefault() == 1) {
                    defaultConfig = item;
                }
            }
        }
        return defaultConfig;
    }

    /**
     * Returns null when no selection has been saved.
     */
    public CompanyConfig querySelected() {
        String companyJson = mPreferences.getString(key_local, "");
        if (!TextUtils.isEmpty(companyJson)) {
            return gson.fromJson(companyJson, CompanyConfig.class);
        }
        return null;
    }

    public void selected(CompanyConfig config) {

        try {
            mEditor.putString(key_local, gson.toJson(config));
            mEditor.commit();
        } catch (Exception e) {
            Log.e("插入数据库异常：", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 功能描述：插入数据到数据库
     */
    public void insert(CompanyConfig config) {
        try {
            Set<String> companys = mPreferences.getStringSet(keys, new HashSet<String>());

            // Builds a new set instead of adding to the one getStringSet returned, because that
            // instance must not be modified and changes to it may not be saved.
            Set<String> set = new HashSet<>();

            // Configs with the same name, code and app name produce the same key, so inserting one
            // again overwrites its JSON while the index keeps a single entry.
            String key = config.getCompanyName() + config.getCompanyCode()
                    + config.getAppName();
            set.add(key);
            set.addAll(companys);

            mEditor.putStringSet(keys, set);
            mEditor.putString(key, gson.toJson(config));
            mEditor.commit();
        } catch (Exception e) {
            Log.e("插入数据库异常：", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Commits once per config rather than in a single batch.
     */
    public void insert(List<CompanyConfig> configs) {
        for (int i = 0; i < configs.size(); i++) {
            insert(configs.get(i));
        }
    }

}
