/*
 * Holds one int type that the constructor sets and getType returns.
 */
package com.ys.resemble.bean;

public class Kind {
    public int type;
    public Kind(int t) {
        type = t;
    }
    public int getType() {
        return type;
    }
}
