/*
 * Holds a public String text, which is null until assigned.
 */
package com.ys.resemble.bean;

public class Label {
    public String text;
}
