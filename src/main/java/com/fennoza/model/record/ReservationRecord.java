/*
 * Gson bean for one row of the reservation list; its fields are the raw strings of the same-named
 * JSON keys.
 */
package com.fennoza.model.record;

/**
 * One reservation. Times are seconds as numeric strings, "0" when not set.
 */
public class ReservationRecord {
    private String id;
    /**
     * To build a Date, use Long.parseLong(t) * 1000L, since Date takes milliseconds. Test for "0"
     * first, or an unset time shows as the epoch start.
     */
    private String creat_time;//预约时间
    private String end_time;//过期时间
    private String used_time;//使用时间
    private String statusname;//状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }
}
