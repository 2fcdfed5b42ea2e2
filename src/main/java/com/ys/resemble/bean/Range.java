/*
 * Holds public int start and end bounds, stored as passed with no ordering check.
 */
package com.ys.resemble.bean;

public class Range {
    public int start;
    public int end;
    public Range(int s, int e) {
        start = s;
        end = e;
    }
}
