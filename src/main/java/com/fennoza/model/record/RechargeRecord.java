/*
 * Gson bean for one row of the recharge list; each field takes the JSON key of the same name and
 * stays the raw string sent, with no parsing.
 */
package com.fennoza.model.record;

/**
 * One recharge. recharge_status is "交易成功", "交易处理中" or a failure text.
 */
public class RechargeRecord {
    private String pay_type;//充值方式
    private String serial_number;//流水号
    private String money;//充值金额
    private String create_time;//充值时间
    /**
     * Tell the states apart by string equality with the two fixed texts; any other value, null
     * included, is the failure case.
     */
    private String recharge_status;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRecharge_status() {
        return recharge_status;
    }

    public void setRecharge_status(String recharge_status) {
        this.recharge_status = recharge_status;
    }
}
