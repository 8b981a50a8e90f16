package com.fennoza.model.account;

/**
 * Version check answer: isnew is "1" when a newer version exists.
 */
public class UpadateMessage {
    /**
     * Kept as a string; only "1" signals a newer version, per the class rule.
     */
    private String isnew;//1:有新版本
    private String title;
    private String mes;//更新说明

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }
}
