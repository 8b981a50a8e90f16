package com.fennoza.model.account;

/**
 * The login answer: the account name and the user's table id.
 */
public class User {
    private String account;//用户名
    /**
     * Stored by Session.setUserInfo together with the account, at the same time as the login flag.
     */
    private String tableid;//用户表ID

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }
}
