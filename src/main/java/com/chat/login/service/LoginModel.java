/*
 * Fetches the company list and single companies through LoginService with the inherited request
 * helper, and adapts the list reply to ICompanyListGet.
 */
package com.chat.login.service;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.net.IResultListener;

import java.util.ArrayList;
import java.util.List;

public class LoginModel extends WKBaseModel {
    private static final LoginModel instance = new LoginModel();

    public static LoginModel getInstance() {
        return instance;
    }

    public void getCompanyList(ICompanyListGet listener) {
        // A null reply or null list becomes a new empty list, so onResult never gets null. code is
        // narrowed to short, which keeps values such as 200 but wraps values outside
        // −32768..32767; for example, 70000 becomes 4464.
        request(createService(LoginService.class).getCompanyList(), (code, msg, result) ->
                listener.onResult((short) code, msg, result == null || result.list == null ? new ArrayList<>() : result.list));
    }

    /**
     * Looks a company up by its enterprise ID or its domain.
     */
    public void getCompany(String code, IResultListener<CompanyConfig> listener) {
        request(createService(LoginService.class).getCompany(code), listener);
    }

    public interface ICompanyListGet {
        void onResult(short status, String msg, List<CompanyConfig> companyConfigList);
    }
}
