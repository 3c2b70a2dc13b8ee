/*
 * An immutable title/content pair. content is a CharSequence so it can carry styled text, and
 * getTitle widens its String to CharSequence.
 */
package com.norretra.work91_guangzhou.entity.bean;

/**
 * One row of the job summary table.
 */
public class TableRowBean {
    private final String title;
    private final CharSequence content;

    public TableRowBean(String title, CharSequence content) {
        this.title = title;
        this.content = content;
    }

    public CharSequence getTitle() { return title; }
    public CharSequence getContent() { return content; }
}
