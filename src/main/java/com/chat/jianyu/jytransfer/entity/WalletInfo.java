/*
 * Holds the wallet's remain_money as returned by getWalletInfo.
 */
package com.chat.jianyu.jytransfer.entity;

public class WalletInfo {
    public double remain_money;
}
