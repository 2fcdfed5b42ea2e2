/*
 * Wraps one int value that the constructor sets; read it through getValue or the public field.
 */
package com.ys.resemble.bean;

public class Count {
    public int value;
    public Count(int c) {
        value = c;
    }
    public int getValue() {
        return value;
    }
}
