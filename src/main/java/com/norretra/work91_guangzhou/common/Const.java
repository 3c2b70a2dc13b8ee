/*
 * Compile-time String constants are copied into each caller, so changing a value leaves entries
 * saved under the old key unread.
 */
package com.norretra.work91_guangzhou.common;

/**
 * Keys of the values kept in the "sputil" preferences.
 */
public class Const {
    public static final String TOKEN = "token";
    public static final String USERID = "userId";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String IS_CHOOSE = "isChoose";
    public static final String NAME = "name";
    public static final String USER_PHOTO = "userPhoto";
    public static final String ADVISEPHONE = "advisePhone";
    public static final String IS_SHOW_CAPITAL = "isShowCapital";
}
