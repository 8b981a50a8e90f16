package com.fennoza.model.project;

/**
 * Reservation answer: 3 reserved, 5 quota full, 1 and 2 refused.
 */
public class YuYue {
    /**
     * Not the envelope's status; whether the request itself succeeded is checked separately.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
