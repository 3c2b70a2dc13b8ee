package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * Recommend-register counts: lottery chances, points earned and friends invited, the invited
 * friends and the three share templates (app link, QR code page, SMS text).
 */
public class RecommentRegisterBean extends BaseBean<RecommentRegisterBean> {
    private String regLottery, integration, extendNum, skipUrl;
    private List<ListBean> list;
    private TemplateBean appTemplate, qrCodeTemplate, smsTemplate;

    public String getRegLottery() {
        return regLottery;
    }

    public String getIntegration() {
        return integration;
    }

    public String getExtendNum() {
        return extendNum;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public TemplateBean getAppTemplate() {
        return appTemplate;
    }

    public TemplateBean getQrCodeTemplate() {
        return qrCodeTemplate;
    }

    public TemplateBean getSmsTemplate() {
        return smsTemplate;
    }

    /** An invited friend: name, code (the masked phone) and avatar. */
    public static class ListBean {
        private String name, code, photo;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /** A share template; each kind fills the fields it needs. */
    public static class TemplateBean {
        private String title, content, url, photoUrl;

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
    }
}
