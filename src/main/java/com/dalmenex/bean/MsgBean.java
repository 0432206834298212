package com.dalmenex.bean;

public class MsgBean {
    public String title;

    /** What the home tab's list shows. */
    @Override
    public String toString() {
        return title;
    }
}
