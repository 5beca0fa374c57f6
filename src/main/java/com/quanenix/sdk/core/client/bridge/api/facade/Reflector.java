/*
 * Bridges calls between the game and the ad plugin by reflection, resolving every class by name
 * through PluginLoader. invokeForResult calls a public static plugin method chosen by name and
 * argument count, and falls back to a default on any failure. invoke does the same but drops the
 * result. createProxy goes the other way: it implements a plugin listener interface and passes
 * table-listed calls to a game listener through callListener.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import com.adbridge.client.sdk.core.plugin.loader.PluginLoader;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Calls into the ad plugin by reflection, through the class loader the game hands to PluginLoader.
 */
public class Reflector {
    public static boolean isEnabled() {
        return PluginLoader.isLoaded();
    }

    public static void invoke(String className, String methodName, Object[] args) {
        invokeForResult(className, methodName, null, args);
    }

    /**
     * For example, join with {"ad", 7} returns "ad7". A null result, a null args array or an
     * exception from the method gives defaultValue instead.
     */
    public static Object invokeForResult(String className, String methodName, Object defaultValue, Object[] args) {
        if (!isEnabled()) return defaultValue;
        try {
            for (Method method : PluginLoader.loadClass(className).getMethods()) {
                // Parameter types are not checked. The first overload with the right count is
                // called, and if the arguments don't fit, no other overload is tried.
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == args.length) {
                    Object result = method.invoke(null, args);
                    return result != null ? result : defaultValue;
                }
            }
        } catch (Exception | LinkageError e) {
            // the plugin lacks the class or method, or the call failed
        }
        return defaultValue;
    }

    /**
     * Returns null when the listener is null or the interface name can't be resolved. The table
     * array is held by reference, so later changes to it affect forwarding.
     */
    public static Object createProxy(Object listener, String interfaceName, String[] table) {
        if (listener == null) return null;
        try {
            Class<?> type = PluginLoader.loadClass(interfaceName);
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> {
                        // Calls to names outside the table are dropped, and every call returns
                        // null to the plugin.
                        if (Arrays.asList(table).contains(method.getName())) {
                            callListener(listener, method.getName(), args == null ? new Object[0] : args);
                        }
                        return null;
                    });
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static void callListener(Object listener, String methodName, Object[] args) throws Exception {
        // Matching is by name and parameter count only, so the plugin interface and the game
        // interface need not be the same type. If nothing matches, the call is silently dropped.
        for (Class<?> owner = listener.getClass(); owner != null; owner = owner.getSuperclass()) {
            for (Class<?> type : owner.getInterfaces()) {
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                        method.invoke(listener, args);
                        return;
                    }
                }
            }
        }
    }
}
