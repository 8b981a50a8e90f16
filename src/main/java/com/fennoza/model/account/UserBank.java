/*
 * Serializable wrapper pairing a list of UserBankList entries with a lianlian string, both stored
 * as received.
 */
package com.fennoza.model.account;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBank implements Serializable{
	private ArrayList<UserBankList> bank;
	private String lianlian;
	public ArrayList<UserBankList> getBank() {
		return bank;
	}
	/**
	 * Stores the given list reference as is.
	 */
	public void setBank(ArrayList<UserBankList> bank) {
		this.bank = bank;
	}
	public String getLianlian() {
		return lianlian;
	}
	public void setLianlian(String lianlian) {
		this.lianlian = lianlian;
	}
	
}
