/*
 * Holds one public boolean enabled, set from the constructor argument.
 */
package com.ys.resemble.bean;

public class Toggle {
    public boolean enabled;
    public Toggle(boolean b) {
        enabled = b;
    }
}
