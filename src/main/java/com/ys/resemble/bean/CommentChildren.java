/*
 * Holds one public VideoCommentListEntry.Children reference, which is null until assigned.
 */
package com.ys.resemble.bean;

import com.ys.resemble.entity.VideoCommentListEntry;

public class CommentChildren {
    public VideoCommentListEntry.Children children;
}
