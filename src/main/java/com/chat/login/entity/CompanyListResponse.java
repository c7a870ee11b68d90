/*
 * Carries a list of company configurations in one public field.
 */
package com.chat.login.entity;

import com.chat.base.entity.CompanyConfig;

import java.util.List;

public class CompanyListResponse {
    public List<CompanyConfig> list;
}
