package com.ys.resemble.naming;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Pattern;

public class NameSuffixPattern {
    /**
     * Matches a name ending in a number in brackets, e.g. "Movie(2)" gives groups "Movie" and
     * "(2)".
     */
    private String pattern = "^(.+)(\\(\\d+\\))$";
    private static volatile NameSuffixPattern instance;
    private NameSuffixPattern() {
        Queue<String> queue = new ArrayDeque<String>();
        Map<String, String> map = new HashMap<>();
        Pattern pattern2 = Pattern.compile(pattern);
    }

    /**
     * Double-checked locking. The volatile field makes the finished instance visible to other
     * threads.
     */
    public static NameSuffixPattern getInstance() {
        if (instance == null) {
            synchronized (NameSuffixPattern.class) {
                if (instance == null) {
                    instance = new NameSuffixPattern();
                }
            }
        }
        return instance;
    }
}
