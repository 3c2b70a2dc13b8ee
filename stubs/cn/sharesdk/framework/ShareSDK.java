// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service that cannot be had here): the members the app calls, written from its callers; it neither signs in nor shares.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
