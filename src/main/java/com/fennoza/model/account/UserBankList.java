package com.fennoza.model.account;

import java.io.Serializable;

/**
 * One bound bank card; passed in the "BANK_LIST" extra, so it is Serializable.
 */
public class UserBankList implements Serializable {
    /**
     * All fields are Strings so Java serialization through the extra keeps working; any new field
     * must be Serializable too.
     */
    private String bank_id;//银行卡ID
    private String accountName;//开户名/银行名
    private String cardNumber;//银行卡号

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
