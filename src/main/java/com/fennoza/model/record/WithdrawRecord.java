/*
 * Gson bean for one row of the withdrawal list. All fields are strings copied from the same-named
 * JSON keys without parsing, so the amounts and the fee need BigDecimal before any arithmetic.
 */
package com.fennoza.model.record;

/**
 * One withdrawal. handle_status is "成功", "失败" or anything else while processing.
 */
public class WithdrawRecord {
    private String cash_money;//提现金额
    private String accept_money;//到账金额
    private String bank_name;
    /**
     * Kept exactly as the server sends it; nothing here masks or formats the card number.
     */
    private String bank_card;
    private String fee;//手续费
    private String create_time;//提现时间
    /**
     * Only the exact texts "成功" and "失败" are final. Compare with equals, since any other value,
     * null included, counts as still processing.
     */
    private String handle_status;

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getAccept_money() {
        return accept_money;
    }

    public void setAccept_money(String accept_money) {
        this.accept_money = accept_money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHandle_status() {
        return handle_status;
    }

    public void setHandle_status(String handle_status) {
        this.handle_status = handle_status;
    }
}
