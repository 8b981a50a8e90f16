/*
 * User profile object whose user name, table id and login flag are not kept in the object. They
 * are read and written through GetSharedPreferenData under the "IS_LOGIN" store. Those three
 * values therefore outlive the object and are shared by every UserInfo instance, and serializing
 * an instance carries only the plain fields. Name, ID number, phone number and the three
 * verification flags are ordinary per-instance fields.
 */
package com.fennoza.model.account;

import com.fennoza.utils.GetSharedPreferenData;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String name;
    private String number;
    private String phoneNumber;
    private boolean isLogin;
    private String name_verification;
    private String email_verification;
    private String phone_verification;
    private String userName;
    private String tableid;

    /**
     * Reads key "USER_NAME" on each call, so a value set through any instance shows up here.
     */
    public String getUserName() {
        return GetSharedPreferenData.getSharedPreferencesString("IS_LOGIN","USER_NAME");
    }

    public void setUserName(String userName) {
        GetSharedPreferenData.saveSharedPreferencesString("IS_LOGIN","USER_NAME",userName);
    }

    public String getTableid() {
        return GetSharedPreferenData.getSharedPreferencesString("IS_LOGIN","TABLE_ID");
    }

    /**
     * Writes "TABLE_ID" straight to preferences and leaves the tableid field untouched.
     */
    public void setTableid(String tableid) {
        GetSharedPreferenData.saveSharedPreferencesString("IS_LOGIN","TABLE_ID",tableid);
    }

    public String getPhone_verification() {
        return phone_verification;
    }

    public void setPhone_verification(String phone_verification) {
        this.phone_verification = phone_verification;
    }

    public String getEmail_verification() {
        return email_verification;
    }

    public void setEmail_verification(String email_verification) {
        this.email_verification = email_verification;
    }

    public String getName_verification() {
        return name_verification;
    }

    public void setName_verification(String name_verification) {
        this.name_verification = name_verification;
    }

    /**
     * Login state comes from key "IS_LOGIN" in the store of the same name, so setLogin(false)
     * through one instance makes every instance report logged out.
     */
    public boolean isLogin() {
        return GetSharedPreferenData.getSharedPreferencesBoolean("IS_LOGIN", "IS_LOGIN");
    }

    public void setLogin(boolean login) {
        GetSharedPreferenData.saveSharedPreferencesBoolean("IS_LOGIN", "IS_LOGIN", login);
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
