package com.app.client.core.data.store.tables;

/**
 * The listener callbacks that each listener proxy passes on to the game.
 */
public class StringTables {
    public static String[] secondaryTable = {"onLoadFailed", "onShowFailed"};
    public static String[] tertiaryTable = {"onLoadFailed", "onShowFailed"};
    public static String[] fourthTable = {"onLoadFailed", "onShowFailed"};
    public static String[] fifthTable = {"onLoadFailed", "onShowFailed"};
    public static String[] sixthTable = {"onLoadFailed", "onShowFailed"};
}
