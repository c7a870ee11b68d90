/*
 * Process-wide registry of named handlers, looked up by name on each invoke.
 */
package com.chat.base.endpoint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named handlers that let one module call into another without a compile-time dependency.
 */
public class EndpointManager {
    private static final EndpointManager instance = new EndpointManager();
    private final Map<String, EndpointHandler> methods = new ConcurrentHashMap<>();

    public static EndpointManager getInstance() {
        return instance;
    }

    public void setMethod(String name, EndpointHandler handler) {
        // Registering a name again replaces the earlier handler.
        methods.put(name, handler);
    }

    public Object invoke(String name, Object object) {
        EndpointHandler handler = methods.get(name);
        // A name with no handler returns null, the same result as a handler that returns null.
        return handler == null ? null : handler.invoke(object);
    }
}
