/*
 * Plain JUnit tests of Reflector that use the test class loader as the plugin loader, so the
 * nested types here play the plugin's classes.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adbridge.client.sdk.core.plugin.loader.PluginLoader;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReflectorTest {
    /**
     * The methods are public and static, so getMethods finds them. join takes Integer, which the
     * boxed 7 in the tests matches.
     */
    public static class Plugin {
        public static String join(String text, Integer number) {
            return text + number;
        }

        public static Object nothing() {
            return null;
        }

        public static Boolean fail() {
            throw new IllegalStateException("plugin failed");
        }
    }

    /**
     * Shares only method names and parameter counts with InterstitialListener, which is all
     * callListener needs to forward calls to it.
     */
    public interface PluginListener {
        void onLoadFailed(int code);

        void onShowFailed(int code);
    }

    @Before
    public void loadPlugin() {
        // Reset before every test because returnsDefaultWhenPluginCannotAnswer leaves the loader
        // null.
        PluginLoader.load(getClass().getClassLoader());
    }

    @Test
    public void callsStaticMethodOfPluginClass() {
        assertEquals("ad7", Reflector.invokeForResult(Plugin.class.getName(), "join", "none", new Object[]{"ad", 7}));
    }

    @Test
    public void returnsDefaultWhenPluginCannotAnswer() {
        String plugin = Plugin.class.getName();
        assertEquals("none", Reflector.invokeForResult("no.such.Plugin", "join", "none", new Object[]{"ad", 7}));
        // One argument against join's two parameters finds no method.
        assertEquals("none", Reflector.invokeForResult(plugin, "join", "none", new Object[]{"ad"}));
        assertEquals("none", Reflector.invokeForResult(plugin, "nothing", "none", new Object[0]));
        // The thrown IllegalStateException is swallowed and the default false comes back.
        assertEquals(false, Reflector.invokeForResult(plugin, "fail", false, new Object[0]));
        PluginLoader.load(null);
        assertEquals("none", Reflector.invokeForResult(plugin, "join", "none", new Object[]{"ad", 7}));
    }

    @Test
    public void proxyPassesListedCallbacksToListener() {
        List<String> calls = new ArrayList<>();
        InterstitialListener listener = new InterstitialListener() {
            public void onLoadFailed(int code) {
                calls.add("load " + code);
            }

            public void onShowFailed(int code) {
                calls.add("show " + code);
            }
        };
        // Only onShowFailed is in the table, so onLoadFailed(1) is dropped and only "show 2" is
        // recorded.
        PluginListener proxy = (PluginListener) Reflector.createProxy(listener,
                PluginListener.class.getName(), new String[]{"onShowFailed"});
        proxy.onLoadFailed(1);
        proxy.onShowFailed(2);
        assertEquals(List.of("show 2"), calls);
        // An interface name the loader can't resolve makes createProxy return null.
        assertNull(Reflector.createProxy(listener, "no.such.Listener", new String[]{"onShowFailed"}));
    }
}
