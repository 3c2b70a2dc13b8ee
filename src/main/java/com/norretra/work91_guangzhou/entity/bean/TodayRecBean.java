/*
 * Holds one recommended job card: company, job, wage range and unit, reason, star and tags. The
 * type argument makes the reply's data a list of these cards.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One card of today's recommended jobs; the reply's data is a list of these.
 */
public class TodayRecBean extends BaseBean<List<TodayRecBean>> {
    private String jobId, logo, companyName, jobName, minWages, maxWages, unit, unitName, attr1, reason, star;
    private List<TagsBean> tags;

    public String getJobId() { return jobId; }
    public String getLogo() { return logo; }
    public String getCompanyName() { return companyName; }
    public String getJobName() { return jobName; }
    /**
     * Wages are strings as received, so minWages and maxWages need parsing before any comparison
     * or sum.
     */
    public String getMinWages() { return minWages; }
    public String getMaxWages() { return maxWages; }
    public String getUnit() { return unit; }
    public String getUnitName() { return unitName; }
    public String getAttr1() { return attr1; }
    public String getReason() { return reason; }
    public String getStar() { return star; }
    public List<TagsBean> getTags() { return tags; }

    /**
     * A tag carries only its display label.
     */
    public static class TagsBean {
        private String label;

        public String getLabel() { return label; }
    }
}
