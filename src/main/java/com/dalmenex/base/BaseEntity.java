package com.dalmenex.base;

/** A server reply: systate "0" is success, msg is shown on failure, data is the payload as text. */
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
