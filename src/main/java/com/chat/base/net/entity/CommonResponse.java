/*
 * Generic server reply. WKBaseModel reads msg from successful bodies and from error bodies.
 */
package com.chat.base.net.entity;

public class CommonResponse {
    public int status;
    public String msg;
}
