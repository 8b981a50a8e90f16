/*
 * Holds just the phone, email and name verification flags as plain strings. Unlike AccountInfo it
 * has no boolean helpers and is not Serializable, so callers compare the strings themselves.
 */
package com.fennoza.model.account;

public class AccountState {
    private String phone_verification;//电话号码实名认证 0为未认证  1为已认证,
    private String email_verification;//邮箱认证 0为未认证  1为已认证,
    private String name_verification;//姓名实名认证 0为未认证  1为已认证,
    /**
     * Plain accessors; a flag that was never set stays null.
     */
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
}
