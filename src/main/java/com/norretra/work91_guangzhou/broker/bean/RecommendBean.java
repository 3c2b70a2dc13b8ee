package com.norretra.work91_guangzhou.broker.bean;

import android.databinding.BaseObservable;

import com.norretra.retrofit.BR;
import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A page of the user's referrals. This type is both the response wrapper and its own data payload.
 */
public class RecommendBean extends BaseBean<RecommendBean> {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One referred friend with the sums of the second and third levels beneath. state ("open" or
     * "close") is kept on the client and observed by the row.
     */
    public static class RowsBean extends BaseObservable {
        private String name;
        private String phone;
        private String createTime;
        private String amount;
        private String state;
        private SecondExtendBean secondExtend;
        private SecondExtendBean thirdExtend;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
            notifyPropertyChanged(BR.state);
        }

        public SecondExtendBean getSecondExtend() {
            return secondExtend;
        }

        public SecondExtendBean getThirdExtend() {
            return thirdExtend;
        }

        /** One level beneath a referral: its title, number of people and commission. */
        public static class SecondExtendBean {
            private String title;
            private String count;
            private String amount;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
