/*
 * Holds a title and a text, set once in the constructor and only read back.
 */
package com.norretra.work91_guangzhou.ui;

public class CardItem {
    private String mText;
    private String mTitle;

    public CardItem(String title, String text) {
        mTitle = title;
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }
}
