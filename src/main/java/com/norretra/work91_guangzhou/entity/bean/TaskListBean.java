package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A points task; the reply's data is the list of them. code is JFRW_n; attr1 "1": done.
 */
public class TaskListBean extends BaseBean<List<TaskListBean>> {
    private String id, code, taskName, integral, attr1;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAttr1() {
        return attr1;
    }
}
