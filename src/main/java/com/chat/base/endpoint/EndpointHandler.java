/*
 * One named action that EndpointManager runs with a single argument; it passes the return value
 * back to the caller.
 */
package com.chat.base.endpoint;

public interface EndpointHandler {
    Object invoke(Object object);
}
