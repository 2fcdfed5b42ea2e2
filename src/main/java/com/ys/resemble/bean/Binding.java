/*
 * Pairs a VideoDetailHandler presenter with an int position; the constructor sets both, and both
 * fields stay publicly writable.
 */
package com.ys.resemble.bean;

import com.ys.resemble.ui.homecontent.videodetail.VideoDetailHandler;

public class Binding {
    public VideoDetailHandler presenter;
    public int position;
    public Binding(VideoDetailHandler p, int pos) {
        presenter = p;
        position = pos;
    }
}
