/*
 * Holds two independent public booleans, enabled and selected, which the constructor sets
 * together.
 */
package com.ys.resemble.bean;

public class ToggleState {
    public boolean enabled;
    public boolean selected;

    public ToggleState(boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.selected = selected;
    }
}
