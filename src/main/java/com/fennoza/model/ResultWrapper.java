package com.fennoza.model;

/**
 * Envelope of every server answer, JSON {"status": 1, "message": "...", "result": ...}; status 1 is
 * success, any other status is a refusal whose message says why.
 */
public class ResultWrapper<T> {
    /**
     * Any other value, including 0 when the status key is missing and Gson leaves the int at its
     * default, makes isSuccess false.
     */
    public static final int STATUS_SUCCESS = 1;

    private int status;
    private String message;
    private T result;

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
