package com.norretra.work91_guangzhou.ui;

/**
 * Holds a title and a text string exactly as passed.
 */
public class CardItem {
    private String mTextResource;
    private String mTitleResource;

    public CardItem(String title, String text) {
        mTitleResource = title;
        mTextResource = text;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }
}
