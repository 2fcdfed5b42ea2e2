/*
 * Holds one public String title that the constructor sets.
 */
package com.ys.resemble.bean;

public class Title {
    public String title;
    public Title(String t) {
        title = t;
    }
}
