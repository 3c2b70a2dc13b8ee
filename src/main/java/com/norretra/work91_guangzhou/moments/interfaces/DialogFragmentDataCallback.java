package com.norretra.work91_guangzhou.moments.interfaces;

import java.util.Map;

/**
 * The post that the comment dialog and the comment list write to.
 */
public interface DialogFragmentDataCallback {
    String getCommentText();

    void setCommentText(String content);

    String getCommentId();

    void setCommentId(String commentId);

    void submitCommentToPost(String content);

    void submitCommentToSb(String content, String commentId);

    /** A tapped comment (a row map): reply to it. */
    void alertCommentSbDialog(Map map);
}
