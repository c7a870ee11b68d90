package com.chat.login.service;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.net.IRequestResultListener;
import com.chat.login.entity.CompanyListResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginModel extends WKBaseModel {
    private static final LoginModel instance = new LoginModel();

    public static LoginModel getInstance() {
        return instance;
    }

    public void getCompanyList(ICompanyListGet listener) {
        request(createService(LoginService.class).getCompanyList(), new IRequestResultListener<CompanyListResponse>() {
            @Override
            public void onSuccess(CompanyListResponse result) {
                listener.onResult((short) 200, "", result.list == null ? new ArrayList<>() : result.list);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult((short) code, msg, new ArrayList<>());
            }
        });
    }

    /**
     * Looks a company up by its enterprise ID or its domain.
     */
    public void getCompany(String code, ICompanyGet listener) {
        request(createService(LoginService.class).getCompany(code), new IRequestResultListener<CompanyConfig>() {
            @Override
            public void onSuccess(CompanyConfig result) {
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }

    public interface ICompanyListGet {
        void onResult(short status, String msg, List<CompanyConfig> companyConfigList);
    }

    public interface ICompanyGet {
        void onResult(int status, String msg, CompanyConfig companyInfo);
    }
}
