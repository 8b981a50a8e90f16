/*
 * Gson bean shared by the repayment list and both per-investment schedule calls of RecordService;
 * its fields take the same-named JSON keys.
 */
package com.fennoza.model.record;

/**
 * One repayment (schedule row). Dates are seconds; status "0" is unpaid.
 */
public class UserPayRecord {
    /**
     * Pass this value as the uid query of RecordService.getUserPay_One2.
     */
    private String uid;//项目投资UID, opens its schedule
    private String project_name;
    private String tender_money;//投资金额
    private String yield;//年化率
    private String reward_yield;//加息率
    /**
     * These dates are longs, unlike the string times of the other records, and a missing key
     * leaves 0. Multiply by 1000L for a Date, e.g. 86400 seconds becomes 86400000 milliseconds,
     * one day after the epoch.
     */
    private long start_date;//起息日
    private long end_date;//还款日
    private String borrow_amount;//本金
    private String rate_amount;//利息
    /**
     * Here "0" means unpaid, while InvestRecord's status uses "1" for not repaid. Compare with
     * equals, since a missing key leaves null.
     */
    private String status;//0:未还 1:已还

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getTender_money() {
        return tender_money;
    }

    public void setTender_money(String tender_money) {
        this.tender_money = tender_money;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getReward_yield() {
        return reward_yield;
    }

    public void setReward_yield(String reward_yield) {
        this.reward_yield = reward_yield;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public String getBorrow_amount() {
        return borrow_amount;
    }

    public void setBorrow_amount(String borrow_amount) {
        this.borrow_amount = borrow_amount;
    }

    public String getRate_amount() {
        return rate_amount;
    }

    public void setRate_amount(String rate_amount) {
        this.rate_amount = rate_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
