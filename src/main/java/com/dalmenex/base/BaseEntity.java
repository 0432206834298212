/*
 * Holds the reply envelope that every server call returns; data stays a raw JSON string for a
 * second parse.
 */
package com.dalmenex.base;

public class BaseEntity {
    public String systate;
    public String msg;
    public String data;

    public String getSystate() {
        return systate;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
