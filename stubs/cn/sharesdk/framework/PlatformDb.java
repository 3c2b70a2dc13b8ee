// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service that cannot be had here): the members the app calls, written from its callers; it neither signs in nor shares.
package cn.sharesdk.framework;

/**
 * The signed-in account of a platform; none here, so its user id is empty.
 */
public class PlatformDb {

    public String getUserId() {
        return "";
    }
}
