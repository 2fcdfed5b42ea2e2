/*
 * Hands out one shared AppSettings, built on the first getInstance call and reused afterwards.
 */
package com.ys.resemble.device;

public class AppSettings {
    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public void setSearching(boolean b) {
    }
}
