package com.dalmenex.bean;

public class UserMsgBean {
    public String content;

    /** What the home tab's list shows. */
    @Override
    public String toString() {
        return content;
    }
}
