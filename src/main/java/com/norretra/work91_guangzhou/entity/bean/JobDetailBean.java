/*
 * Holds a job's detail as sections. navs give link targets, jobInfo is a list of titled sections
 * each made of title/value lines, and subsidies is one more such section. Notice lines and single
 * text fields sit beside them.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The full detail of a job.
 */
public class JobDetailBean extends BaseBean<JobDetailBean> {
    private List<NavsBean> navs;
    private List<JobInfoBean> jobInfo;
    /**
     * Unlike jobInfo, subsidies is a single JobInfoBean rather than a list.
     */
    private JobInfoBean subsidies;
    private List<String> notices;
    private String recommendation, jumpUrl, environmentalDescription, address, imgUrl;

    public List<NavsBean> getNavs() { return navs; }
    public List<JobInfoBean> getJobInfo() { return jobInfo; }
    public JobInfoBean getSubsidies() { return subsidies; }
    public List<String> getNotices() { return notices; }
    public String getRecommendation() { return recommendation; }
    public String getJumpUrl() { return jumpUrl; }
    public String getEnvironmentalDescription() { return environmentalDescription; }
    public String getAddress() { return address; }
    public String getImgUrl() { return imgUrl; }

    public static class NavsBean {
        private String to;

        public String getTo() { return to; }
    }
}
