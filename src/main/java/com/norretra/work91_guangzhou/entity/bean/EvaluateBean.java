package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.io.Serializable;

/**
 * A member's evaluation of a consultant, with the consultant's reply. evaluateStatus "0" means not
 * yet evaluated, "1" evaluated and still modifiable once.
 */
public class EvaluateBean extends BaseBean<EvaluateBean> implements Serializable {
    private String adviserName, evaluateStatus, content, crtTime, reply, replyTime, nickName;
    private float score;

    public String getAdviserName() {
        return adviserName;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public float getScore() {
        return score;
    }
}
