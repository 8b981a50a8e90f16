/*
 * Serializable project record with identifiers, name, amount, annual return, progress, term,
 * status and repayment type. It adds a qualification section: a flag, an expiry countdown and a
 * message. Field names match ListBanner's, so the same JSON keys fill either, but this class lacks
 * ListBanner's extra fields. Because it is Serializable it can be passed whole between components,
 * and ProjectMain groups lists of it.
 */
package com.fennoza.model.project;

import java.io.Serializable;

public class Project implements Serializable {
    private String project_no;//标ID
    /**
     * Term, status and type are ints, so any not set read as 0.
     */
    private int repayment_date;
    private int financing_status;
    private int invest_type;
    /**
     * Return and amount stay as strings, so callers parse them before any arithmetic.
     */
    private String year_revenue;
    private String url;
    private String financing_amount;
    /**
     * Progress is a float whose scale comes from the source data; nothing here bounds it.
     */
    private float progress;
    private String project_name;
    private String project_code;

    /*
    * 资质部分
    * */
    private String is_qua;//是否有资格投资
    private long qua_time;//redis中过期倒计时
    private String quamsg;

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public int getRepayment_date() {
        return repayment_date;
    }

    public void setRepayment_date(int repayment_date) {
        this.repayment_date = repayment_date;
    }

    public int getFinancing_status() {
        return financing_status;
    }

    public void setFinancing_status(int financing_status) {
        this.financing_status = financing_status;
    }

    public int getInvest_type() {
        return invest_type;
    }

    public void setInvest_type(int invest_type) {
        this.invest_type = invest_type;
    }

    public String getYear_revenue() {
        return year_revenue;
    }

    public void setYear_revenue(String year_revenue) {
        this.year_revenue = year_revenue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFinancing_amount() {
        return financing_amount;
    }

    public void setFinancing_amount(String financing_amount) {
        this.financing_amount = financing_amount;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_code() {
        return project_code;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public String getIs_qua() {
        return is_qua;
    }

    public void setIs_qua(String is_qua) {
        this.is_qua = is_qua;
    }

    /**
     * Returns the countdown as stored; it is not decremented here, so time elapsed since it was
     * set is not reflected.
     */
    public long getQua_time() {
        return qua_time;
    }

    public void setQua_time(long qua_time) {
        this.qua_time = qua_time;
    }

    public String getQuamsg() {
        return quamsg;
    }

    public void setQuamsg(String quamsg) {
        this.quamsg = quamsg;
    }
}
