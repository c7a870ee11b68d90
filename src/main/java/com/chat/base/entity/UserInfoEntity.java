/*
 * The signed-in user. Fields start as "", so a blank entity has no null uid or token.
 */
package com.chat.base.entity;

public class UserInfoEntity {
    public String uid = "";
    public String name = "";
    public String token = "";
}
