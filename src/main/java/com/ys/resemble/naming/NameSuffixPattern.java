/*
 * Lazily creates one shared instance with double-checked locking; because the instance field is
 * volatile, threads that skip the lock still see a fully built object.
 */
package com.ys.resemble.naming;

public class NameSuffixPattern {
    /**
     * Read as a regular expression, this matches a name that ends in digits inside parentheses;
     * for example, "Clip(12)" gives the groups "Clip" and "(12)", while "Clip" alone does not
     * match.
     */
    private String pattern = "^(.+)(\\(\\d+\\))$";
    private static volatile NameSuffixPattern instance;
    private NameSuffixPattern() {
    }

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
