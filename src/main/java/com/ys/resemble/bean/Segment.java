/*
 * Holds a String with int start and end positions, stored as given without any validation.
 */
package com.ys.resemble.bean;

public class Segment {
    public String text;
    public int start;
    public int end;
    public Segment(String t, int s, int e) {
        text = t;
        start = s;
        end = e;
    }
}
