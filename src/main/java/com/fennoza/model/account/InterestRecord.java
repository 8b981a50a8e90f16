package com.fennoza.model.account;

import java.io.Serializable;

/**
 * An interest coupon of the account (AccountInfo.interestrecord); its id is sent with an investment.
 */
public class InterestRecord implements Serializable {
    /**
     * This value travels as the interest_id field of ProjectService.confirmInvestNew.
     */
    private String id;//利率券ID
    private String name;//利率券名称
    /**
     * Kept as the server's string, so its format is whatever the server sends.
     */
    private String yield;//加息利率

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }
}
