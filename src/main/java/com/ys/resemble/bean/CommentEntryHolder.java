/*
 * Mutable holder that pairs a CommentListVideoEntry with its int position; both fields are public,
 * and the comment also has a getter and setter.
 */
package com.ys.resemble.bean;

import com.ys.resemble.entity.CommentListVideoEntry;

public class CommentEntryHolder {
    public CommentListVideoEntry comment;
    public int position;
    public CommentListVideoEntry getComment() { return comment; }
    public void setComment(CommentListVideoEntry s) {
        comment = s;
    }
    public void setPosition(int p) {
        position = p;
    }
}
