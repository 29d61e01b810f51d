package com.solnotor.mvp.model;

/**
 * Weibo's error of a failed share, with the error code that the share popups turn into a message.
 */
public class shareErrorDetail {

    private int error_code;

    public int getError_code() {
        return error_code;
    }
}
