package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One message of a type; the reply's data is the list of them. readFlag "0" is unread; isNeed "1"
 * opens a page (detailUrl) or, with attr3 "evaluate", the rating of consultant attr5 (evaluation
 * id attr4).
 */
public class MsgListBean extends BaseBean<List<MsgListBean>> {
    private String id, title, content, crtTime, readFlag, isNeed, detailUrl, attr3, attr4, attr5;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getIsNeed() {
        return isNeed;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getAttr3() {
        return attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public String getAttr5() {
        return attr5;
    }
}
