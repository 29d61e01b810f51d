package com.solnotor.mvp.model;

/**
 * The message of a failed Weibo share: its "error" field holds the JSON of a shareErrorDetail.
 */
public class shareErrorBean {

    private String error;

    public String getError() {
        return error;
    }
}
