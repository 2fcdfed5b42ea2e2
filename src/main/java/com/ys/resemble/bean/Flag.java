/*
 * Carries one public boolean enabled flag, set from the constructor argument.
 */
package com.ys.resemble.bean;

public class Flag {
    public boolean enabled;
    public Flag(boolean f) {
        enabled = f;
    }
}
