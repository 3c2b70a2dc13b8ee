package com.norretra.work91_guangzhou.entity.bean;

/**
 * A found item: its title and logo.
 */
public class FindBean {

    public static class RowsBean {
        private String title;
        private String logo;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
