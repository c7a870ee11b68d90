/*
 * One remembered account in the login history, parsed from the JSON list in WKConfig.
 */
package com.chat.base.entity;

public class AccountRecordItem {
    public String uid;
    public String name;
    public String token;
}
