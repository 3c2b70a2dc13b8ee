package com.norretra.share.bean;

import android.graphics.Bitmap;

/**
 * What a share sheet offers: a web page (title, text, link, picture), a QR code link and an SMS
 * text.
 */
public class ShareBean {

    private String title;
    private String content;
    private String url;
    private String photoUrl;
    private String qrUrl;
    private String smsContent;
    private Bitmap bitmap;

    public ShareBean(String title, String content, String url, String photoUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.photoUrl = photoUrl;
    }

    public ShareBean(String title, String content, String url, String photoUrl, String qrUrl, String smsContent) {
        this(title, content, url, photoUrl);
        this.qrUrl = qrUrl;
        this.smsContent = smsContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getSmsContent() {
        return smsContent;
    }

    /**
     * The picture to share as data; none is set, so platforms use photoUrl.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
