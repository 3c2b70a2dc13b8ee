package com.norretra.work91_guangzhou.common;

public class ContactUtils {

    /**
     * True when the text is one or more Chinese characters and nothing else.
     */
    public static boolean isHanzi(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }
}
