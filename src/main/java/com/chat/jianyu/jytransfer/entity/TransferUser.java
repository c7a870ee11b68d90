/*
 * Holds a user's uid, name and short_no as returned by getUserInfo.
 */
package com.chat.jianyu.jytransfer.entity;

public class TransferUser {
    public String uid;
    public String name;
    public String short_no;
}
