/*
 * Result of a request that carries only a code and a message.
 */
package com.chat.base.net;

public interface ICommonListener {
    void onResult(int code, String msg);
}
