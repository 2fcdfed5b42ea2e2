/*
 * Holds a single public int count that the constructor assigns.
 */
package com.ys.resemble.bean;

public class Code {
    public int count;
    public Code(int c) {
        count = c;
    }
}
