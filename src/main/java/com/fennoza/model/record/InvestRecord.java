/*
 * Gson fills this bean by matching each field name to a JSON key of the answer, so renaming a
 * field leaves it null without any error. RecordService returns lists of it for both the
 * invest-record and the income calls, and the accessors pass values through unchanged.
 */
package com.fennoza.model.record;

/**
 * One investment of the user (invest records and all income). Amounts are decimal strings, create_time a display date.
 */
public class InvestRecord {
    private String id;//投资记录ID, opens the repayment detail
    private String project_name;
    /**
     * The money and rate fields stay the strings the server sent, so the client never rounds them;
     * parse them with BigDecimal before any arithmetic, e.g. adding "1000.50" and "0.25".
     */
    private String tender_money;//投资金额
    private String reward_money;//返现金额
    private String reward_yield;//加息率
    private String yield;//年化率
    private String create_time;//投资时间
    private String invest_paid;//已收收益
    private String invest_unpaid;//预计收益
    /**
     * Compare as a string, e.g. "1".equals(status). A missing key leaves null, which matches
     * neither value. These codes run opposite to UserPayRecord's status.
     */
    private String status;//1:未还款 0:已还款

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getReward_yield() {
        return reward_yield;
    }

    public void setReward_yield(String reward_yield) {
        this.reward_yield = reward_yield;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInvest_paid() {
        return invest_paid;
    }

    public void setInvest_paid(String invest_paid) {
        this.invest_paid = invest_paid;
    }

    public String getInvest_unpaid() {
        return invest_unpaid;
    }

    public void setInvest_unpaid(String invest_unpaid) {
        this.invest_unpaid = invest_unpaid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
