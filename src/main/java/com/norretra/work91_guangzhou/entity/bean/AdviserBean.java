package com.norretra.work91_guangzhou.entity.bean;

/**
 * A consultant who served the user, and from when to when.
 */
public class AdviserBean {

    public static class RowsBean {
        private String adviserName;
        private String startDate;
        private String endDate;

        public String getAdviserName() {
            return adviserName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
