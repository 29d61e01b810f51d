/*
 * Holds a public int flag and a message string for subclasses.
 */
package com.solnotor.mvp.model;

import java.io.Serializable;

public class BaseResponseInfo implements Serializable {
    public int     flag;
    public String msg; //提示信息
}
