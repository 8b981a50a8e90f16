/*
 * Serializable account record that a screen can fill from server data and read back through
 * getters and a few yes/no helpers. Income figures and verification states are kept as strings,
 * balances and experience money as floats, and the registration time as a long. The verification
 * and bank-binding fields carry "0" or "1", and the is-helpers turn them into booleans so callers
 * need not compare strings. It also carries a list of InterestRecord entries for a records view.
 */
package com.fennoza.model.account;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable{
	private String allIncome;//累计收益
	private String todayIncome;//今日收益
	/**
	 * --------------
	 * 	账户资产页面
	 */
	private float available_money;//可用余额,
	private String phone_verification;//电话号码实名认证 0为未认证  1为已认证,
	private String email_verification;//邮箱认证 0为未认证  1为已认证,
	private String name_verification;//姓名实名认证 0为未认证  1为已认证,
	private String pay_password_verification;//交易密码 0为未认证  1为已认证,
	private String rechargeUrl;
	private String depositUrl;
	/**
	 * Experience money and new experience money are separate float totals, and nothing here
	 * combines them.
	 */
	private float experience_money;//体验金,
	private float new_experience_money;//新体验金,

	public String getAllIncome() {
		return allIncome;
	}

	public void setAllIncome(String allIncome) {
		this.allIncome = allIncome;
	}

	public String getTodayIncome() {
		return todayIncome;
	}

	public void setTodayIncome(String todayIncome) {
		this.todayIncome = todayIncome;
	}

	public float getAvailable_money() {
		return available_money;
	}

	public void setAvailable_money(float available_money) {
		this.available_money = available_money;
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

	public String getPay_password_verification() {
		return pay_password_verification;
	}

	public void setPay_password_verification(String pay_password_verification) {
		this.pay_password_verification = pay_password_verification;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}

	public String getDepositUrl() {
		return depositUrl;
	}

	public void setDepositUrl(String depositUrl) {
		this.depositUrl = depositUrl;
	}

	/**
	 * Reads the have field declared further down; only the exact string "1" counts, so null, "0"
	 * or any other value gives false.
	 */
	public boolean isHaveBank() {
		return "1".equals(have);
	}

	/**
	 * Same rule as isHaveBank: true only for "1", so a field that was never set reads as not
	 * verified.
	 */
	public boolean isNameVerification() {
		return "1".equals(name_verification);
	}

	public boolean isPhoneVerification() {
		return "1".equals(phone_verification);
	}

	public boolean isPayPwdVerification() {
		return "1".equals(pay_password_verification);
	}

	/**
	 * -----------------
	 * 	个人资产页面
	 */
	private long create_time;//注册时间
	private String name;//姓名
	private String number;//身份证号
	private String have;//是否有银行卡绑定  1有

	public long getCreate_time() {
		return create_time;
	}

	/**
	 * Registration time as a long; the unit is whatever the source supplies, since nothing here
	 * converts it.
	 */
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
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
	/**
	 * ---------------------
	 * 	投资记录页面
	 */
	private List<InterestRecord> interestrecord;//投资记录

	/**
	 * Returns the stored list reference itself, which is null until setInterestrecord is called.
	 */
	public List<InterestRecord> getInterestrecord() {
		return interestrecord;
	}

	public void setInterestrecord(List<InterestRecord> interestrecord) {
		this.interestrecord = interestrecord;
	}

	public float getExperience_money() {
		return experience_money;
	}

	public void setExperience_money(float experience_money) {
		this.experience_money = experience_money;
	}

	public float getNew_experience_money() {
		return new_experience_money;
	}

	public void setNew_experience_money(float new_experience_money) {
		this.new_experience_money = new_experience_money;
	}

	public String getHave() {
		return have;
	}

	public void setHave(String have) {
		this.have = have;
	}

}
