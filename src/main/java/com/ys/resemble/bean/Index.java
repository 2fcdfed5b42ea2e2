/*
 * Holds one public int index, taken from the constructor's position argument.
 */
package com.ys.resemble.bean;

public class Index {
    public int index;
    public Index(int position) {
        index = position;
    }
}
