/*
 * A read-only holder for one message row: getters only, with every field, type and flags included,
 * kept as a string.
 */
package com.norretra.work91_guangzhou.moments.bean;

/**
 * A message about one of my posts: a comment (type "1") or a like on it.
 */
public class MomentMsgBean {
    /**
     * Nothing in this class sets these fields, so an instance made with new keeps every one null.
     */
    private String id, blogId, delFlag, photo, userType, nickname, createTime, type, content, blogPicture, blogContent;

    public String getId() {
        return id;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserType() {
        return userType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getBlogPicture() {
        return blogPicture;
    }

    public String getBlogContent() {
        return blogContent;
    }
}
