/*
 * WKBaseModel calls it with an empty message on success and null data on failure.
 */
package com.chat.base.net;

/**
 * A request's outcome in one call: code 200 with the data, or the error code and message.
 */
public interface IResultListener<T> {
    void onResult(int code, String msg, T data);
}
