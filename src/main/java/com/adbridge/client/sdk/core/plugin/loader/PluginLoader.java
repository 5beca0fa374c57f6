/*
 * Holds the plugin class loader the game supplies and resolves plugin classes through it. Until
 * load receives a non-null loader, every lookup fails.
 */
package com.adbridge.client.sdk.core.plugin.loader;

public class PluginLoader {
    /**
     * Volatile, so a loader set on one thread is seen by lookups on other threads. Null means not
     * loaded.
     */
    private static volatile ClassLoader pluginClassLoader;

    /**
     * The game starts the SDK with the class loader of the ad plugin.
     */
    public static void load(ClassLoader classLoader) {
        pluginClassLoader = classLoader;
    }

    public static boolean isLoaded() {
        return pluginClassLoader != null;
    }

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        ClassLoader classLoader = pluginClassLoader;
        // A missing loader fails the same way as a missing class, so callers need only one catch.
        if (classLoader == null) throw new ClassNotFoundException(className);
        return Class.forName(className, true, classLoader);
    }
}
