package com.norretra.work91_guangzhou.entity.bean;

/**
 * A job's share texts: the app card, the QR code url and the SMS text.
 */
public class GetShareBean {
    private Template appTemplate, qrCodeTemplate, smsTemplate;

    public Template getAppTemplate() { return appTemplate; }
    public Template getQrCodeTemplate() { return qrCodeTemplate; }
    public Template getSmsTemplate() { return smsTemplate; }

    public static class Template {
        private String title, content, url, photoUrl;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getUrl() { return url; }
        public String getPhotoUrl() { return photoUrl; }
    }
}
