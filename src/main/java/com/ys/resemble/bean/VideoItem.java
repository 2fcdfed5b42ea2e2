/*
 * Pairs a VideoBean with an int position; the constructor assigns both.
 */
package com.ys.resemble.bean;

import com.ys.resemble.entity.VideoBean;

public class VideoItem {
    public VideoBean video;
    public int position;
    public VideoItem(VideoBean v, int p) {
        video = v;
        position = p;
    }
}
