// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service that cannot be had here): the members the app calls, written from its callers; it neither signs in nor shares.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * One sign-in and sharing platform (WeChat, QQ...). Its app is never present here, so it is never
 * signed in, and every sign-in or share ends in onError, as on a device without the app.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 1;
    private static final int ACTION_USER = 1, ACTION_SHARE = 2;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        fail(ACTION_USER);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null)
            listener.onError(this, action, new IllegalStateException(name + " is not installed"));
    }

    /**
     * What to share: a web page with its title, text, link and picture. Nothing is sent anywhere,
     * so the values are not kept.
     */
    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }
    }
}
