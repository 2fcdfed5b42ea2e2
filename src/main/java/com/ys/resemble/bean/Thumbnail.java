/*
 * Holds a public Android Bitmap reference, which is null until assigned.
 */
package com.ys.resemble.bean;

import android.graphics.Bitmap;

public class Thumbnail {
    public Bitmap bitmap;
}
