/*
 * Describes one financing project as shown in a list or banner: identifiers, name, amount, annual
 * return, progress, term, status and repayment type. It also carries canmoney, tenkprofit, the
 * invest and qualification flags and a description. Its field names overlap Project's, so the same
 * JSON keys fill both, with extra fields only here. It is not Serializable, unlike Project, so
 * instances cannot be passed as Serializable extras. RecommendProject holds lists of these.
 */
package com.fennoza.model.project;

public class ListBanner {
    private String url;
    private String project_code;
    private String project_name;
    private String financing_amount;//融资金额,
    private String year_revenue;//年收益,
    private float progress;//进度,
    private int repayment_date;//还款期数,
    private int financing_status;//0、未开始、1： 开放中，2：满标,
    private int invest_type;//1: 按月付息，2-单息，6-按月等额计息 7-先息后本 8-一次性还本付息,
    private String project_no;//标ID
    /**
     * A double, so it is 0.0 until set, while the money figures above are strings.
     */
    private double canmoney;
    /**
     * Flag string with no boolean helper; callers compare its value directly.
     */
    private String is_invest;
    private String tenkprofit;//每10000的利益
    private String is_qua;//是否有资格投资
    private long qua_time;//redis中过期倒计时
    private String financing_desc;
    private String quamsg;
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }
    public String getProject_code() {
        return project_code;
    }
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
    public String getProject_name() {
        return project_name;
    }
    public void setFinancing_amount(String financing_amount) {
        this.financing_amount = financing_amount;
    }
    public String getFinancing_amount() {
        return financing_amount;
    }
    public void setYear_revenue(String year_revenue) {
        this.year_revenue = year_revenue;
    }
    public String getYear_revenue() {
        return year_revenue;
    }
    public void setProgress(float progress) {
        this.progress = progress;
    }
    public float getProgress() {
        return progress;
    }
    public void setRepayment_date(int repayment_date) {
        this.repayment_date = repayment_date;
    }
    public int getRepayment_date() {
        return repayment_date;
    }

    /**
     * Project number, separate from project_code; both are plain strings and nothing here checks
     * that they agree.
     */
    public String getProject_no() {
        return project_no;
    }
    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }
    /**
     * Returns the raw repayment-type code without mapping it, so callers must handle values
     * outside those noted on the field.
     */
    public int getInvest_type() {
        return invest_type;
    }
    public void setInvest_type(int invest_type) {
        this.invest_type = invest_type;
    }

    public double getCanmoney() {
        return canmoney;
    }
    public void setCanmoney(double canmoney) {
        this.canmoney = canmoney;
    }


    public String getTenkprofit() {
        return tenkprofit;
    }
    public void setTenkprofit(String tenkprofit) {
        this.tenkprofit = tenkprofit;
    }
    public String getIs_qua() {
        return is_qua;
    }
    public void setIs_qua(String is_qua) {
        this.is_qua = is_qua;
    }
    public long getQua_time() {
        return qua_time;
    }
    public void setQua_time(long qua_time) {
        this.qua_time = qua_time;
    }
    public String getIs_invest() {
        return is_invest;
    }
    public void setIs_invest(String is_invest) {
        this.is_invest = is_invest;
    }
    public String getFinancing_desc() {
        return financing_desc;
    }
    public void setFinancing_desc(String financing_desc) {
        this.financing_desc = financing_desc;
    }
    /**
     * Raw status code. An unset int reads as 0, which the field note treats as not started.
     */
    public int getFinancing_status() {
        return financing_status;
    }
    public void setFinancing_status(int financing_status) {
        this.financing_status = financing_status;
    }
    public String getQuamsg() {
        return quamsg;
    }
    public void setQuamsg(String quamsg) {
        this.quamsg = quamsg;
    }

}
