package com.norretra.work91_guangzhou.entity.bean;

/**
 * One choice of a bottom list dialog.
 */
public class BottomBean {

    private String id;
    private String label;

    public BottomBean(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
