package com.norretra.work91_guangzhou.moments.bean;

/**
 * A post category; choose marks the one picked on the publish screen.
 */
public class AddTypeBean {
    private String label, value;
    private boolean choose;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
