/*
 * Split result of a request: the parsed body on success, or a code and message on failure.
 */
package com.chat.base.net;

public interface IRequestResultListener<T> {
    void onSuccess(T result);

    void onFail(int code, String msg);
}
