/*
 * Gson bean for one element of NoticeList's array; titles and url must keep these exact names to
 * match the JSON keys.
 */
package com.fennoza.model.record;

/**
 * One platform notice; url is its page.
 */
public class NoticeRecord {
    private String titles;
    private String url;

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
