/*
 * Serializable snapshot of an account's money figures: income, returns, frozen and balance
 * amounts, principal awaiting return, expected interest, total purchases, and red-packet count and
 * earnings. Only the cumulative returned amount is numeric (a double). Every other figure is a
 * String, so callers format or parse them themselves, and an unset value stays null. Each getter
 * and setter reads or writes one field with no checks.
 */
package com.fennoza.model.account;

import java.io.Serializable;

public class AccountMoney implements Serializable {
    private String allIncome;//累计收益
    private String todayIncome;//今日收益
    /**
     * Kept as a double, unlike its neighbours, so it is 0.0 rather than null until set.
     */
    private double all_money;//累计回款
    private String frozen_money;//冻结资产
    private String now_experience_money;//剩余体验券
    /**
     * Balance is text, so compare amounts only after parsing, because string order differs from
     * numeric order: "9" sorts after "10".
     */
    private String balance_money;//账户余额
    private String principal_money;//待回收本金
    private String will_interest_money;//预期总收益
    private String invest_moneyall;//累计购买
    /**
     * Count of red packets, held as text like the amounts, so numeric use requires parsing first.
     */
    private String redbag_num;//红包数量
    private String redbag_money;//红包收益
    public double getAll_money() {
        return all_money;
    }
    public void setAll_money(double all_money) {
        this.all_money = all_money;
    }
    public String getBalance_money() {
        return balance_money;
    }
    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }
    public String getPrincipal_money() {
        return principal_money;
    }
    public void setPrincipal_money(String principal_money) {
        this.principal_money = principal_money;
    }
    public String getWill_interest_money() {
        return will_interest_money;
    }
    public void setWill_interest_money(String will_interest_money) {
        this.will_interest_money = will_interest_money;
    }
    public String getFrozen_money() {
        return frozen_money;
    }
    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }
    public String getNow_experience_money() {
        return now_experience_money;
    }
    public void setNow_experience_money(String now_experience_money) {
        this.now_experience_money = now_experience_money;
    }
    public String getTodayIncome() {
        return todayIncome;
    }
    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }
    public String getAllIncome() {
        return allIncome;
    }
    public void setAllIncome(String allIncome) {
        this.allIncome = allIncome;
    }
    public String getInvest_moneyall() {
        return invest_moneyall;
    }
    public void setInvest_moneyall(String invest_moneyall) {
        this.invest_moneyall = invest_moneyall;
    }
    public String getRedbag_num() {
        return redbag_num;
    }
    public void setRedbag_num(String redbag_num) {
        this.redbag_num = redbag_num;
    }
    public String getRedbag_money() { return redbag_money; }
    public void setRedbag_money(String redbag_money) {
        this.redbag_money = redbag_money;
    }
}
