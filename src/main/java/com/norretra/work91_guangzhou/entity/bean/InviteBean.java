/*
 * Holds one page of invitations as rows. Each row gives the store's name, photo and address, the
 * consultant who invited, the time and the isExpire flag.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One page of the user's store invitations. isExpire "1": the invitation still stands.
 */
public class InviteBean extends BaseBean<InviteBean> {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * All values are strings as received, including the time and the flag, so isExpire is
         * compared with "1" as text, not as a number.
         */
        private String inviteStoreName, inviteStorePhoto, inviteStoreAddress, adviserName, inviteTime, isExpire;

        public String getInviteStoreName() {
            return inviteStoreName;
        }

        public String getInviteStorePhoto() {
            return inviteStorePhoto;
        }

        public String getInviteStoreAddress() {
            return inviteStoreAddress;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public String getIsExpire() {
            return isExpire;
        }
    }
}
