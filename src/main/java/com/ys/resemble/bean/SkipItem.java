/*
 * Wraps one VideoSkipEntry reference that is passed to the constructor.
 */
package com.ys.resemble.bean;

import com.ys.resemble.entity.table.VideoSkipEntry;

public class SkipItem {
    public VideoSkipEntry entry;
    public SkipItem(VideoSkipEntry e) {
        entry = e;
    }
}
