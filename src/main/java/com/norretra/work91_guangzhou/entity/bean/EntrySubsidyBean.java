package com.norretra.work91_guangzhou.entity.bean;

import java.util.List;

/**
 * One entry-subsidy record in detail, with its timeline (list).
 */
public class EntrySubsidyBean {
    private String companyName, jobName, interviewAuditTime, entryAuditTime, amount, subsidyExplain, subsidyDay, subsidyRule;
    private List<ListBean> list;

    public String getCompanyName() { return companyName; }
    public String getJobName() { return jobName; }
    public String getInterviewAuditTime() { return interviewAuditTime; }
    public String getEntryAuditTime() { return entryAuditTime; }
    public String getAmount() { return amount; }
    public String getSubsidyExplain() { return subsidyExplain; }
    public String getSubsidyDay() { return subsidyDay; }
    public String getSubsidyRule() { return subsidyRule; }
    public List<ListBean> getList() { return list; }

    /** One timeline step: type picks the icon and links; time is a date, or milliseconds for types 5 and 9. */
    public static class ListBean {
        private String text, time, type;

        public String getText() { return text; }
        public String getTime() { return time; }
        public String getType() { return type; }
    }
}
