/*
 * Five public, mutable arrays of listener method names, one per ad kind, and all five hold the
 * same two names.
 */
package com.app.client.core.data.store.tables;

/**
 * The listener callbacks that each listener proxy passes on to the game.
 */
public class StringTables {
    /**
     * These are in the form createProxy takes as its table argument: exact, case-sensitive method
     * names.
     */
    public static String[] bannerTable = {"onLoadFailed", "onShowFailed"};
    public static String[] interstitialTable = {"onLoadFailed", "onShowFailed"};
    public static String[] rewardTable = {"onLoadFailed", "onShowFailed"};
    public static String[] splashTable = {"onLoadFailed", "onShowFailed"};
    public static String[] nativeTable = {"onLoadFailed", "onShowFailed"};
}
