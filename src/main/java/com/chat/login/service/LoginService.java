/*
 * Declares the Retrofit calls for the company list and for one company found by the code query
 * parameter.
 */
package com.chat.login.service;

import com.chat.base.entity.CompanyConfig;
import com.chat.login.entity.CompanyListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginService {
    @GET("company/list")
    Call<CompanyListResponse> getCompanyList();

    @GET("company/info")
    Call<CompanyConfig> getCompany(@Query("code") String code);
}
