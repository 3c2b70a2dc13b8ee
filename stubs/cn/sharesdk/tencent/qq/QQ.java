// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service that cannot be had here): the members the app calls, written from its callers; it neither signs in nor shares.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
