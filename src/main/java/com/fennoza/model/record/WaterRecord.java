/*
 * Gson bean for one row of the money-flow list; each field holds the raw string of the same-named
 * JSON key.
 */
package com.fennoza.model.record;

/**
 * One money-flow entry: a change of the balance.
 */
public class WaterRecord {
    private String create_time;//时间
    private String type;//类型: 充值/提现/投资/回款
    private String remark;//说明
    /**
     * The sign carries the direction, e.g. "-100.00" for money going out, so read it with
     * BigDecimal. balance is the total after this entry.
     */
    private String money;//变动金额, signed
    private String balance;//变动后余额

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
