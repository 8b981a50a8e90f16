/*
 * Gson object for the notice answer, whose result is an object holding the "notice" array rather
 * than a bare list.
 */
package com.fennoza.model.record;

import java.util.List;

/**
 * A page of platform notices.
 */
public class NoticeList {
    private List<NoticeRecord> notice;

    public List<NoticeRecord> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeRecord> notice) {
        this.notice = notice;
    }
}
