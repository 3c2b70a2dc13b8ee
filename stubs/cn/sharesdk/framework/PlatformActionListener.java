// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service that cannot be had here): the members the app calls, written from its callers; it neither signs in nor shares.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
