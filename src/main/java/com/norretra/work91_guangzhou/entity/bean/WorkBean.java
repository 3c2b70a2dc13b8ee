/*
 * Holds one page of job rows. Each row is Serializable, and so is its Tag class, so a whole row
 * with its tags can be put into an Intent extra.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of jobs; each row also travels to JobDetailActivity as the extra "jobBean".
 */
public class WorkBean extends BaseBean<WorkBean> {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Tag must stay Serializable too. The tags list is a field of a row, so serializing the row
     * serializes each tag, and a non-serializable element would make that fail.
     */
    public static class RowsBean implements Serializable {
        /**
         * All values are strings as received, including wages and subsidy. A field missing from
         * the reply stays null.
         */
        private String id, companyName, jobName, minWages, maxWages, unitName, recommendation, sex,
                subsidy, cityName, area, baseWage, reminder, logo, attr1, sign;
        private List<Tag> tags;

        public String getId() { return id; }
        public String getCompanyName() { return companyName; }
        public String getJobName() { return jobName; }
        public String getMinWages() { return minWages; }
        public String getMaxWages() { return maxWages; }
        public String getUnitName() { return unitName; }
        public String getRecommendation() { return recommendation; }
        public String getSex() { return sex; }
        public String getSubsidy() { return subsidy; }
        public String getCityName() { return cityName; }
        public String getArea() { return area; }
        public String getBaseWage() { return baseWage; }
        public String getReminder() { return reminder; }
        public String getLogo() { return logo; }
        public String getAttr1() { return attr1; }
        public String getSign() { return sign; }
        public List<Tag> getTags() { return tags; }

        public static class Tag implements Serializable {
            private String label;

            public String getLabel() { return label; }
        }
    }
}
